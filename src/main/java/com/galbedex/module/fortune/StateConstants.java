/*
 * Integer flags for an on state (1) and an off state (0).
 */
package com.galbedex.module.fortune;

public class StateConstants {
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
}
