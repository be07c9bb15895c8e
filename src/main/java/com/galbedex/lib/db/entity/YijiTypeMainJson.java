package com.galbedex.lib.db.entity;

import java.util.List;

/**
 * The yi/ji (宜忌) search types, as the server lists them.
 */
public class YijiTypeMainJson {
    private List<YijiTypeJson> list;

    public List<YijiTypeJson> getList() {
        return list;
    }

    public void setList(List<YijiTypeJson> list) {
        this.list = list;
    }
}
