/*
 * Guesses the vendor ROM: each check passes when a vendor system property or the display string
 * names the ROM, or when Build.MANUFACTURER contains the brand in any case.
 */
package com.galbedex.lib.getui.rom;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor ROM the device runs, from its system properties and Build fields.
 */
public class Rom {

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui")) || is("huawei") || is("honor");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name")) || is("xiaomi");
    }

    public static boolean isFlyme() {
        return (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) || is("meizu");
    }

    private static boolean is(String manufacturer) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(manufacturer);
    }

    private static String getProp(String name) {
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure
            // gives null, which TextUtils.isEmpty treats as absent.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
