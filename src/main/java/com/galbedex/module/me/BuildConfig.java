package com.galbedex.module.me;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galbedex.module.me";
  public static final String BUILD_TYPE = "release";
}
