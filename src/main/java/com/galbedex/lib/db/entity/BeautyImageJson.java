package com.galbedex.lib.db.entity;

/** An image the server offers for a slot of the page (the home menu icon) and the address it opens. */
public class BeautyImageJson {
    private String imgurl;
    private String url;

    public String getImgurl() {
        return imgurl;
    }

    public String getUrl() {
        return url;
    }
}
