/*
 * Build constants for the ruler module: a debug build with DEBUG true, an empty flavor, and
 * version code 107 named "0.0.7".
 */
package com.jaldalin.module.ruler;

public final class RulerBuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.jaldalin.module.ruler";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "0.0.7";
}
