package com.galbedex.lib.getui.platfom;

import android.content.Context;

/**
 * Holds the token callback and the application context for the vendor clients.
 */
abstract class BasePushClient implements IPushClient {
    protected Context mContext;
    private OnTokenCallback mTokenCallback;

    @Override
    public OnTokenCallback getTokenCallback() {
        return mTokenCallback;
    }

    @Override
    public void setTokenCallback(OnTokenCallback callback) {
        mTokenCallback = callback;
    }

    /** Passes a token the vendor handed out to the callback, if any. */
    protected void deliverToken(String token) {
        if (token != null && mTokenCallback != null) {
            mTokenCallback.onToken(token);
        }
    }

    @Override
    public void bindAlias(Context context, String alia) {
    }

    @Override
    public void unBindAlias(Context context, String alia) {
    }

    @Override
    public void setTag(Context context, String[] tagNames) {
    }
}
