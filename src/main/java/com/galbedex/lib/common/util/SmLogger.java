package com.galbedex.lib.common.util;

import android.util.Log;

/**
 * Logcat facade. A null message is logged as "null", since Log rejects null text.
 */
public class SmLogger {
    private static final String TAG = "SmLogger";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
