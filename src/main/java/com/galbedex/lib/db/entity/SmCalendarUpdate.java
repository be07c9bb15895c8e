package com.galbedex.lib.db.entity;

/**
 * The newest lunar database on the server: its version and where to download it.
 */
public class SmCalendarUpdate {
    private Integer versioncode;
    private String url;

    public Integer getVersioncode() {
        return versioncode;
    }

    public String getUrl() {
        return url;
    }
}
