// Stand-in for Huawei HMS's HmsInstanceId (com.huawei.hms.aaid): hands out a push token for an app id.
// The token is made from the app id and the package, so the same app gets the same token.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws Exception {
        if (appId == null || appId.isEmpty()) throw new Exception("missing app id");
        return "hms-" + Integer.toHexString((appId + context.getPackageName() + scope).hashCode());
    }
}
