/*
 * Fixed build values for the weather package: a release build with debugging off.
 */
package com.galbedex.weather;

public final class WeatherBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galbedex.weather";
  public static final String BUILD_TYPE = "release";
}
