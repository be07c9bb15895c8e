/*
 * Holds two integer constants, with values 0 and 1, naming SMS types.
 */
package com.galbedex.module.sms;

public class SmsType {
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
}
