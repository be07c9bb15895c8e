/*
 * Builds a toast from an ad's source name, type name and ad code, and shows it only when the app's
 * debuggable flag is set.
 */
package com.fz.ad.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.fz.ad.http.AdExKt;
import com.fz.ad.http.AdParam;

/**
 * In debuggable builds only, a toast naming the ad just shown (type 0) or clicked (type 1).
 */
public final class HelloToast {

    private HelloToast() {
    }

    public static void debugShowToast(Context context, AdParam adParam, int type) {
        if (context == null || adParam == null
                || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        // Any type other than 1 is labelled as a show, not only type 0.
        String text = (type == 1 ? "点击 " : "展示 ") + AdExKt.sourceName(adParam) + " "
                + AdExKt.typeName(adParam) + " " + adParam.getAdsCode();
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
