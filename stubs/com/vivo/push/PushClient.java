// Stand-in for Vivo push (com.vivo.push.PushClient). Supported on vivo/iQOO devices
// (Build.MANUFACTURER); turnOnPush answers 0 and makes a registration id.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context);
        return instance;
    }

    public boolean isSupport() {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return m.contains("vivo") || m.contains("iqoo");
    }

    /**
     * The body is empty here, and later calls do not depend on it; the real client sets up the
     * push SDK in initialize.
     */
    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        regId = "vivo-" + Integer.toHexString(context.getPackageName().hashCode());
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        regId = null;
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        listener.onStateChanged(0);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        listener.onStateChanged(0);
    }

    public void setTopic(String topic, IPushActionListener listener) {
        listener.onStateChanged(0);
    }
}
