package com.galbedex.base.views;

import com.galbedex.common.webview.WebViewActivity;

/**
 * The pay page: the web page of the route's "url" parameter.
 */
public class H5PayActivity extends WebViewActivity {
}
