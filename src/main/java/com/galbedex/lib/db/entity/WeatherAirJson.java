/*
 * Pairs a day string with its air quality index; WeatherJson lists these in airs, for the same
 * days as its week.
 */
package com.galbedex.lib.db.entity;

/**
 * Air quality of one day.
 */
public class WeatherAirJson {
    /** "yyyy-MM-dd" */
    private String time;
    /**
     * A primitive int, so an absent value reads as 0.
     */
    private int aqi;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }
}
