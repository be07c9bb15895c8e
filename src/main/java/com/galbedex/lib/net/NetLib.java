package com.galbedex.lib.net;

import android.content.Context;

/**
 * The network library's application context and its error-report hook.
 */
public class NetLib {
    private static Context context;
    private static OnUploadNetworkErrorCallback onUploadNetworkErrorCallback;

    public interface OnUploadNetworkErrorCallback {
        void onUpload(String content);
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setOnUploadNetworkErrorCallback(OnUploadNetworkErrorCallback callback) {
        onUploadNetworkErrorCallback = callback;
    }

    public static OnUploadNetworkErrorCallback getOnUploadNetworkErrorCallback() {
        return onUploadNetworkErrorCallback;
    }
}
