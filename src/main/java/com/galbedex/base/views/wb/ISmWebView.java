package com.galbedex.base.views.wb;

/**
 * The web view a JavaScript object answers to: run a script in its page, or load a page.
 */
public interface ISmWebView {
    void evaluateJavascript(String script);

    void loadUrl(String url);
}
