/*
 * Connects to Xiaomi push through its SDK. setAppId and setAppKey must be called before register,
 * which passes them to registerPush, keeps the application context and reports any registration id
 * already stored. Turning push on or off uses that kept context, so it needs register first; alias
 * and tag calls use the context passed in.
 */
package com.galbedex.lib.getui.platfom;

import android.content.Context;

import com.galbedex.lib.getui.SmPushManager;

/**
 * Xiaomi (MIUI) push; the app id and key come from the manifest meta-data.
 */
public class MiPushClient extends BasePushClient {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getPlatform() {
        return SmPushManager.TYPE_XIAOMI;
    }

    @Override
    public void register(Context context) {
        mContext = context.getApplicationContext();
        com.xiaomi.mipush.sdk.MiPushClient.registerPush(mContext, appId, appKey);
        // If the SDK has no id yet and returns null, deliverToken reports nothing.
        deliverToken(com.xiaomi.mipush.sdk.MiPushClient.getRegId(mContext));
    }

    @Override
    public void unregisterPush(Context context) {
        com.xiaomi.mipush.sdk.MiPushClient.unregisterPush(context);
    }

    @Override
    public void turnOnPush() {
        com.xiaomi.mipush.sdk.MiPushClient.enablePush(mContext);
    }

    @Override
    public void turnOffPush() {
        com.xiaomi.mipush.sdk.MiPushClient.disablePush(mContext);
    }

    @Override
    public void bindAlias(Context context, String alia) {
        com.xiaomi.mipush.sdk.MiPushClient.setAlias(context, alia, null);
    }

    @Override
    public void unBindAlias(Context context, String alia) {
        com.xiaomi.mipush.sdk.MiPushClient.unsetAlias(context, alia, null);
    }

    @Override
    public void setTag(Context context, String[] tagNames) {
        // Null tags do nothing; each tag is subscribed as its own topic.
        if (tagNames == null) return;
        for (String tag : tagNames) {
            com.xiaomi.mipush.sdk.MiPushClient.subscribe(context, tag, null);
        }
    }
}
