/*
 * Registers with OPPO push through HeytapPushManager using the key and secret set beforehand;
 * pausing and resuming push stand for turning it off and on, and alias and tags keep the base
 * class's empty methods.
 */
package com.galbedex.lib.getui.platfom;

import android.content.Context;
import android.util.Log;

import com.galbedex.lib.getui.SmPushManager;
import com.heytap.msp.push.HeytapPushManager;

/**
 * OPPO (Heytap) push; the app key and secret come from the manifest meta-data.
 */
public class OPushClient extends BasePushClient {
    private String appKey;
    private String appSecret;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    @Override
    public String getPlatform() {
        return SmPushManager.TYPE_OPPO;
    }

    @Override
    public void register(Context context) {
        mContext = context.getApplicationContext();
        // Call setAppKey and setAppSecret first, or null credentials are passed; a code of 0 hands
        // the registration id to deliverToken, any other code is only logged.
        HeytapPushManager.register(mContext, appKey, appSecret, (code, registerID) -> {
            if (code == 0) {
                deliverToken(registerID);
            } else {
                Log.i("[PUSH]", "oppo register error:" + code);
            }
        });
    }

    @Override
    public void unregisterPush(Context context) {
        HeytapPushManager.unRegister();
    }

    @Override
    public void turnOnPush() {
        HeytapPushManager.resumePush();
    }

    @Override
    public void turnOffPush() {
        HeytapPushManager.pausePush();
    }
}
