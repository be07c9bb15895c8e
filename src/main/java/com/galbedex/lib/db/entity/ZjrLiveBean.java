package com.galbedex.lib.db.entity;

/** One entry of the year yi/ji block: the activity's name and the route it opens. */
public class ZjrLiveBean {
    private String typestr;
    private String path;

    public String getTypestr() {
        return typestr;
    }

    public String getPath() {
        return path;
    }
}
