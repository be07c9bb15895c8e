// Stand-in for the short-video content SDK (com.draralio.sdk): a list of videos from its server.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

import java.util.List;

public class MediaList extends BaseEntity {
    private List<MediaInfo> data;

    public List<MediaInfo> getData() {
        return data;
    }
}
