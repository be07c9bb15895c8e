package com.galbedex.module.calendar;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.galbedex.module.calendar";

  public static final String BUILD_TYPE = "release";
}
