package com.fz.ad.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.fz.ad.internal.FzCalendarPrefUtils;

/**
 * Holds the application context for the ad library; {@link #init} runs once at start, before any
 * other part of the library is used, and also opens the app preferences.
 */
public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private AppUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        FzCalendarPrefUtils.INSTANCE.init(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
