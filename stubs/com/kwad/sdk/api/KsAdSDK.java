// Stand-in for the Kuaishou (快手) ad SDK, com.kwad.sdk.api, which no registry serves.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new StandInAds.LoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static String getSDKVersion() {
        return "3.3.20-standin";
    }

    private static SdkConfig config;

    /** Keeps the configuration; true when it names an app id. */
    public static boolean init(android.content.Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return context != null && sdkConfig != null && sdkConfig.appId != null;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
