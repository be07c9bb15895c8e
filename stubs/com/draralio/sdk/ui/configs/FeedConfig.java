// Stand-in for the short-video content SDK (com.draralio.sdk): the host's hooks into the feed. The
// app sets none, so the SDK shows comments and likes by itself.
package com.draralio.sdk.ui.configs;

public class FeedConfig {
    private static final FeedConfig INSTANCE = new FeedConfig();
    private CommentCallback commentCallback;
    private LikeCallback likeCallback;

    public interface CommentCallback {
        void onCommentClick(String videoId);

        /** True when the host shows the comments itself. */
        boolean onCommentShow(String videoId);
    }

    public interface LikeCallback {
        void onLike(String videoId, boolean like);
    }

    public static FeedConfig getInstance() {
        return INSTANCE;
    }

    public CommentCallback getCommentCallback() {
        return commentCallback;
    }

    public LikeCallback getLikeCallback() {
        return likeCallback;
    }
}
