/*
 * Holds two int flag values, OFF as 0 and ON as 1.
 */
package com.galbedex.weather;

public class Flags {
    public static final int OFF;
    public static final int ON;

    static {
        OFF = 0;
        ON = 1;
    }
}
