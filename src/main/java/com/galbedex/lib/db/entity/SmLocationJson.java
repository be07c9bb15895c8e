/*
 * Holds eight address strings, each with a getter and setter and null until set; nothing here
 * checks them or derives one from another, so a filled addr can sit beside a null city.
 * WeatherCityJson keeps one of these in an @Ignore field, so Room never stores these values in
 * weather_city.
 */
package com.galbedex.lib.db.entity;

/**
 * A located place: the address parts the location service gives.
 */
public class SmLocationJson {
    private String addr;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    /**
     * Both codes are kept as strings rather than numbers, so their text stays exactly as received.
     */
    private String adcode;
    private String areacode;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }
}
