package com.fz.ad.request.tt;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fz.ad.utils.AppUtils;

/**
 * Starts the Pangle SDK for an app id and hands out its ad manager. Ad positions of another Pangle
 * account start it again with their own app id.
 */
public final class TTAdManagerHolder {
    private static String sAppId;

    private TTAdManagerHolder() {
    }

    public static synchronized void init(Context context, String appId) {
        if (TextUtils.isEmpty(appId) || appId.equals(sAppId)) {
            return;
        }
        Context app = context.getApplicationContext();
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(appId)
                .appName(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString())
                .debug(false)
                .build());
        sAppId = appId;
    }

    /** The ad manager, the SDK started first for appId when it runs for another (an empty id keeps the current one). */
    public static TTAdManager get(String appId) {
        if (!TextUtils.isEmpty(appId) && !appId.equals(sAppId)) {
            init(AppUtils.getAppContext(), appId);
        }
        return TTAdSdk.getAdManager();
    }
}
