package com.galbedex.lib.db.entity;

/**
 * Weather now of a city, as a row of the city list shows it.
 */
public class MainViewWeatherJson {
    private String city;
    private String tq;
    /** Temperature now. */
    private String wd;
    /** Temperature range of the day, e.g. "18~26℃". */
    private String wdqj;
    private String img;
    private int aqi;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTq() {
        return tq;
    }

    public void setTq(String tq) {
        this.tq = tq;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getWdqj() {
        return wdqj;
    }

    public void setWdqj(String wdqj) {
        this.wdqj = wdqj;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    /** The home card's fields: city, temperature now, the day's low and high, the weather text. */
    private String cityname;
    private String temp;
    private String low;
    private String high;
    private String weather;

    public String getCityname() {
        return cityname;
    }

    public String getTemp() {
        return temp;
    }

    public String getLow() {
        return low;
    }

    public String getHigh() {
        return high;
    }

    public String getWeather() {
        return weather;
    }
}
