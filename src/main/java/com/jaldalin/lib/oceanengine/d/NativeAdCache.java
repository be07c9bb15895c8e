package com.jaldalin.lib.oceanengine.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the express ads of one banner load.
 */
public class NativeAdCache {
    private final List<Object> ads = new ArrayList<>();

    public void setAds(List<?> ads) {
        this.ads.clear();
        if (ads != null) {
            this.ads.addAll(ads);
        }
    }
}
