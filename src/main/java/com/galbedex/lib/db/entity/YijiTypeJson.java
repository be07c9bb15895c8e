package com.galbedex.lib.db.entity;

/** A yi/ji (auspicious activity) type: its id and its name, e.g. 1 / "嫁娶". */
public class YijiTypeJson {
    private int typeid;
    private String typestr;

    public int getTypeid() {
        return typeid;
    }

    public String getTypestr() {
        return typestr;
    }
}
