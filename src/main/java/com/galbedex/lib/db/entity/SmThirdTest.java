package com.galbedex.lib.db.entity;

/**
 * A third-party test item shown as an image in the ad banner.
 */
public class SmThirdTest {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
