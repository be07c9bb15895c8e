package com.galbedex.lib.db.entity;

import java.util.List;

/**
 * A city's warnings page: the warnings in force (first page only) and a page of weather news.
 */
public class AdvisoryDetail {
    private List<Advisory> advisories;
    private List<MainInfoJson> list;

    public List<Advisory> getAdvisories() {
        return advisories;
    }

    public void setAdvisories(List<Advisory> advisories) {
        this.advisories = advisories;
    }

    public List<MainInfoJson> getList() {
        return list;
    }

    public void setList(List<MainInfoJson> list) {
        this.list = list;
    }
}
