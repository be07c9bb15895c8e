package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 用户手机上的步数记录
 */
@Entity(tableName = "user_native_step")
public class UserNativeStep {


    /**
     * A null localId on insert lets Room assign the key; a non-null value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localId;//本地唯一ID


    /**
     * These counters and timestamps are boxed Long, so the columns are nullable and an unset value
     * reads back as null, not 0; unboxing one in arithmetic then throws a NullPointerException.
     */
    private Long lastRecordTimeLong;//上次记录的时间戳
    private Long stepCount;//一段时间的总步数累和
    private Long totalStep;//总步数
    /**
     * Stored as free text; nothing here restricts the value to the two markers named in the
     * comment.
     */
    private String mark;//标记 ondo表示是关机重启后的时间点，by表示是开机以来的时间点
    private String createTime;//记录日期 yyyy-MM-dd
    private Long timeLong;//记录开始时间戳


    public String getCreateTime() {
        return createTime;
    }

    public Long getLastRecordTimeLong() {
        return lastRecordTimeLong;
    }

    public Long getLocalId() {
        return localId;
    }

    public String getMark() {
        return mark;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public Long getTimeLong() {
        return timeLong;
    }

    public Long getTotalStep() {
        return totalStep;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastRecordTimeLong(Long lastRecordTimeLong) {
        this.lastRecordTimeLong = lastRecordTimeLong;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public void setTimeLong(Long timeLong) {
        this.timeLong = timeLong;
    }

    public void setTotalStep(Long totalStep) {
        this.totalStep = totalStep;
    }
}
