// Stand-in for the short-video content SDK (com.draralio.sdk): the server's detail of a video.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

public class MediaDetail extends BaseEntity {
    private Provider provider;
    private String title;
    private String image;
    private String create_time;
    private String share_url;

    public Provider getProvider() {
        return provider;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getShare_url() {
        return share_url;
    }
}
