package com.galbedex.module.sms;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galbedex.module.sms";
  public static final String BUILD_TYPE = "release";
}
