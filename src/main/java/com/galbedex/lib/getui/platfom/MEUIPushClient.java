/*
 * Gets a Huawei push token through HMS: register keeps the application context, reads the HMS app
 * id from the manifest meta-data, and asks HmsInstanceId for the token on a new thread.
 * Unregistering and turning push on or off do nothing here.
 */
package com.galbedex.lib.getui.platfom;

import android.content.Context;
import android.util.Log;

import com.galbedex.lib.getui.SmPushManager;
import com.huawei.hms.aaid.HmsInstanceId;

/**
 * Huawei (EMUI) push through HMS; later tokens arrive in SmHmsMessageService.
 */
public class MEUIPushClient extends BasePushClient {

    @Override
    public String getPlatform() {
        return SmPushManager.TYPE_HUAWEI;
    }

    @Override
    public void register(Context context) {
        mContext = context.getApplicationContext();
        String appId = SmPushManager.getAppMetaData(context, "com.huawei.hms.client.appid");
        // getToken blocks, so it runs off the caller's thread; the token callback is then called
        // on this new thread.
        new Thread(() -> {
            try {
                deliverToken(HmsInstanceId.getInstance(mContext).getToken(appId, "HCM"));
            } catch (Exception e) {
                Log.i("[PUSH]", "华为token error：" + e.getLocalizedMessage());
            }
        }).start();
    }

    @Override
    public void unregisterPush(Context context) {
    }

    @Override
    public void turnOnPush() {
    }

    @Override
    public void turnOffPush() {
    }
}
