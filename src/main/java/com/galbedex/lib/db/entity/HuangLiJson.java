/*
 * Plain holder for one day's almanac values, all kept as strings. It is not a Room entity, so it
 * is not stored directly. Nothing is parsed or checked, and any field may be null when it is left
 * unset.
 */
package com.galbedex.lib.db.entity;

/**
 * 每天黄历信息
 */
public class HuangLiJson {
    /**
     * No format is enforced here; the value is stored and returned exactly as given.
     */
    private String  zytime;
    private String  weekday;
    private String  time;    //查询时间
    private String  bznf;    //当前年
    private String  xz;
    private String  caishen;    //财神
    private String  chongsha;    //冲沙
    private String  jrsy;    //今日宜
    private String  xishen;    //喜神
    private String  jrsj;    //今日忌

    public String getBznf() {
        return bznf;
    }

    public String getCaishen() {
        return caishen;
    }

    public String getChongsha() {
        return chongsha;
    }

    public String getJrsj() {
        return jrsj;
    }

    public String getJrsy() {
        return jrsy;
    }

    public String getTime() {
        return time;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getXishen() {
        return xishen;
    }

    public String getXz() {
        return xz;
    }

    public String getZytime() {
        return zytime;
    }

    public void setBznf(String bznf) {
        this.bznf = bznf;
    }

    public void setCaishen(String caishen) {
        this.caishen = caishen;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public void setJrsj(String jrsj) {
        this.jrsj = jrsj;
    }

    public void setJrsy(String jrsy) {
        this.jrsy = jrsy;
    }

    /**
     * Stores the string unchanged; no date format is checked.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public void setXishen(String xishen) {
        this.xishen = xishen;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public void setZytime(String zytime) {
        this.zytime = zytime;
    }
}
