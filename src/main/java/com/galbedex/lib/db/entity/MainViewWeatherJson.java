package com.galbedex.lib.db.entity;

/** The weather card of the home page: city, current temperature, the day's range and its sky. */
public class MainViewWeatherJson {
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
