// Stand-in for the Baidu mobads ad SDK, com.baidu.mobads.sdk.api, which no registry serves.
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    private AdSettings() {
    }

    public static String getSDKVersion() {
        return "9.13-standin";
    }
}
