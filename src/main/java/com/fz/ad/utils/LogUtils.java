package com.fz.ad.utils;

import android.util.Log;

/**
 * Debug logging that the application switches on or off once at start with {@link #logInit}.
 */
public class LogUtils {

    private static volatile boolean enabled = false;

    private LogUtils() {
    }

    public static void logInit(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
