package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One of my cities; without login the list is kept in this table, ordered by sort.
 */
@Entity(tableName = "weather_city")
public class WeatherCityJson {
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private Long uid;
    private String name;
    /** The city code the weather is asked by, e.g. "101010100". */
    private String namecode;
    private int sort;
    @Ignore
    private SmLocationJson location;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamecode() {
        return namecode;
    }

    public void setNamecode(String namecode) {
        this.namecode = namecode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public SmLocationJson getLocation() {
        return location;
    }

    public void setLocation(SmLocationJson location) {
        this.location = location;
    }
}
