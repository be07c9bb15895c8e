/*
 * Room entity with no table name given, so Room uses the class name as the table name. Stored
 * columns include remindjson as a string. The parsed reminder, the two computed long values and
 * lastDay are @Ignore fields kept only in memory. equals and hashCode compare those ignored fields
 * but skip remindjson, so two loaded rows can compare unequal until the same in-memory values are
 * set on both.
 */
package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class BirthdayDetailJson {
    /**
     * A null boxed id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localId;
    private Long uid;
    private int  kind;
    private String  name;
    private String birthTime;

    private int year;
    /**
     * Stored column, left out of both equals and hashCode.
     */
    private String  remindjson;

    /**
     * Not stored by Room, but part of equality, so it depends on ScheduleRemindJson's own equals.
     */
    @Ignore
    private ScheduleRemindJson remind;

    private String  remindTime;
    /**
     * Not stored; it and the next long are compared by value in equals.
     */
    @Ignore
    private long  birthdaylong;
    @Ignore
    private long  nextBirthdayLog;
    private String  remark;
    private int  ignoreYear;

    private Long idfromserver;

    /**
     * Not stored, yet included in equals and hashCode.
     */
    @Ignore
    private int lastDay;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BirthdayDetailJson that = (BirthdayDetailJson) o;
        // Compares the ignored in-memory fields as well as the stored columns, except remindjson.
        return kind == that.kind && year == that.year && birthdaylong == that.birthdaylong && nextBirthdayLog == that.nextBirthdayLog && ignoreYear == that.ignoreYear && lastDay == that.lastDay && Objects.equals(localId, that.localId) && Objects.equals(uid, that.uid) && Objects.equals(name, that.name) && Objects.equals(birthTime, that.birthTime) && Objects.equals(remind, that.remind) && Objects.equals(remindTime, that.remindTime) && Objects.equals(remark, that.remark) && Objects.equals(idfromserver, that.idfromserver);
    }

    public String getBirthTime() {
        return birthTime;
    }

    public long getBirthdaylong() {
        return birthdaylong;
    }

    public Long getIdfromserver() {
        return idfromserver;
    }

    public int getIgnoreYear() {
        return ignoreYear;
    }

    public int getKind() {
        return kind;
    }

    public int getLastDay() {
        return lastDay;
    }

    public Long getLocalId() {
        return localId;
    }

    public String getName() {
        return name;
    }

    public long getNextBirthdayLog() {
        return nextBirthdayLog;
    }

    public String getRemark() {
        return remark;
    }

    public ScheduleRemindJson getRemind() {
        return remind;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getRemindjson() {
        return remindjson;
    }

    public Long getUid() {
        return uid;
    }

    public int getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields equals compares, keeping the two consistent.
        return Objects.hash(localId, uid, kind, name, birthTime, year, remind, remindTime, birthdaylong, nextBirthdayLog, remark, ignoreYear, idfromserver, lastDay);
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public void setBirthdaylong(long birthdaylong) {
        this.birthdaylong = birthdaylong;
    }

    public void setIdfromserver(Long idfromserver) {
        this.idfromserver = idfromserver;
    }

    public void setIgnoreYear(int ignoreYear) {
        this.ignoreYear = ignoreYear;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLastDay(int lastDay) {
        this.lastDay = lastDay;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextBirthdayLog(long nextBirthdayLog) {
        this.nextBirthdayLog = nextBirthdayLog;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemind(ScheduleRemindJson remind) {
        this.remind = remind;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindjson(String remindjson) {
        this.remindjson = remindjson;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
