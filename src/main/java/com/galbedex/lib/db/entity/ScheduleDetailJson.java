/*
 * A schedule record stored by Room in the schedule_detail table, holding start and end times both
 * as strings and as longs, flags kept as ints, a user id, a server id and a stored reminder
 * string. Three fields are marked @Ignore and live only in memory. equals and hashCode use the
 * same field set, so the class behaves consistently as a key in hash-based collections.
 */
package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "schedule_detail")
public class ScheduleDetailJson {
    /**
     * With a boxed Long and autoGenerate, Room treats null as unset on insert and assigns the row
     * id; a non-null value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String title;//标题
    private String remark;//备注
    private String starttime;//开始时间
    private long starttimelong;
    private Long uid;//用户uid
    private String endtime;//结束时间
    private long endtimelong;
    /**
     * Stored as a plain String column. remain is not a column, so an instance read back from the
     * table has remain null, and this class never fills it from remindjson.
     */
    private String remindjson;
    @Ignore
    private ScheduleRemindJson remain;//提醒
    private int allday;//是否全天
    private int islunar;//是否农历
    private Long idfromserver;//服务器返回的ID
    private int kind;
    /**
     * fromSystemSchedule and calendar_id are not columns either, so a loaded instance holds 0 and
     * null for them, yet equals and hashCode still compare them.
     */
    @Ignore
    private int fromSystemSchedule;
    @Ignore
    private String calendar_id;

    public int getAllday() {
        return allday;
    }

    public String getCalendar_id() {
        return calendar_id;
    }

    public Long get_id() {
        return _id;
    }

    public String getEndtime() {
        return endtime;
    }

    public long getEndtimelong() {
        return endtimelong;
    }

    public int getFromSystemSchedule() {
        return fromSystemSchedule;
    }

    public Long getIdfromserver() {
        return idfromserver;
    }

    public int getIslunar() {
        return islunar;
    }

    public int getKind() {
        return kind;
    }

    public ScheduleRemindJson getRemain() {
        return remain;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemindjson() {
        return remindjson;
    }

    public String getStarttime() {
        return starttime;
    }

    public long getStarttimelong() {
        return starttimelong;
    }

    public String getTitle() {
        return title;
    }

    public Long getUid() {
        return uid;
    }

    public void setAllday(int allday) {
        this.allday = allday;
    }

    public void setCalendar_id(String calendar_id) {
        this.calendar_id = calendar_id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setEndtimelong(long endtimelong) {
        this.endtimelong = endtimelong;
    }

    public void setFromSystemSchedule(int fromSystemSchedule) {
        this.fromSystemSchedule = fromSystemSchedule;
    }

    public void setIdfromserver(Long idfromserver) {
        this.idfromserver = idfromserver;
    }

    public void setIslunar(int islunar) {
        this.islunar = islunar;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setRemain(ScheduleRemindJson remain) {
        this.remain = remain;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindjson(String remindjson) {
        this.remindjson = remindjson;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStarttimelong(long starttimelong) {
        this.starttimelong = starttimelong;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }


    /**
     * Primitives are compared with == and references with Objects.equals, which counts two nulls
     * as equal. _id takes part, so an unsaved copy with _id null never equals its saved row with
     * _id 5, even if every other field matches. remindjson is not compared, but the in-memory
     * remain, fromSystemSchedule and calendar_id are.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ScheduleDetailJson that = (ScheduleDetailJson) obj;
        return starttimelong == that.starttimelong &&
                endtimelong == that.endtimelong &&
                allday == that.allday &&
                islunar == that.islunar &&
                kind == that.kind &&
                fromSystemSchedule == that.fromSystemSchedule &&
                Objects.equals(_id, that._id) &&
                Objects.equals(title, that.title) &&
                Objects.equals(starttime, that.starttime) &&
                Objects.equals(uid, that.uid) &&
                Objects.equals(endtime, that.endtime) &&
                Objects.equals(remain, that.remain) &&
                Objects.equals(remark, that.remark) &&
                Objects.equals(idfromserver, that.idfromserver) &&
                Objects.equals(calendar_id, that.calendar_id);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes; changing
     * any of them while the object is in a HashSet or is a HashMap key leaves it filed under its
     * old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(_id, title, starttime, starttimelong, uid, endtime, endtimelong, remain, remark, allday, islunar, idfromserver, kind, fromSystemSchedule, calendar_id);
    }

}
