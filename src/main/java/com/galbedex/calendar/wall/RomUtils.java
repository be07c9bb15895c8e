package com.galbedex.calendar.wall;

import android.os.Build;

/**
 * Tells the phone maker from Build.MANUFACTURER and Build.BRAND.
 */
public class RomUtils {

    private static boolean is(String name) {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String b = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return m.contains(name) || b.contains(name);
    }

    public static boolean isHonor() {
        return is("honor");
    }

    /** Honor phones made by Huawei before the split report "HUAWEI" as maker; they count as Huawei. */
    public static boolean isHuawei() {
        return is("huawei") && !isHonor();
    }

    public static boolean isXiaomi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isOppo() {
        return is("oppo") || is("realme");
    }

    public static boolean isVivo() {
        return is("vivo") || is("iqoo");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }
}
