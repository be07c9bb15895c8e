package com.galbedex.base.views.wb;

/**
 * An object that web pages reach under its name; it is told the web view it serves.
 */
public interface IJavaScript {
    void setCallback(OnWebViewJavascriptInterfaceCallback callback);

    void setWebViewWarp(ISmWebView iSmWebView);
}
