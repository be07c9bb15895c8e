package app.common.api.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fz.ad.http.AdParam;
import com.galbedex.lib.db.entity.AdConfig;
import com.galbedex.lib.db.entity.AdContent;

import java.util.List;

import app.common.api.ApiInitializer;

/**
 * The ad engine the app asks for its ads (ServiceLocator hands it out). Each kind of ad is loaded
 * with a load call, whose listener gets the SDK's ad objects, and then shown with the matching
 * bind call.
 */
public interface AdService extends ApiInitializer {

    void check(View view);

    void onDestroy(Context context);

    void onResume(Context context);

    void onPause(Context context);

    /** True when a back press on the activity is to pass without an ad. */
    boolean notInterceptActivityBack(Activity activity);

    /** Stores a value of the config center (ad ids by key). */
    void setConfig(String key, String value);

    /** The ad id stored under the key, or "". */
    String getAdId(String adKey);

    /** The ad code of the net ad config with this path and sort, else the one under advertCodeKey, or "". */
    String getAdId(String path, String sort, String advertCodeKey);

    AdConfig getAdConfig(String advertCode);

    void loadInteractionExpressAd(Activity activity, String advertCode, float width, float height,
            InteractionLoadListener listener);

    void bindInteractionExpressAd(Activity activity, Object interactionExpressAd, InteractionListener listener);

    void loadFullScreenVideoAd(Activity activity, String advertCode, int orientation, FullScreenLoadListener listener);

    void bindFullScreenVideoAd(Activity activity, Object fullScreenVideoAd, FullScreenListener listener);

    void loadDrawFeedAd(Context context, String advertCode, DrawFeedListener listener);

    void bindDrawFeedAds(Activity activity, FrameLayout adContainer, Object ad, TextView tvDownload, TextView tvTitle);

    void loadBannerAd(Context context, String advertCode, float width, float height, ExpressLoadListener listener);

    /** Loads adParam.adCount feed express ads, width in pixels. */
    void loadExpressAd(Context context, AdParam adParam, float width, float height, ExpressLoadListener listener);

    /** Loads feed express ads for a width in whole pixels. */
    default void loadExpressAd(Context context, AdParam adParam, int width, float height, AdLoadListener listener) {
        loadExpressAd(context, adParam, (float) width, height, (ExpressLoadListener) listener);
    }

    void bindAdListener(Activity activity, AdContent adData, ExpressListener listener);

    /** Renders a loaded express ad; the listener hears of its render, show, clicks and dislike. */
    void bindAdListener(Activity activity, Object ad, ExpressListener listener);

    /** Renders a loaded express ad for a listener that only needs to hear of its render and show. */
    default void bindAdListener(Activity activity, Object ad, BindAdListener listener) {
        bindAdListener(activity, ad, new ExpressListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                listener.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                listener.onAdFailed(code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                listener.onRenderSuccess();
            }

            @Override
            public void onDislike() {
            }
        });
    }

    void destroyAd(Object ad);

    void loadSplashAd(Context context, String advertCode, float width, float height, SplashLoadListener listener);

    void bindSplashAd(Activity activity, FrameLayout adContainer, Object splashAd, SplashListener listener);

    /**
     * Loads a reward video for the user; unless the listener intercepts the load, a dialog with the
     * message asks first.
     */
    void loadRewardVideoAd(Context context, String userId, String advertCode, String message, boolean isWatchAD,
            RewardLoadListener listener);

    void bindRewardVideo(Activity activity, Object rewardVideoAd, RewardListener listener);

    interface InteractionLoadListener {
        void onError(int code, String message);

        void onAdLoaded(List<?> ads);
    }

    interface InteractionListener {
        void onAdDismiss();

        void onRenderFail(View view, String msg, int code);

        /** True when the listener shows the ad itself. */
        boolean onRenderSuccess(View view, float width, float height);
    }

    interface FullScreenLoadListener {
        void onError(int code, String message);

        void onLoaded(Object ad);
    }

    interface FullScreenListener {
        void onAdClose();

        void onSkippedVideo();
    }

    interface DrawFeedListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<?> ads);
    }

    interface ExpressLoadListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<?> ads);
    }

    interface AdLoadListener extends ExpressLoadListener {
    }

    interface ExpressListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onDislike();
    }

    interface ExpressAdListener extends ExpressListener {
    }

    interface BindAdListener {
        void onAdFailed(int code, String msg);

        void onAdShow();

        void onRenderSuccess();
    }

    interface SplashLoadListener {
        void onError(int code, String message);

        void onTimeout();

        void onLoaded(Object ad);
    }

    interface SplashListener {
        void onPass();

        void onShown();
    }

    interface RewardLoadListener {
        void onError(int code, String message);

        void onLoaded(Object ad);

        /** True when the caller runs the load itself (or not at all) instead of the confirm dialog. */
        boolean intercept(Runnable load);
    }

    interface RewardListener {
        void onPass();

        void onVideoError();
    }
}
