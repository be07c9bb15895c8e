/*
 * A two-field value, a text plus an int code, with value equality. equals checks type and then the
 * text through TextUtils.equals, which counts two nulls as equal. hashCode hashes the same two
 * fields.
 */
package com.galbedex.lib.db.entity;

import android.text.TextUtils;

import java.util.Objects;

public class ScheduleRemindJson {
    private String title; // 这个就是显示的内容
    private int type; // 0: 没有 1 : 准时 2: 提前10分钟 3 : 提前30分钟 4: 提前一小时 5: 提前一天 6 : 提前两天

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ScheduleRemindJson that = (ScheduleRemindJson) obj;
        return type == that.type &&
                TextUtils.equals(title, that.title);
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, type);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The no-argument constructor leaves title null and type 0; the two-argument one sets both
     * fields in a single step.
     */
    public ScheduleRemindJson() {
    }

    public ScheduleRemindJson(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
