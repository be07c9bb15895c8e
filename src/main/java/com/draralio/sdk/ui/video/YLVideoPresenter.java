/*
 * Connects the video fragment to YLVideoModel and the ad engines. initIntentData reads the media
 * and the comment flag from the fragment arguments. initData then creates the ad engines, tells
 * the fragment they exist and starts the model requests, whose results come back through the
 * on-callbacks and reach the fragment via doUITask. Clicks in the header view are dispatched to
 * comment, like, share, follow or provider-detail handlers, which also report user events.
 */
package com.draralio.sdk.ui.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.common.event.YLEventEngine;
import com.draralio.sdk.common.ui.mvp.YLPresenter;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.Provider;
import com.draralio.sdk.data.user.YLUser;
import com.draralio.sdk.reprotlib.ReporterEngine;
import com.draralio.sdk.reprotlib.body.UserEvent;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.ui.comment.list.CommentDialog;
import com.draralio.sdk.ui.configs.FeedConfig;
import com.draralio.sdk.ui.configs.PlayerConfig;
import com.draralio.sdk.ui.cp.CpDetailActivity;
import com.draralio.sdk.ui.event.FollowEvent;
import com.draralio.sdk.ui.event.FollowListEvent;
import com.draralio.sdk.uibase.ui.widget.LoadingView;
import com.draralio.sdk.ylad.constant.YLAdConstants;
import com.draralio.sdk.ylad.engine.IYLAdEngine;
import com.draralio.sdk.ylad.manager.YLAdManager;
import com.draralio.sdk.ylad.service.AdConfigService;

import java.util.List;

public class YLVideoPresenter extends YLPresenter<YLVideoFragment, YLVideoModel> {

    /**
     * listAdManager only handles ads in the related list, while adManager is bound to the player
     * container and owns the page and player ad engines.
     */
    private YLAdManager adManager, listAdManager;
    boolean showComment;
    /**
     * The pre, post and pause engines stay null when no config exists for them, so their getters
     * can return null.
     */
    private IYLAdEngine coolAdEngine, bannerAdEngine, bottomBanner, interAdEngine, pauseAdEngine, preAdEngine, postAdEngine;

