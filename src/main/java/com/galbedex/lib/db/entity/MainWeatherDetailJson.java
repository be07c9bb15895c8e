/*
 * Holds the parts of one weather detail payload: a list of Advisory items, five separate SmAdvert
 * lists, a location object, a WeatherJson and a YuZhanJson. Each getter returns exactly the
 * reference last given to the matching setter, with no copy or check, so all fields are null until
 * set.
 */
package com.galbedex.lib.db.entity;

import java.util.List;

public class MainWeatherDetailJson {
    private List<Advisory> advisories;
    /**
     * The five advert lists are independent fields; nothing here relates them or requires any of
     * them to be non-null.
     */
    private List<SmAdvert> advert1;
    private List<SmAdvert> advert2;
    private List<SmAdvert> advert3;
    private List<SmAdvert> advert4;
    private List<SmAdvert> advert5;
    /**
     * The field name differs from its accessors getArea and setArea, so tools that bind by field
     * name see mAear while tools that bind by property name see area.
     */
    private SmLocationJson mAear;
    private WeatherJson weather;
    private YuZhanJson yuzhan;

    public List<SmAdvert> getAdvert1() {
        return advert1;
    }

    public List<SmAdvert> getAdvert2() {
        return advert2;
    }

    public List<SmAdvert> getAdvert3() {
        return advert3;
    }

    public List<SmAdvert> getAdvert4() {
        return advert4;
    }

    public List<SmAdvert> getAdvert5() {
        return advert5;
    }

    public List<Advisory> getAdvisories() {
        return advisories;
    }

    public SmLocationJson getArea() {
        return mAear;
    }

    public WeatherJson getWeather() {
        return weather;
    }

    public YuZhanJson getYuzhan() {
        return yuzhan;
    }

    public void setAdvert1(List<SmAdvert> advert1) {
        this.advert1 = advert1;
    }

    public void setAdvert2(List<SmAdvert> advert2) {
        this.advert2 = advert2;
    }

    public void setAdvert3(List<SmAdvert> advert3) {
        this.advert3 = advert3;
    }

    public void setAdvert4(List<SmAdvert> advert4) {
        this.advert4 = advert4;
    }

    public void setAdvert5(List<SmAdvert> advert5) {
        this.advert5 = advert5;
    }

    public void setAdvisories(List<Advisory> advisories) {
        this.advisories = advisories;
    }

    public void setArea(SmLocationJson area) {
        this.mAear = area;
    }

    public void setWeather(WeatherJson weather) {
        this.weather = weather;
    }

    public void setYuzhan(YuZhanJson yuzhan) {
        this.yuzhan = yuzhan;
    }
}
