/*
 * Holds four strings (a title, an image address, text and a page address) behind getters and
 * setters; all are null until set and nothing here checks them.
 */
package com.galbedex.lib.db.entity;

/**
 * The forecast picture of the weather page, opened in YuzhanDetailActivity.
 */
public class YuZhanJson {
    private String title;
    private String img;
    private String content;
    private String url;

    /**
     * Each getter returns the stored reference as is, so an unset field reaches the caller as
     * null.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
