// Stand-in for the short-video content SDK (com.draralio.sdk): the SDK's ad settings, which come from
// the SDK maker. None are served here: every SDK ad slot is off.
package com.draralio.sdk.ylad.service;

public class AdConfigService {
    public static final AdConfigService service = new AdConfigService();

    public Object getAdConfig(String adName) {
        return null;
    }
}
