// Stand-in for the short-video content SDK (com.draralio.sdk): the player page's settings. The app
// sets no share hook; comments are of the SDK's normal kind.
package com.draralio.sdk.ui.configs;

import android.content.Context;

import com.draralio.sdk.data.entity.MediaInfo;

public class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();
    private ShareCallback shareCallback;

    public enum CommentType {
        NORMAL(0);

        private final int value;

        CommentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ShareCallback {
        void onShare(Context context, MediaInfo mediaInfo);
    }

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }

    public CommentType getCommentType() {
        return CommentType.NORMAL;
    }

    public ShareCallback getShareCallback() {
        return shareCallback;
    }
}
