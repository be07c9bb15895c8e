// Stand-in for the client analytics SDK (com.shyz.bigdata): keeps the reported start events in memory.
package com.shyz.bigdata.clientanaytics.lib;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ClientAnalytics {
    public static final List<String> EVENTS = new ArrayList<>();
    private static boolean inited;

    public static void init(Context context, String channel) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    public static void onDesktopIconStart(Context context) { EVENTS.add("desktopIconStart"); }

    public static void onLongClickIconStart(Context context) { EVENTS.add("longClickIconStart"); }

    public static void onAfferPermission(Context context) { EVENTS.add("afferPermission"); }

    public static void onAfferPermissionNotGranted(Context context) { EVENTS.add("afferPermissionNotGranted"); }

    public static void onAfferGetUnionId(Context context) { EVENTS.add("afferGetUnionId"); }
}
