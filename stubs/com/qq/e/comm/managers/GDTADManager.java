// Stand-in for the GDT (Tencent ad) SDK's manager: only the initialisation the app calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return context != null && appId != null && !appId.isEmpty();
    }

    public boolean isInitialized() {
        return appId != null;
    }
}
