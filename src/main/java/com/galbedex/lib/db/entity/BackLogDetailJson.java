/*
 * Room entity stored in the backlog_detail table, one row per item. The persisted columns are
 * plain values, including subjson as a string. The sub-item list and the done and undone counts
 * are marked @Ignore and live only in memory; no code here converts between subjson and subArr.
 * Equality and hashing cover the persisted fields except subjson, plus the in-memory subArr.
 */
package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;
import java.util.Objects;

@Entity(tableName = "backlog_detail")
public class BackLogDetailJson {
    @PrimaryKey(autoGenerate = true)
    private Long localId;
    private String text;
    private String timestr;
    private String time;

    private long timelong;
    private int islunar;
    private int isImportant;

    private int isDone;
    private Long uid;
    private String subjson;
    private Long idfromserver;

    /**
     * Kept in memory only and left out of equals and hashCode, so two items differing only in
     * these counts compare equal.
     */
    @Ignore
    private int isDoneNum;
    @Ignore
    private int unDoneNum;

    /**
     * Never stored by Room, yet compared in equals through checkArray and hashed in hashCode, so
     * it must be set the same way on both sides for a match.
     */
    @Ignore
    private List<BackLogSubDetailJson> subArr;


    /**
     * Order-sensitive, element-wise comparison: the same reference, or both null, gives true;
     * exactly one null gives false. [a, b] against [b, a] fails at index 0.
     */
    private boolean checkArray(List<BackLogSubDetailJson> subArr1, List<BackLogSubDetailJson> subArr2) {

        if (subArr1 == subArr2) {
            return true;
        }

        if (subArr1 == null || subArr2 == null) {
            return false;
        }

        if (subArr1.size() != subArr2.size()) {
            return false;
        }
        for (int n = 0; n < subArr1.size(); n++) {
            if (!subArr1.get(n).equals(subArr2.get(n))) {
                return false;
            }
        }

        return true;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BackLogDetailJson that = (BackLogDetailJson) o;
        // subjson, isDoneNum and unDoneNum are not compared, while subArr is.
        return timelong == that.timelong && islunar == that.islunar && isImportant == that.isImportant && isDone == that.isDone && Objects.equals(localId, that.localId) && Objects.equals(text, that.text) && Objects.equals(timestr, that.timestr) && Objects.equals(time, that.time) && Objects.equals(uid, that.uid) && Objects.equals(idfromserver, that.idfromserver) &&
                checkArray(subArr, that.subArr);
    }

    public Long getIdfromserver() {
        return idfromserver;
    }

    public int getIsDone() {
        return isDone;
    }

    public int getIsDoneNum() {
        return isDoneNum;
    }

    public int getIsImportant() {
        return isImportant;
    }

    public int getIslunar() {
        return islunar;
    }

    public Long getLocalId() {
        return localId;
    }

    public List<BackLogSubDetailJson> getSubArr() {
        return subArr;
    }

    public String getSubjson() {
        return subjson;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public long getTimelong() {
        return timelong;
    }

    public String getTimestr() {
        return timestr;
    }

    public Long getUid() {
        return uid;
    }

    public int getUnDoneNum() {
        return unDoneNum;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares; List hashing is order-sensitive, matching
        // checkArray, so equal items hash alike.
        return Objects.hash(localId, text, timestr, time, timelong, islunar, isImportant, isDone, uid, idfromserver, subArr);
    }

    public void setIdfromserver(Long idfromserver) {
        this.idfromserver = idfromserver;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public void setIsDoneNum(int isDoneNum) {
        this.isDoneNum = isDoneNum;
    }

    public void setIsImportant(int isImportant) {
        this.isImportant = isImportant;
    }

    public void setIslunar(int islunar) {
        this.islunar = islunar;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setSubArr(List<BackLogSubDetailJson> subArr) {
        this.subArr = subArr;
    }

    public void setSubjson(String subjson) {
        this.subjson = subjson;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimelong(long timelong) {
        this.timelong = timelong;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUnDoneNum(int unDoneNum) {
        this.unDoneNum = unDoneNum;
    }
}
