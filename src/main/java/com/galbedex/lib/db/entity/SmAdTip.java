package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "db_sm_ad_tip")
public class SmAdTip {
    /**
     * A null id on insert lets Room assign the row id; this object keeps null unless the caller
     * stores the returned id or reloads the row.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String name;
    private String title;
    private String mid;
    /**
     * A primitive long, so it is written as 0 when never set, not as null.
     */
    private long creattime;

    public long getCreattime() {
        return creattime;
    }

    public Long getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setCreattime(long creattime) {
        this.creattime = creattime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
