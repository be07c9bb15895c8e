package com.galbedex.base.views.wb;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The JavaScript objects every web page of the app gets, each under its name.
 */
public class WebViewDelegate {
    private static final Map<String, IJavaScript> JAVA_SCRIPT_OBJECTS = new LinkedHashMap<>();

    public static synchronized void addWebViewJavaScriptObject(String name, IJavaScript object) {
        JAVA_SCRIPT_OBJECTS.put(name, object);
    }

    /**
     * Adds an object of each registered object's class to the web view, made for it alone, so each
     * answers to this web view while other web views keep theirs.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public static synchronized void attach(WebView webView) {
        final WeakReference<WebView> webViewRef = new WeakReference<>(webView);
        ISmWebView target = new ISmWebView() {
            @Override
            public void evaluateJavascript(String script) {
                WebView view = webViewRef.get();
                if (view != null && !TextUtils.isEmpty(script)) {
                    view.evaluateJavascript(script, null);
                }
            }

            @Override
            public void loadUrl(String url) {
                WebView view = webViewRef.get();
                if (view != null) {
                    view.loadUrl(url);
                }
            }
        };
        for (Map.Entry<String, IJavaScript> entry : JAVA_SCRIPT_OBJECTS.entrySet()) {
            IJavaScript object;
            try {
                object = entry.getValue().getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make the JavaScript object " + entry.getKey(), e);
            }
            object.setWebViewWarp(target);
            webView.addJavascriptInterface(object, entry.getKey());
        }
    }
}
