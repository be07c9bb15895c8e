package com.galbedex.lib.db.entity;

/**
 * One forecast step: an hour of the next 24 hours (time "HH:mm", wd) or a day of the week
 * (time "yyyy-MM-dd", week, maxwd, minwd).
 */
public class WeatherWarmJson {
    private String time;
    private String week;
    private String tq;
    private String img;
    /** Temperature of the hour. */
    private String wd;
    /** Highest temperature of the day. */
    private String maxwd;
    /** Lowest temperature of the day. */
    private String minwd;
    private String fx;
    private String fl;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTq() {
        return tq;
    }

    public void setTq(String tq) {
        this.tq = tq;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getMaxwd() {
        return maxwd;
    }

    public void setMaxwd(String maxwd) {
        this.maxwd = maxwd;
    }

    public String getMinwd() {
        return minwd;
    }

    public void setMinwd(String minwd) {
        this.minwd = minwd;
    }

    public String getFx() {
        return fx;
    }

    public void setFx(String fx) {
        this.fx = fx;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }
}
