// Stand-in for the Baidu mobads SDK's init configuration: the app sid only.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static String initedAppsid;
    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    public void init() {
        initedAppsid = appsid;
    }

    public static String getInitedAppsid() {
        return initedAppsid;
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        /**
         * The context is ignored here; init only records the app sid.
         */
        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
