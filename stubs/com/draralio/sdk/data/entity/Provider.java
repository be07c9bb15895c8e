// Stand-in for the short-video content SDK (com.draralio.sdk): a video's author (cp).
package com.draralio.sdk.data.entity;

import java.io.Serializable;

public class Provider implements Serializable {
    private String id;
    private String name;
    private boolean followd;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isFollowd() {
        return followd;
    }

    public void setFollowd(boolean followd) {
        this.followd = followd;
    }
}
