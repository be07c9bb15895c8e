package com.galbedex.lib.net;

import android.content.Context;

import com.galbedex.lib.net.loader.ImageLoader;

/**
 * Entry of the network library: keeps the application context, the two base URLs, the callback
 * that reports network errors, and the app's default ImageLoader.
 */
public class NetLib {
    private static Context sContext;
    private static String sBaseUrl;
    private static String sBaseUrl2;
    private static OnUploadNetworkErrorCallback sOnUploadNetworkErrorCallback;

    /** Reports a network error described in desc, e.g. to the app's server. */
    public interface OnUploadNetworkErrorCallback {
        void onUpload(String desc);
    }

    public static void init(Context context, String baseUrl, String baseUrl2) {
        sContext = context.getApplicationContext();
        sBaseUrl = baseUrl;
        sBaseUrl2 = baseUrl2;
    }

    /** The application context given to init, or null before init. */
    public static Context getContext() {
        return sContext;
    }

    public static void setOnUploadNetworkErrorCallback(OnUploadNetworkErrorCallback callback) {
        sOnUploadNetworkErrorCallback = callback;
    }

    /** Makes loader the one ImageLoader.getInstance() returns. */
    public static void initImageLoader(ImageLoader loader) {
        ImageLoader.setInstance(loader);
    }
}
