/*
 * Room entity for the table_main_scheduling table, one row per dated entry. The event list is
 * @Ignore and kept only in memory, while listStr is the stored string column. No code here keeps
 * the two in step.
 */
package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "table_main_scheduling")
public class MainSchedulingBean {
    /**
     * A null boxed id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localId;
    private String moon;
    /**
     * Stored column; Room does not fill list from it.
     */
    private String listStr;
    /**
     * Package-private and not stored; it is null after loading until setList is called.
     */
    @Ignore
    List<CalendarEvent> list;
    private String date;
    private String dayNum;
    private String title;
    /**
     * Stored as a long, separately from the date string; the two are set independently.
     */
    private long longDate;

    public String getDate() {
        return date;
    }

    public String getDayNum() {
        return dayNum;
    }

    public List<CalendarEvent> getList() {
        return list;
    }

    public String getListStr() {
        return listStr;
    }

    public Long getLocalId() {
        return localId;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getMoon() {
        return moon;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setList(List<CalendarEvent> list) {
        this.list = list;
    }

    public void setListStr(String listStr) {
        this.listStr = listStr;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public void setMoon(String moon) {
        this.moon = moon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
