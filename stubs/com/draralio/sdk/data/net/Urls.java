// Stand-in for the short-video content SDK (com.draralio.sdk): its server addresses, placeholders
// that the setting calendar.server (see stubs/server) points at the stand-in server.
package com.draralio.sdk.data.net;

public class Urls {
    private static final String COMMON = "https://api.ylsdk.example/";
    private static final String STATIC = "https://static.ylsdk.example/";

    public static String getCommonUrl(String path) {
        return resolve(COMMON + path);
    }

    public static String getStaticUrl(String path) {
        return resolve(STATIC + path);
    }

    private static String resolve(String url) {
        String server = System.getProperty("calendar.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return (server.endsWith("/") ? server : server + "/") + url.substring(url.indexOf("://") + 3);
    }
}
