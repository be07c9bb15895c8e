package com.galbedex.lib.db.entity;

/**
 * One ad slot of the net ad config: the page path and position (sort) it fills and its ad code.
 * kind 1 is a third-party SDK ad.
 */
public class AdConfig {
    private String path;
    private int sort;
    private String advertcode;
    private int kind;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getAdvertcode() {
        return advertcode;
    }

    public void setAdvertcode(String advertcode) {
        this.advertcode = advertcode;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
