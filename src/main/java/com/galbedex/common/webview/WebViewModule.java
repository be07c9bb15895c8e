/*
 * A process-wide holder: init keeps the application context rather than the caller's context and
 * turns off remote debugging of WebView contents.
 */
package com.galbedex.common.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * The in-app web pages: init readies WebView for the app.
 */
public class WebViewModule {
    private static final WebViewModule INSTANCE = new WebViewModule();
    private Context context;

    public static WebViewModule getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        WebView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * Null until init has run.
     */
    public Context getContext() {
        return context;
    }
}
