package com.galbedex.lib.db.entity;

/**
 * Holds one loaded ad object of an ad SDK until a list item shows it.
 */
public class AdContent {
    private Object ad;

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }
}
