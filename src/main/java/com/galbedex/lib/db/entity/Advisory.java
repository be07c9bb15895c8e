/*
 * Holds one weather warning with a getter and setter for each field; it has no logic of its own
 * and checks nothing it is given.
 */
package com.galbedex.lib.db.entity;

/**
 * One weather warning in force for a city.
 */
public class Advisory {
    /**
     * Starts at 0 until set, while every text field below starts as null.
     */
    private int id;
    private String title;
    /** e.g. "暴雨". */
    private String type;
    /** e.g. "蓝色". */
    private String level;
    /** What to do against it. */
    private String content;
    /**
     * Kept as the text it was set with; nothing in this class parses or checks its format.
     */
    private String pubtime;
    /**
     * Like the other text fields, may be null, so callers must check before use.
     */
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
