package com.galbedex.lib.db.entity;

/**
 * The almanac page's data: the day's 黄历 (hl). The server answers it for a date; the app can also
 * compute hl locally.
 */
public class YellowMainAdJson {
    private YellowMainJson hl;

    public YellowMainJson getHl() {
        return hl;
    }

    public void setHl(YellowMainJson hl) {
        this.hl = hl;
    }
}
