// Stand-in for OPPO/Heytap push (com.heytap.msp.push.HeytapPushManager). Push is supported on OPPO,
// Realme and OnePlus devices (Build.MANUFACTURER); register answers with a registration id.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static String registerId;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return m.contains("oppo") || m.contains("realme") || m.contains("oneplus");
    }

    /**
     * Unlike Heytap push, which answers later from its push service, this stub calls the callback
     * at once with an id hashed from key and package.
     */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            callback.onRegister(-1, null);
            return;
        }
        registerId = "oppo-" + Integer.toHexString((appKey + context.getPackageName()).hashCode());
        callback.onRegister(0, registerId);
    }

    public static void resumePush() {
    }

    public static void pausePush() {
    }

    public static void unRegister() {
        registerId = null;
    }

    public static String getRegisterID() {
        return registerId;
    }
}
