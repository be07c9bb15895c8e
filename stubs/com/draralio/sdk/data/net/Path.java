// Stand-in for the short-video content SDK (com.draralio.sdk): the paths of its server's calls.
package com.draralio.sdk.data.net;

public class Path {
    public static final String VIDEO_DETAIL = "video/detail";
    public static final String VIDEO_RELATE = "video/relate";
    public static final String LITTLE_VIDEO_FEED = "video/little/feed";
    public static final String COMMU_USER_CHECK_FOLLOW = "commu/user/follow/check";
    public static final String COMMU_USER_FOLLOW = "commu/user/follow";
    public static final String LIKE_UGC_VIDEO = "ugc/like";
    public static final String CHECK_UGC_LIKE = "ugc/like/check";
}
