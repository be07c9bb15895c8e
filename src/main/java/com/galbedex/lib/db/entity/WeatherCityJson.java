package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One of my cities; without login the list is kept in this table, ordered by sort.
 */
@Entity(tableName = "weather_city")
public class WeatherCityJson {
    /** Row key of the local table (the "_id" column). */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    /** The server's id of the city in my list. */
    private Long id;
    private Long uid;
    private String name;
    /** The city code the weather is asked by, e.g. "101010100". */
    private String namecode;
    private int sort;
    @Ignore
    private SmLocationJson location;
    /** Set on the row of the located place only: "district\tstreet". */
    @Ignore
    private String fullName;
    /** Weather now, filled in for the city list. */
    @Ignore
    private String tq;
    /** Temperature range of the day, filled in for the city list. */
    @Ignore
    private String wd;
    /** Weather icon, filled in for the city list. */
    @Ignore
    private String img;

    public Long getLocalId() {
        return _id;
    }

    public void setLocalId(Long localId) {
        this._id = localId;
    }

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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
