package com.galbedex.base.views.wb;

/**
 * The host page's callback handed to a JavaScript object.
 */
public interface OnWebViewJavascriptInterfaceCallback {
}
