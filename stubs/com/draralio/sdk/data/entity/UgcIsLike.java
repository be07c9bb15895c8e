// Stand-in for the short-video content SDK (com.draralio.sdk): whether the user likes videos.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

import java.util.List;

public class UgcIsLike extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public List<Item> video;
    }

    public static class Item {
        public String id;
        public int islike;
    }
}
