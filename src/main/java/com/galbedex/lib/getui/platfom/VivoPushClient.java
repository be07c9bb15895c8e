/*
 * Drives Vivo push through PushClient: register initializes the client for the application context
 * and then turns push on, and the token is reported from the turn-on callback. Unregistering only
 * turns push off, and alias, topic and switch calls pass empty callbacks, so their results are
 * ignored.
 */
package com.galbedex.lib.getui.platfom;

import android.content.Context;

import com.galbedex.lib.getui.SmPushManager;
import com.vivo.push.PushClient;

/**
 * Vivo push.
 */
public class VivoPushClient extends BasePushClient {

    @Override
    public String getPlatform() {
        return SmPushManager.TYPE_VIVO;
    }

    @Override
    public void register(Context context) {
        mContext = context.getApplicationContext();
        PushClient.getInstance(mContext).initialize();
        turnOnPush();
    }

    @Override
    public void unregisterPush(Context context) {
        PushClient.getInstance(context).turnOffPush(state -> { });
    }

    @Override
    public void turnOnPush() {
        PushClient client = PushClient.getInstance(mContext);
        client.turnOnPush(state -> {
            // The registration id is read only once turning on succeeds with state 0; any other
            // state reports nothing.
            if (state == 0) deliverToken(client.getRegId());
        });
    }

    @Override
    public void turnOffPush() {
        PushClient.getInstance(mContext).turnOffPush(state -> { });
    }

    @Override
    public void bindAlias(Context context, String alia) {
        PushClient.getInstance(context).bindAlias(alia, state -> { });
    }

    @Override
    public void unBindAlias(Context context, String alia) {
        PushClient.getInstance(context).unBindAlias(alia, state -> { });
    }

    @Override
    public void setTag(Context context, String[] tagNames) {
        if (tagNames == null) return;
        for (String tag : tagNames) {
            PushClient.getInstance(context).setTopic(tag, state -> { });
        }
    }
}
