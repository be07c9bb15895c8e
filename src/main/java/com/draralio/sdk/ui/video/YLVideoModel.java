/*
 * Fetches data for a single video and keeps the state the video screen shows: the current
 * MediaInfo, its related-video list and its provider's follow status. The presenter sets the
 * current media first, then calls requestDetail, checkLike and requestRelateList. Each network
 * callback writes into the current media or the shared list and reports back through presenter
 * methods. requestDetail chains into checkFollow once the provider is known. followCp and
 * likeVideo send user actions, and followCp updates the UI before the server answers.
 */
package com.draralio.sdk.ui.video;

import android.text.TextUtils;

import com.draralio.sdk.common.net.BaseEntity;
import com.draralio.sdk.common.net.YLCommonRequest;
import com.draralio.sdk.common.ui.mvp.YLModel;
import com.draralio.sdk.common.util.MemoryCache;
import com.draralio.sdk.data.entity.CpIsFollowEntity;
import com.draralio.sdk.data.entity.MediaDetail;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.entity.Provider;
import com.draralio.sdk.data.entity.UgcIsLike;
import com.draralio.sdk.data.net.Path;
import com.draralio.sdk.data.net.Urls;
import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.data.user.YLUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YLVideoModel extends YLModel<YLVideoPresenter> {

    /**
     * This is the same list instance for the model's whole life; it is refilled in place, so the
     * reference the UI got from getRelateList keeps showing current entries.
     */
    private List relateList = new ArrayList();
    /**
     * The video the screen currently shows; detail, like and follow results are written onto this
     * object.
     */
    private MediaInfo currentMedia;
    /**
     * True while a logged-in follow request is in flight, so repeated taps in followCp are ignored
     * until onSuccess or onError clears it.
     */
    boolean followRequest = false;

    void requestDetail(final MediaInfo mediaInfo){

        if(mediaInfo == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mediaInfo.getVideo_id());
        requestData(Urls.getCommonUrl(Path.VIDEO_DETAIL), params, new YLCallBack<MediaDetail>() {
            @Override
            public void onSuccess(MediaDetail mediaDetail) {
                // Detail fields are copied onto currentMedia rather than replacing it, so the
                // object held by the presenter and UI stays the same.
                currentMedia.setProvider(mediaDetail.getProvider());
                currentMedia.setTitle(mediaDetail.getTitle());
                currentMedia.setImage(mediaDetail.getImage());
                currentMedia.setCreate_time(mediaDetail.getCreate_time());
                currentMedia.setShare_url(mediaDetail.getShare_url());
                presenter.onCpInfoUpdate(currentMedia);
                // Follow status can only be checked once the detail has supplied the provider.
                checkFollow(currentMedia.getProvider());
            }

            @Override
            public void onError(int code, String message, String errMsg) {
                presenter.onDetailError(errMsg);
            }
        });
    }

    void requestRelateList(final MediaInfo mediaInfo){
        if(mediaInfo==null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mediaInfo.getVideo_id());
        requestData(Urls.getStaticUrl(Path.VIDEO_RELATE), params, new YLCallBack<MediaList>() {
            @Override
            public void onSuccess(MediaList mediaList) {
                // A null response, null data or an empty list all count as no related videos.
                if(mediaList == null || mediaList.getData() == null || mediaList.getData().isEmpty()){
                    presenter.onRelateListEmpty();
                } else {
                    // Old entries are dropped before adding, so a second load does not append
                    // copies of earlier results.
                    if(!relateList.isEmpty()) relateList.clear();
                    relateList.addAll(mediaList.getData());
                    presenter.dealAd(relateList);
                    presenter.onRelateListLoaded();
                }
            }

            @Override
            public void onError(int code, String message, String errMsg) {
                presenter.onRelateListError(errMsg);
            }
        });
    }

    void checkFollow(Provider provider){
        if(provider != null && !TextUtils.isEmpty(provider.getId())){
            // Logged-out users get the follow state kept locally in MemoryCache, the same cache
            // followCp writes to.
            if(!YLUser.getInstance().isLogin()){
                provider.setFollowd(MemoryCache.getInstance().isFollowd(provider.getId()));
                presenter.updateFollow(provider);
            }else{
                Map<String, String> map = new HashMap<>();
                map.put("ids",provider.getId());
                map.put("user_hash", YLUser.getInstance().getUserHash());
                requestData(Urls.getCommonUrl(Path.COMMU_USER_CHECK_FOLLOW), map, new YLCallBack<CpIsFollowEntity>() {
                    @Override
                    public void onSuccess(CpIsFollowEntity isFollowEntity) {
                        // Only the first cp entry is read, since a single id is sent; islike of 1
                        // means followed, and an empty list leaves the provider unchanged.
                        if(isFollowEntity.isOk() && isFollowEntity.getData().cp.size()>0){
                            provider.setFollowd(isFollowEntity.getData().cp.get(0).islike == 1);
                            presenter.updateFollow(provider);
                        }
                    }

                    @Override
                    public void onError(int code, String message, String errMsg) {}
                });
            }

        }
    }

    void followCp(){
        if(currentMedia ==null || currentMedia.getProvider() == null || TextUtils.isEmpty(currentMedia.getProvider().getId())) return;
        // A second tap while a request is pending returns here without flipping the state again.
        if(followRequest) return;
        followRequest = true;
        final Provider provider = currentMedia.getProvider();
        // Captures the state before the toggle: 1 when the provider was followed, so the request
        // unfollows, and 0 when it was not.
        final int del = provider.isFollowd() ? 1: 0;

        // The flip is shown and cached at once, before any server reply.
        provider.setFollowd(!provider.isFollowd());
        presenter.updateFollow(provider);
        // 添加到关注缓存
        MemoryCache.getInstance().put(provider.getId(), provider);

        if(YLUser.getInstance().isLogin()){
            Map<String, String> map = new HashMap<>();
            map.put("id", provider.getId());
            map.put("is_del", del + "");
            map.put("user_hash", YLUser.getInstance().getUserHash());
            YLCommonRequest.request.requestGet(Urls.getCommonUrl(Path.COMMU_USER_FOLLOW), map, new YLCallBack<BaseEntity>() {
                @Override
                public void onError(int code, String message, String errMsg) {
                    // The guard is released and the local flip is undone.
                    followRequest = false;
                    // del == 1 means the provider was followed before the tap, so this restores
                    // exactly the earlier state; for example followed, tap, error gives followed
                    // again.
                    provider.setFollowd(del == 1);
                    presenter.updateFollow(provider);
                    MemoryCache.getInstance().put(provider.getId(), provider);
                }

                @Override
                public void onSuccess(BaseEntity baseEntity) {
                    followRequest = false;
                    presenter.onFollowSuccess(provider);
                }
            });
        } else {
            // Without login no request is sent; the toggle lives only in MemoryCache, which
            // checkFollow reads for logged-out users.
            followRequest = false;
        }
    }

    void likeVideo(MediaInfo mediaInfo){
        if(YLUser.getInstance().isLogin()){
            Map<String, String> map = new HashMap<>();
            map.put("id", mediaInfo.getVideo_id());
            // is_del carries the like state from before the presenter toggles it, so a currently
            // liked video sends 1 and removes the like; both callbacks are empty, so the server
            // result never changes the local count.
            map.put("is_del", mediaInfo.getIsLike()+"");
            map.put("user_hash", YLUser.getInstance().getUserHash());
            requestData(Urls.getCommonUrl(Path.LIKE_UGC_VIDEO), map, new YLCallBack<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity baseEntity) {
                }

                @Override
                public void onError(int code, String message, String errMsg) {
                }
            });
        }
    }

    void checkLike(final MediaInfo info){
        if(!YLUser.getInstance().isLogin()){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("ids", info.getVideo_id());
        map.put("user_hash", YLUser.getInstance().getUserHash());
        requestData(Urls.getCommonUrl(Path.CHECK_UGC_LIKE), map, new YLCallBack<UgcIsLike>() {
            @Override
            public void onSuccess(UgcIsLike ugcIsLike) {
                if(ugcIsLike.getData().video.isEmpty()){
                    return;
                }
                // A reply for a video that is no longer current is dropped so it cannot overwrite
                // the new video's like state.
                if(info.equals(currentMedia)){
                    info.setIsLike(ugcIsLike.getData().video.get(0).islike);
                    presenter.onCpInfoUpdate(info);
                }

            }

            @Override
            public void onError(int code, String message, String errMsg) {

            }
        });
    }

    MediaInfo currentMediaInfo(){
        return currentMedia;
    }

    void setMediaInfo(MediaInfo mediaInfo){
        this.currentMedia = mediaInfo;
    }

    List getRelateList(){
        if(relateList == null) relateList = new ArrayList();
        return relateList;
    }

}
