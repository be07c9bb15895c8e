// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves.
// init keeps the config; getAdManager hands out the one manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new StandInAds.Manager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
