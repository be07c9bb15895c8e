package com.galbedex.lib.db.entity;

import java.util.List;

/**
 * Weather of one city for the weather page: now, the next 24 hours, the week, air quality,
 * sunrise and sunset, and the live indexes.
 */
public class WeatherJson {
    /** City code the weather and its warnings are asked by, e.g. "101010100". */
    private String areanum;
    private String city;
    /** Temperature now, in degrees. */
    private String wd;
    /** Weather now, e.g. "多云". */
    private String tq;
    /** Icon of the weather now. */
    private String img;
    /** Wind direction. */
    private String fx;
    /** Wind level, e.g. "3级". */
    private String fl;
    /** Humidity, e.g. "45%". */
    private String sd;
    /** Felt temperature, in degrees. */
    private String tgwd;
    /** Air quality index now; WeatherModule.getAirQuality gives its band. */
    private int aqi;
    /** "HH:mm" */
    private String sunrise;
    /** "HH:mm" */
    private String sunset;
    private String updatetime;
    /** The next 24 hours, one entry an hour. */
    private List<WeatherWarmJson> hours;
    /** The coming days, today first. */
    private List<WeatherWarmJson> week;
    /** Air quality of the same days as week. */
    private List<WeatherAirJson> airs;
    /** Live indexes, each [name, level, advice]. */
    private List<List<String>> lives;

    public String getAreanum() {
        return areanum;
    }

    public void setAreanum(String areanum) {
        this.areanum = areanum;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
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

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public String getTgwd() {
        return tgwd;
    }

    public void setTgwd(String tgwd) {
        this.tgwd = tgwd;
    }

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public List<WeatherWarmJson> getHours() {
        return hours;
    }

    public void setHours(List<WeatherWarmJson> hours) {
        this.hours = hours;
    }

    public List<WeatherWarmJson> getWeek() {
        return week;
    }

    public void setWeek(List<WeatherWarmJson> week) {
        this.week = week;
    }

    public List<WeatherAirJson> getAirs() {
        return airs;
    }

    public void setAirs(List<WeatherAirJson> airs) {
        this.airs = airs;
    }

    public List<List<String>> getLives() {
        return lives;
    }

    public void setLives(List<List<String>> lives) {
        this.lives = lives;
    }
}
