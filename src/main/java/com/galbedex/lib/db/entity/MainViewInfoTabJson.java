package com.galbedex.lib.db.entity;

/**
 * One tab of the news page: the list id and its title.
 */
public class MainViewInfoTabJson {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
