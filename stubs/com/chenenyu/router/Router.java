// Stand-in for the Router library (com.chenenyu.router), which no registry serves. Routes are
// addresses ("scheme://host/path") mapped to activities; build(address) finds the activity of an
// address without its query and carries the query parameters and extras as intent extras.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.chenenyu.router.template.RouteTable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Router {
    private static final Map<String, Class<?>> ROUTES = new LinkedHashMap<>();

    public static synchronized void handleRouteTable(RouteTable table) {
        table.handle(ROUTES);
    }

    public static RouteRequest build(String address) {
        return new RouteRequest(address);
    }

    static synchronized Class<?> find(String address) {
        return ROUTES.get(address);
    }

    public static final class RouteRequest {
        private final Uri uri;
        private final Bundle extras = new Bundle();
        private int requestCode = -1;

        RouteRequest(String address) {
            uri = Uri.parse(address);
        }

        public RouteRequest with(Bundle bundle) {
            if (bundle != null) {
                extras.putAll(bundle);
            }
            return this;
        }

        public RouteRequest requestCode(int code) {
            requestCode = code;
            return this;
        }

        /** The intent of the route, or null when no route has that address. */
        public Intent getIntent(Context context) {
            String address = uri.getScheme() + "://" + uri.getAuthority() + (uri.getPath() == null ? "" : uri.getPath());
            Class<?> target = find(address);
            if (target == null) {
                target = find(address.endsWith("/") ? address.substring(0, address.length() - 1) : address + "/");
            }
            if (target == null) {
                return null;
            }
            Intent intent = new Intent(context, target);
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
            intent.putExtras(extras);
            return intent;
        }

        /** Opens the route; false when no route has that address. */
        public boolean go(Context context) {
            Intent intent = getIntent(context);
            if (intent == null) {
                return false;
            }
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return true;
        }
    }
}
