package com.fz.ad.utils;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.status.SDKStatus;

/**
 * Facts about the ad SDKs the app carries.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The version of the SDK of an ad source (2 GDT, 4 Baidu, 10 Pangle, 20 Kuaishou), or "" for
     * another source.
     */
    public static String getSdkVer(int source) {
        switch (source) {
            case 2:
                return SDKStatus.getIntegrationSDKVersion();
            case 4:
                return AdSettings.getSDKVersion();
            case 10:
                return TTAdSdk.getAdManager().getSDKVersion();
            case 20:
                return KsAdSDK.getSDKVersion();
            default:
                return "";
        }
    }
}
