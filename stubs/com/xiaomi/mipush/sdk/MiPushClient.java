// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient): registerPush makes a registration id
// for the app id, kept until unregisterPush.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MiPushClient {
    private static String regId;
    private static final List<String> topics = new ArrayList<>();
    private static String alias;

    public static void registerPush(Context context, String appId, String appKey) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) return;
        // The id is set at once here; real MiPush gets the id from its server later, so its
        // getRegId can still be null right after this call.
        regId = "mi-" + Integer.toHexString((appId + context.getPackageName()).hashCode());
    }

    public static void unregisterPush(Context context) {
        regId = null;
    }

    public static String getRegId(Context context) {
        return regId;
    }

    public static void enablePush(Context context) {
    }

    public static void disablePush(Context context) {
    }

    public static void setAlias(Context context, String a, String category) {
        alias = a;
    }

    public static void unsetAlias(Context context, String a, String category) {
        if (a != null && a.equals(alias)) alias = null;
    }

    public static void subscribe(Context context, String topic, String category) {
        if (!topics.contains(topic)) topics.add(topic);
    }
}
