package com.galbedex.lib.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A reminder of the older reminder list, kept in table main_remind until it is moved into the
 * to-dos (NewMeViewModel does that on the first load of the Me tab).
 */
@Entity(tableName = "main_remind")
public class MainRemindBean {
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String title;
    private boolean isComplete;
    private boolean isImportant;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public boolean isImportant() {
        return isImportant;
    }

    public void setImportant(boolean important) {
        isImportant = important;
    }
}
