package com.galbedex.lib.getui.platfom;

import android.content.Context;

/**
 * One vendor push channel: registers the device, reports its token through the OnTokenCallback and
 * binds alias and tags.
 */
public interface IPushClient {

    interface OnTokenCallback {
        void onNewToken(String token);

        void onToken(String token);
    }

    OnTokenCallback getTokenCallback();

    void setTokenCallback(OnTokenCallback callback);

    /** One of the SmPushManager.TYPE_* values. */
    String getPlatform();

    void register(Context context);

    void unregisterPush(Context context);

    void turnOnPush();

    void turnOffPush();

    void bindAlias(Context context, String alia);

    void unBindAlias(Context context, String alia);

    void setTag(Context context, String[] tagNames);
}
