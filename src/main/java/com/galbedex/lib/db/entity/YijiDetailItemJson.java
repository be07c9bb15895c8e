package com.galbedex.lib.db.entity;

/**
 * One day of a 宜忌 search: the day ("yyyy-MM-dd") and its 宜 (jrsy) and 忌 (jrsj) terms,
 * separated by spaces.
 */
public class YijiDetailItemJson {
    private String time;
    private String jrsy;
    private String jrsj;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJrsy() {
        return jrsy;
    }

    public void setJrsy(String jrsy) {
        this.jrsy = jrsy;
    }

    public String getJrsj() {
        return jrsj;
    }

    public void setJrsj(String jrsj) {
        this.jrsj = jrsj;
    }
}
