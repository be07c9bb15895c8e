package com.galbedex.lib.db.entity;

/**
 * One lunar-calendar entry of the today list (for example 正月旺运): its title, a line under it
 * and the address it opens.
 */
public class LunarJson2 {
    private String title;
    private String subtitle;
    private String path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
