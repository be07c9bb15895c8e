package com.galbedex.lib.db.entity;

public class SmLocationJson {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
