// Stand-in for the short-video content SDK (com.draralio.sdk): a video of its lists.
package com.draralio.sdk.data.entity;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    private String video_id;
    private String title;
    private String image;
    private String create_time;
    private String share_url;
    private Provider provider;
    private int like_num;
    private int isLike;
    private Serializable albumInfo;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public boolean isLike() {
        return isLike == 1;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public Serializable getAlbumInfo() {
        return albumInfo;
    }
}
