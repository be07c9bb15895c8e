// Stand-in for Huawei HMS push's HmsMessageService (com.huawei.hms.push): the service HMS sends
// tokens, messages and errors to. Here no HMS Core runs, so the callbacks fire only when called.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onSendError(String msgId, Exception e) {
    }

    public void onTokenError(Exception e) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
