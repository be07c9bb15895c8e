package com.galbedex.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.chenenyu.router.template.RouteTable;
import com.galbedex.base.SmApplication;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.common.webview.WebViewActivity;

import java.util.Map;

/**
 * Opens the app's pages by their addresses: "smweather://..." routes that SmApp and the modules
 * register, web addresses in the in-app web page, and other apps' addresses through the system.
 */
public class ActivityRouter {
    private static boolean modulesRouted;

    /** The modules' routes join the Router's table on first use. */
    private static synchronized void routeModules() {
        if (!modulesRouted) {
            modulesRouted = true;
            Router.handleRouteTable(new RouteTable() {
                @Override
                public void handle(Map<String, Class<?>> routeMap) {
                    routeMap.putAll(ModuleClientManager.getPageRouters());
                }
            });
        }
    }

    private static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                bundle.putString(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return bundle;
    }

    public static Intent getIntent(Context context, String url) {
        routeModules();
        return Router.build(url).getIntent(context);
    }

    public static boolean startActivity(Context context, String url) {
        return startActivity(context, url, null);
    }

    public static boolean startActivity(Context context, String url, Map<String, String> params) {
        return startActivity(context, url, params, false, 0);
    }

    /**
     * Opens the route of url with params as string extras; with forResult the calling activity
     * hears back under requestCode.
     */
    public static boolean startActivity(Context context, String url, Map<String, String> params, boolean forResult, int requestCode) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        routeModules();
        return Router.build(url).with(toBundle(params)).requestCode(forResult ? requestCode : -1).go(context);
    }

    /** Opens params' "url" in the in-app web page, titled params' "title". */
    public static void startWebViewActivity(Context context, Map<String, ?> params, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(toBundle(params));
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Opens any address from the app: a route, a web page, or another app's address. Returns
     * false when nothing could open it.
     */
    public static boolean handleUrl(String url) {
        Context context = SmApplication.getBaseContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (startActivity(context, url)) {
            return true;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Map<String, String> params = new java.util.HashMap<>();
            params.put(WebViewActivity.URL, url);
            startWebViewActivity(context, params, 0);
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
