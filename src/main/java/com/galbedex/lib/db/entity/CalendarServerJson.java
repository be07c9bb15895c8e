package com.galbedex.lib.db.entity;

/**
 * One schedule, to-do or birthday as the server keeps it: kind says which, data holds its JSON.
 */
public class CalendarServerJson {
    private Long id;
    private Integer kind;
    private String data;

    public Long getId() {
        return id;
    }

    public Integer getKind() {
        return kind;
    }

    public String getData() {
        return data;
    }
}
