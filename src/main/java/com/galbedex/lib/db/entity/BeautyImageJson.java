package com.galbedex.lib.db.entity;

/** An image the server offers for a slot of the page (the home menu icon). */
public class BeautyImageJson {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
