package com.galbedex.base.util;

import android.text.TextUtils;

/**
 * Addresses as the server writes them.
 */
public class HttpStringUtil {
    /**
     * The address an image of the server is loaded from: null gives "", a protocol-relative
     * "//host/x.png" gets "https:", anything else stays as it is.
     */
    public static String getImageRealUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
