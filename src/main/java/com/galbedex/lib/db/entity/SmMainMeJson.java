package com.galbedex.lib.db.entity;

import java.util.List;

/**
 * The Me tab's server data: the tools shown after the built-in ones.
 */
public class SmMainMeJson {
    private List<SmToolJson> tools;

    public List<SmToolJson> getTools() {
        return tools;
    }

    public void setTools(List<SmToolJson> tools) {
        this.tools = tools;
    }
}
