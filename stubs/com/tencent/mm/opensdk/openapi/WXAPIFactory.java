// Stand-in for the WeChat open SDK's factory: the handle remembers the registered app id.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static String registeredAppId;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return id -> {
            registeredAppId = id;
            return true;
        };
    }
}
