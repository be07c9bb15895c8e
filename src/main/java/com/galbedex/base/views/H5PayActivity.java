package com.galbedex.base.views;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The pay page: shows the web page whose address the route's "url" parameter or the intent's data
 * gives.
 */
public class H5PayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url == null && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
