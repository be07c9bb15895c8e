// Stand-in for the short-video content SDK (com.draralio.sdk): whether the user follows authors.
package com.draralio.sdk.data.entity;

import com.draralio.sdk.common.net.BaseEntity;

import java.util.List;

public class CpIsFollowEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public List<Item> cp;
    }

    public static class Item {
        public String id;
        public int islike;
    }
}
