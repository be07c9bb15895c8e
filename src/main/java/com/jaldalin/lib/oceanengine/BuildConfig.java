package com.jaldalin.lib.oceanengine;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaldalin.lib.oceanengine";
  public static final String BUILD_TYPE = "release";
}