    @Override
    protected void initIntentData() {
        super.initIntentData();
        doUITask(new Runnable() {
            @Override
            public void run() {
                // Arguments may be absent; then no media is set and showComment stays false.
                Bundle argument = ui.get().getArguments();
                if(argument != null){
                    Object obj = argument.getSerializable("data");
                    if(obj instanceof MediaInfo){
                        setCurrentMedia((MediaInfo) obj);
                    }
                    showComment = argument.getBoolean("show_comment");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        doUITask(new Runnable() {
            @Override
            public void run() {
                listAdManager = YLAdManager.with(ui.get());
                adManager = YLAdManager.with(ui.get());
                ViewGroup playerContainer = (ViewGroup) ui.get().rootLayout.findViewById(R.id.feed_player_container_inner);

                // playerContainer returns the manager used by the following getEngine calls, so it
                // is reassigned before any engine is created.
                adManager = adManager.playerContainer(playerContainer);
                coolAdEngine = adManager.getEngine(YLAdConstants.AdName.COLL, "");
                coolAdEngine.request(ui.get().getCoolContainer());

                bannerAdEngine = adManager.getEngine(YLAdConstants.AdName.BANNER, "");
                bannerAdEngine.request(ui.get().getBannerContainer());

                bottomBanner = adManager.getEngine(YLAdConstants.AdName.EXPRESS_BANNER, "");
                bottomBanner.request(ui.get().getBottomBannerContainer());

                interAdEngine = adManager.getEngine(YLAdConstants.AdName.PLAYER_INTERSTITIAL,"");
                interAdEngine.request(ui.get().getInterAdContainer());

                // These three engines are created only when AdConfigService has a config for their
                // name; they are not requested here, and the fragment reads them through the
                // getters.
                if(AdConfigService.service.getAdConfig(YLAdConstants.AdName.PRE_PLAYER.value) != null){
                    preAdEngine = adManager.getEngine(YLAdConstants.AdName.PRE_PLAYER, "");
                }

                if(AdConfigService.service.getAdConfig(YLAdConstants.AdName.POST_PLAYER.value) != null){
                    postAdEngine = adManager.getEngine(YLAdConstants.AdName.POST_PLAYER, "");
                }

                if(AdConfigService.service.getAdConfig(YLAdConstants.AdName.PAUSE_PLAYER.value) != null){
                    pauseAdEngine = adManager.getEngine(YLAdConstants.AdName.PAUSE_PLAYER, "");
                }

                // The fragment is told the engines exist before requestData starts loading the
                // media and the related list.
                ui.get().onAdEngineCreate();
                requestData();

                // showComment is true here, so onCommentClick gets false and opens the comment
                // dialog directly, skipping the host's comment callbacks.
                if(showComment){
                    onCommentClick(!showComment);
                }
            }
        });
    }

    /**
     * Used after detail loads, after checkLike answers and after each local like toggle.
     */
    void onCpInfoUpdate(final MediaInfo mediaInfo){
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().updateCpInfo(mediaInfo);
            }
        });
    }

    void updateFollow(final Provider provider){
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().updateFollow(provider);
            }
        });
    }

    /**
     * Posts a FollowEvent carrying the provider, then a FollowListEvent, through YLEventEngine for
     * listeners; in this code it is called only from the model's follow onSuccess.
     */
    void onFollowSuccess(Provider provider){
        showToast("关注成功");
        FollowEvent followEvent = new FollowEvent();
        followEvent.setProvider(provider);
        YLEventEngine.getDefault().post(followEvent);
        // 关注cp飘加关注列表更新
        FollowListEvent followListEvent = new FollowListEvent();
        YLEventEngine.getDefault().post(followListEvent);

    }

    void onRelateListLoaded(){
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().notifyRelateListChanged();
            }
        });
    }

    void onRelateListEmpty(){
        ui.get().upDateLoadingState(LoadingView.Type.NODATA);
    }

    void onRelateListError(String errMsg){
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().upDateLoadingState(LoadingView.Type.NONET);
            }
        });
    }

    void onDetailError(String errMsg){

    }

    /**
     * Dispatches on v.getId(); views with other ids do nothing.
     */
    void onHeadViewClick(final View v, int id){
        doUITask(new Runnable() {
            @Override
            public void run() {
                if (v.getId() == R.id.ui_video_cp_h) {
                    onCpHeadClick();
                } else if (v.getId() == R.id.layout_comment) {
                    onCommentClick(true);
                } else if (v.getId() == R.id.layout_praise) {
                    onLikeClick();
                } else if (v.getId() == R.id.layout_share) {
                    onShareClick(v);
                } else if (v.getId() == R.id.bt_video_follow) {
                    onFollowClick();
                }
            }
        });
    }

    /**
     * shouldCalldBack true means a user click: the host's comment callback is notified, and if its
     * onCommentShow returns true the host shows comments itself and the built-in dialog is
     * skipped.
     */
    private void onCommentClick(boolean shouldCalldBack){
        if(shouldCalldBack){
            if(FeedConfig.getInstance().getCommentCallback() != null && getCurrentMedia() != null){
                FeedConfig.getInstance().getCommentCallback().onCommentClick(getCurrentMedia().getVideo_id());
            }
            if(FeedConfig.getInstance().getCommentCallback() != null
                && getCurrentMedia() != null
                && FeedConfig.getInstance().getCommentCallback().onCommentShow(getCurrentMedia().getVideo_id()))  return;
        }
        // Without a fragment manager the dialog cannot be shown, so nothing is reported either.
        if(ui.get().getFragmentManager() == null) return;
        if(getCurrentMedia() != null){
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_COMMENT, getCurrentMedia().getProvider().getId(), getCurrentMedia().getVideo_id(), 0);
            CommentDialog.newInstance(getCurrentMedia().getVideo_id(), PlayerConfig.getInstance().getCommentType().getValue(), 0)
                    .show(ui.get().requireFragmentManager(), CommentDialog.class.getSimpleName());
        }
    }

    private void onCpHeadClick() {
        if(getCurrentMedia() != null){
            CpDetailActivity.start(ui.get().getActivity(), getCurrentMedia().getProvider(), 1);
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_CP, getCurrentMedia().getProvider().getId(), getCurrentMedia().getVideo_id(), 0);
        }
    }

    /**
     * model.followCp may ignore the tap, for example while a request is pending or when there is
     * no provider id, but the click is still reported.
     */
    private void onFollowClick() {
        model.followCp();
        if(getCurrentMedia() != null && getCurrentMedia().getProvider() != null){
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_FOLLOW, getCurrentMedia().getProvider().getId(), getCurrentMedia().getVideo_id(), 1);
        }
    }

    /**
     * The host's like callback receives the state the tap will produce, the negation of the
     * current isLike.
     */
    private void onLikeClick() {
        if(FeedConfig.getInstance().getLikeCallback() != null && getCurrentMedia() != null){
            FeedConfig.getInstance().getLikeCallback().onLike(getCurrentMedia().getVideo_id(), !getCurrentMedia().isLike());
        }
        if(getCurrentMedia() == null) return;
        // likeVideo runs before the local toggle, so it sends the old state as is_del.
        if(YLUser.getInstance().isLogin()){
            model.likeVideo(getCurrentMedia());
        }
        // The count and flag are flipped locally whatever the login state; for example liked with
        // 10 likes becomes unliked with 9.
        if (getCurrentMedia().isLike()){
            int count = getCurrentMedia().getLike_num() - 1;
            getCurrentMedia().setLike_num(count);
            getCurrentMedia().setIsLike(0);
            onCpInfoUpdate(getCurrentMedia());
        }else {
            int count = getCurrentMedia().getLike_num()+1;
            getCurrentMedia().setLike_num(count);
            getCurrentMedia().setIsLike(1);
            onCpInfoUpdate(getCurrentMedia());
        }

        if(getCurrentMedia() != null){
            // After the toggle, (isLike + 1) % 2 turns a new like (1) into 0 and an unlike (0)
            // into 1.
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_LIKE, getCurrentMedia().getProvider().getId(), getCurrentMedia().getVideo_id(), (getCurrentMedia().getIsLike() + 1) % 2);
        }
    }

    private void onShareClick(View v) {
        if(PlayerConfig.getInstance().getShareCallback() != null) {
            PlayerConfig.getInstance().getShareCallback().onShare(v.getContext(), getCurrentMedia());
        }
        if(getCurrentMedia() != null){
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_SHARE, getCurrentMedia().getProvider().getId(), getCurrentMedia().getVideo_id(), 0);
        }
    }

    MediaInfo getCurrentMedia() {
        return model.currentMediaInfo();
    }

    void setCurrentMedia(MediaInfo mediaInfo){
        model.setMediaInfo(mediaInfo);
    }

    List getRelateList(){
        return model.getRelateList();
    }

    /**
     * Resets and re-requests the three container ads; the interstitial and the player ads are left
     * as they are.
     */
    public void onNewIntent() {
        if(coolAdEngine != null){
            coolAdEngine.reset();
            coolAdEngine.request(ui.get().getCoolContainer());
        }

        if(bannerAdEngine != null){
            bannerAdEngine.reset();
            bannerAdEngine.request(ui.get().getBannerContainer());
        }

        if(bottomBanner != null) {
            bottomBanner.reset();
            bottomBanner.request(ui.get().getBottomBannerContainer());
        }
    }

    /**
     * All four steps use the same current media; the model's detail and related requests return
     * early when it is null.
     */
    void requestData(){
        ui.get().loadCoverImage(model.currentMediaInfo());
        model.requestDetail(model.currentMediaInfo());
        model.checkLike(model.currentMediaInfo());
        model.requestRelateList(model.currentMediaInfo());

    }

    // 只要有合集信息就显示合集icon
    boolean hasAlbum(){
        return model.currentMediaInfo() != null && model.currentMediaInfo().getAlbumInfo() != null;
    }

    /**
     * The manager is reset before inserting, so relate ads from an earlier list are not kept;
     * nothing happens until initData has created listAdManager.
     */
    void dealAd(final List relateList){
        doUITask(new Runnable() {
            @Override
            public void run() {
                if(listAdManager != null){
                    listAdManager.reset();
                    listAdManager.insertEngineByName(YLAdConstants.AdName.RELATE, relateList);
                }
            }
        });
    }

    /**
     * Null when no pre-player ad config existed when initData ran.
     */
    public IYLAdEngine getPreAdEngine(){
        return preAdEngine;
    }

    public IYLAdEngine getPostAdEngine(){
        return postAdEngine;
    }

    public IYLAdEngine getPauseAdEngine(){
        return pauseAdEngine;
    }
}
