// Stand-in for the short-video content SDK (com.draralio.sdk): the SDK's own account. The app never
// logs in to it, so nobody is logged in and the SDK keeps follows in memory only.
package com.draralio.sdk.data.user;

public class YLUser {
    private static final YLUser INSTANCE = new YLUser();
    private String userHash;

    public static YLUser getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return userHash != null;
    }

    public String getUserHash() {
        return userHash;
    }
}
