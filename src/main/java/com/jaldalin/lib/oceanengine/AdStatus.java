/*
 * Integer constants for an ad's on (1) and off (0) states.
 */
package com.jaldalin.lib.oceanengine;

public class AdStatus {
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
}
