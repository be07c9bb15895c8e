/*
 * Room entity for the holiday_json table. The type, date as a long, holiday and time are stored.
 * isOpen and showType are @Ignore fields, so they hold in-memory state only and reset after each
 * load.
 */
package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "holiday_json")
public class HolidayJson {
    /**
     * A null boxed id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    private int type;
    private long date;
    private String holiday;
    private String time;
    /**
     * Not stored; it is false on every freshly loaded row.
     */
    @Ignore
    private boolean isOpen;
    /**
     * Not stored; it is zero on every freshly loaded row.
     */
    @Ignore
    private int showType;

    public long getDate() {
        return date;
    }

    public String getHoliday() {
        return holiday;
    }

    public Long getId() {
        return id;
    }

    public int getShowType() {
        return showType;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
