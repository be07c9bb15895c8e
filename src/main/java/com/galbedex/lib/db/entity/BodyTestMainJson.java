package com.galbedex.lib.db.entity;

/**
 * The result of a test (the birthday test): its title and what it says.
 */
public class BodyTestMainJson {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
