package com.galbedex.lib.db.entity;

import java.util.List;

/** The home page's year yi/ji block: its title, its entries and the route of its "more" page. */
public class ZjrLiveJson {
    private String title;
    private String path;
    private List<ZjrLiveBean> list;

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public List<ZjrLiveBean> getList() {
        return list;
    }
}
