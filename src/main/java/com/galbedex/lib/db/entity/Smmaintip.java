/*
 * A plain mutable bean in which every field is a nullable reference, id included, so a missing id
 * reads as null rather than 0.
 */
package com.galbedex.lib.db.entity;

/**
 * An own ad or tip item: title, text, image and the page it opens.
 */
public class Smmaintip {
    /**
     * Unboxing a null id to int throws NullPointerException, so callers check it for null first.
     */
    private Integer id;
    private String title;
    private String content;
    private String imgurl;
    /**
     * The address of the page the item opens; it is named weburi here, where SmAdvert uses url.
     */
    private String weburi;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getWeburi() {
        return weburi;
    }

    public void setWeburi(String weburi) {
        this.weburi = weburi;
    }
}
