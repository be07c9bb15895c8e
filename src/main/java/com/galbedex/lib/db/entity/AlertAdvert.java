package com.galbedex.lib.db.entity;

/** The home page's pop-up advert: its image and the route or URL a tap opens. */
public class AlertAdvert {
    private String imgUrl;
    private String path;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPath() {
        return path;
    }
}
