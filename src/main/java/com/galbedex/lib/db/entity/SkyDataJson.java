/*
 * Maps one Room row of table sky_data: a generated key plus the year, month and day the row stands
 * for.
 */
package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The sky events (astronomy) of one day, kept locally once fetched.
 */
@Entity(tableName = "sky_data")
public class SkyDataJson {
    /**
     * Left null on a new object so Room generates the key on insert; the boxed Long is what allows
     * that null.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * Year, month and day are plain ints with no range check here, and they read as 0 until set.
     */
    private int year;
    private int month;
    private int day;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
