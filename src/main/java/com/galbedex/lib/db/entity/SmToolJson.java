package com.galbedex.lib.db.entity;

/**
 * One entry of the Me tab's tool list: a title, an icon (a drawable resource, 0 for none) and the
 * address it opens (an app route "smweather://..." or a web page).
 */
public class SmToolJson {
    private String title;
    private int icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
