/*
 * Wraps the ad SDK behind the app's AdService interface as one lazily created singleton. Static
 * setters take in the server ad configs, the config-centre values and a back-press hook, and the
 * ad-id lookups read them to resolve ad codes. Each ad format follows the same two steps. A load
 * call builds an AdSlot, requests ads through one cached TTAdNative, and passes results or errors
 * to the caller's listener. A matching bind call then attaches SDK interaction callbacks to the
 * loaded object and shows or renders it. The load methods other than the splash loader return at
 * once, with no callback, when ads are disabled.
 */
package com.jaldalin.lib.oceanengine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.chenenyu.router.Router;
import com.chenenyu.router.template.RouteTable;
import com.fz.ad.http.AdExKt;
import com.fz.ad.http.AdParam;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.fz.ad.request.tt.TTAdManagerHolder;
import com.galbedex.base.views.wb.WebViewDelegate;
import com.galbedex.base.views.widget.dialog.SmDefaultDialog;
import com.galbedex.lib.common.util.AppUtil;
import com.galbedex.lib.common.util.ScreenUtils;
import com.galbedex.lib.common.util.SmLogger;
import com.galbedex.lib.db.entity.AdConfig;
import com.galbedex.lib.db.entity.AdContent;
import com.jaldalin.lib.oceanengine.activity.ADSplashActivity;
import com.jaldalin.lib.oceanengine.dialog.DislikeDialog;
import com.jaldalin.lib.oceanengine.d.ConfigStore;
import com.jaldalin.lib.oceanengine.d.NativeAdCache;

import app.common.api.ServiceLocator;
import app.common.api.ad.AdService;
import lib.lang.annotation.Nullable2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTAD implements AdService {
    private final static String TAG = "TTAD";

    /**
     * Passed as the timeout argument of the splash load in loadSplashAd. If the SDK hits it, the
     * listener's onTimeout runs instead of onSplashAdLoad.
     */
    private final int AD_TIME_OUT = 3000;

    TTAD() {
    }

    /**
     * Server-provided ad configs, set through setAdConfigs and searched by the three-argument
     * getAdId; null until set, and null is handled there as "no configs".
     */
    private static List<AdConfig> netAdConfigs = null;

    @Nullable
    public static List<AdConfig> getNetAdConfigs() {
        return netAdConfigs;
    }

    /**
     * Shared across all load calls; built once by createAdNative and never reset.
     */
    private static TTAdNative mTTAdNative;

    /**
     * Lazily builds the native loader on first use and reuses it afterwards. The application
     * context is passed so the cached instance does not hold whichever activity happened to call
     * first. The app id comes from getTtAdManager, so that config value must already be stored
     * when the first ad load runs.
     */
    private static TTAdNative createAdNative(Context context) {
        if (mTTAdNative == null) {
            TTAdManager ttAdManager = getTtAdManager();
            mTTAdNative = ttAdManager.createAdNative(context.getApplicationContext());
        }

        return mTTAdNative;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, with no
     * explicit locking.
     */
    private static class SingletonHolder {
        static TTAD instance = new TTAD();
    }

    /**
     * Returns the single shared instance typed as the service interface; the constructor is
     * package-private, so other packages must come through here.
     */
    public static AdService getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Registers the splash-ad activity in the router's table, so navigation to that route path
     * opens ADSplashActivity.
     */
    public static void initRouter(Context context) {
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                //splash activity
                String routePathOfSplash = "smweather://sm.galbedex.com/ad/splash";
                map.put(routePathOfSplash, ADSplashActivity.class);
            }
        });
    }

    /**
     * 用户同意隐私协议后初始化头条SDK，并注册网页广告的JS对象
     *
     * @param context
     */
    public static void initSDK(Context context) {

        // The SDK is initialised only after the user has agreed to the privacy terms. If they have
        // not, later loads still reach createAdNative with an uninitialised manager.
        if (FzCalendarPrefUtils.INSTANCE.isAgreePrivacy()) {
            Log.d("adjust_log", "initTTSDK 初始化头条SDK: ");
            TTAdManagerHolder.init(context, "5096691");
        }
        // Registered whether or not the SDK was initialised, so web pages can always find the
        // "android_ad" object.
        WebViewDelegate.addWebViewJavaScriptObject("android_ad", new AdJavaScrip());

    }

    /**
     * Optional hook consulted by notInterceptActivityBack; static, so one listener serves the
     * whole process.
     */
    private static NotInterceptListener onAdNotInterceptActivityListener = null;

    public static void setOnAdNotInterceptActivityListener(NotInterceptListener listener) {
        onAdNotInterceptActivityListener = listener;
    }

    public static void setAdConfigs(@Nullable2 List<AdConfig> configs) {
        netAdConfigs = configs;
    }

    private static boolean sInit = false;

    /**
     * Looks up the "app_id" value through the service locator's ad service; for this class that
     * lookup is getAdId, which reads ConfigStore and yields "" when the key was never set.
     */
    public static TTAdManager getTtAdManager() {
        return TTAdManagerHolder.get(ServiceLocator.getInstance().getAdService().getAdId("app_id"));
    }

    @Override
    public void check(@Nullable2 View view) {

    }

    @Override
    public void initApi(@Nullable2 Context context) {
    }

    @Override
    public void onDestroy(@Nullable2 Context context) {

    }

    @Override
    public void onResume(@Nullable2 Context context) {

    }

    @Override
    public void onPause(@Nullable2 Context context) {

    }

    @Override
    public boolean notInterceptActivityBack(@Nullable2 Activity activity) {
        // With no listener installed the answer is false.
        if (onAdNotInterceptActivityListener != null) {
            return onAdNotInterceptActivityListener.notInterceptActivityBack(activity);
        }

        return false;
    }

    /**
     * 设置配置中心的配置
     *
     * @param key
     * @param value
     */
    @Override
    public void setConfig(@Nullable String key, @Nullable String value) {
        // Stores into the same map that getAdId(String) reads, so values set here take effect for
        // all later lookups, including the app id used by getTtAdManager.
        ConfigStore.getConfigMap().put(key, value);
    }

    /**
     * 根据配置中心获取AdvertCode
     *
     * @return 通过AdvertCodeKey匹配配置中心查询Advertcode，没有查到返回""
     */
    @Override
    public String getAdId(String AdKey) {
        // Missing and empty values both become "", so callers never get null from this overload.
        String adId = ConfigStore.getValue(AdKey);
        return TextUtils.isEmpty(adId) ? "" : adId;
    }

    /**
     * @return 通过自定义Sort和Path查询Advertcode，如果没有查到，再通过AdvertCodeKey根据匹配配置中心查询Advertcode，都没有查到返回""
     */
    @Override
    public @Nullable2 String getAdId(@Nullable String key, @Nullable String value, @Nullable2 String AdvertCodeKey) {
        // Resolution order: first config whose path equals key and whose sort, as a string, equals
        // value; otherwise the config-centre value for AdvertCodeKey; otherwise "". Example:
        // configs [{path "home", sort 2, code "A"}], key "home", value "2" gives "A"; value "3"
        // falls through to ConfigStore.
        String ret = "";


        if (getNetAdConfigs() != null) {
            for (AdConfig adConfig : getNetAdConfigs()) {
                // An empty key never matches, so it goes straight to the fallback.
                if (TextUtils.isEmpty(key) || !key.equals(adConfig.getPath())) {
                    continue;
                }

                // Sort is numeric in the entity, so it is turned into a string before comparing
                // with value; "02" would not match sort 2.
                if (TextUtils.isEmpty(value) || !value.equals(adConfig.getSort() + "")) {
                    continue;
                }

                ret = adConfig.getAdvertcode();
                // First match wins; later configs with the same path and sort are ignored.
                break;
            }
        }

        // Also taken when a matching config has an empty advert code, so an empty code in a server
        // config does not block the config-centre fallback.
        if (TextUtils.isEmpty(ret)) {
            ret = getAdId(AdvertCodeKey);
        }

        return TextUtils.isEmpty(ret) ? "" : ret;
    }

    @Override
    public @Nullable2 AdConfig getAdConfig(@Nullable String advertCode) {
        // Builds a new config from the given code with kind 1 each time; it does not search
        // netAdConfigs.
        AdConfig adConfig = new AdConfig();
        adConfig.setAdvertcode(advertCode);
        adConfig.setKind(1);
        return adConfig;
    }

    /**
     * 它允许使用者请求不同尺寸需求的模板广告
     */
    @Override
    public void loadInteractionExpressAd(@Nullable Activity activity, @Nullable String advertCode, float width, float height, @Nullable InteractionLoadListener listener) {
        if (!AdExKt.getAdEnabled()) {
            return;
        }

        // Uses the shared loader; the activity only supplies its application context the first
        // time.
        TTAdNative mTTAdNative = createAdNative(activity);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(advertCode)
                .setSupportDeepLink(true)
                .setAdCount(1);
        //模版广告需要设置期望模板广告的大小
        if (width > 0) {
            // A positive width sends both given sizes. Otherwise a fixed 300 by 300 is used and
            // height is ignored, e.g. width 0 and height 200 still request 300 by 300.
            builder.setExpressViewAcceptedSize(width, height);
        } else {
            builder.setExpressViewAcceptedSize(300, 300);
        }
        AdSlot adSlot = builder.build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "codeId: " + advertCode + " onError code: " + code + " message: " + message);
                // Results that arrive after the activity stops running are dropped, so the
                // listener gets no callback at all in that case.
                if (AppUtil.isActivityNotRun(activity)) {
                    return;
                }
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "onNativeExpressAdLoad: ");
                if (AppUtil.isActivityNotRun(activity)) {
                    return;
                }
                // An empty result is reported as error code 0 with message "empty", so callers see
                // only onError or onAdLoaded.
                if (ads == null || ads.size() == 0) {
                    if (listener != null) {
                        listener.onError(0, "empty");
                    }
                    return;

                }
                if (listener != null) {
                    listener.onAdLoaded(ads);
                }
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(@Nullable2 Activity activity, @Nullable2 String advertCode, int ttOrientation, FullScreenLoadListener listener) {
        if (!AdExKt.getAdEnabled()) {
            return;
        }

        TTAdNative mTTAdNative = createAdNative(activity);
        // Orientation is passed through unchanged from the caller's ttOrientation; the image and
        // express sizes are fixed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(advertCode)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(ttOrientation)
                .build();

        // Unlike the other loaders, these callbacks do not check whether the activity is still
        // running before reaching the listener.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (listener != null) {
                    listener.onLoaded(ad);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    public void bindFullScreenVideoAd(@Nullable2 Activity activity, Object FScreenVideoAd, FullScreenListener listener) {
        // A missing or wrong-typed ad is reported as a skip, so the caller's flow continues as if
        // the user skipped.
        if (!(FScreenVideoAd instanceof TTFullScreenVideoAd)) {
            if (listener != null) {
                listener.onSkippedVideo();
            }
            return;
        }

        // The interaction listener is attached before showFullScreenVideoAd so close and skip
        // events reach the caller.
        TTFullScreenVideoAd FScreenVideoAd_ = (TTFullScreenVideoAd) FScreenVideoAd;
        FScreenVideoAd_.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            //广告展示
            @Override
            public void onAdShow() {

            }

            //广告展示关闭
            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            //视频播放完成
            @Override
            public void onVideoComplete() {

            }

            //跳过视频
            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            //视频广告点击  Called when a video ad has been clicked.
            @Override
            public void onAdVideoBarClick() {

            }
        });

        FScreenVideoAd_.showFullScreenVideoAd(activity);

    }

    /**
     * 自定义 渲染模板广告
     * 此功能自定义模板广告渲染不需要调用bindAdListener绑定渲染结果
     */
    @Override
    public void bindInteractionExpressAd(@Nullable2 Activity activity, @Nullable2 Object interactionExpressAd, @Nullable InteractionListener listener) {

        // Anything that is not an express ad is treated as dismissed, letting the caller carry on.
        if (!(interactionExpressAd instanceof TTNativeExpressAd)) {
            if (listener != null) {
                listener.onAdDismiss();
            }
            return;
        }

        TTNativeExpressAd interactionExpressAd_ = (TTNativeExpressAd) interactionExpressAd;
        interactionExpressAd_.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                SmLogger.d("InteractionExpressAd广告关闭");
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                SmLogger.d("InteractionExpressAd广告点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                SmLogger.d("InteractionExpressAd广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                SmLogger.d("InteractionExpressAd广告渲染失败");
                if (listener != null) {
                    listener.onRenderFail(view, msg, code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                SmLogger.d("InteractionExpressAd广告渲染成功");
                // The listener's return value decides who shows the ad: true means the caller
                // shows it, false or no listener makes this method show it.
                boolean isShow = false;
                if (listener != null) {
                    isShow = listener.onRenderSuccess(view, width, height);
                }
                if (!isShow) {
                    //返回true Dialog不会自动show,开发者可以在任意时机调用show方法
                    ((TTNativeExpressAd) interactionExpressAd).showInteractionExpressAd(activity);
                }
            }
        });
        // Rendering starts only after the interaction listener is set, so render success or
        // failure reaches it.
        interactionExpressAd_.render();
    }

    @Override
    public void bindDrawFeedAds(@Nullable Activity activity, @Nullable android.widget.FrameLayout mAdContainer, @Nullable Object ad, @Nullable android.widget.TextView tvDownload, @Nullable android.widget.TextView tvTitle) {
        // Only draw-feed ads are bound; anything else returns without touching the views.
        if (!(ad instanceof TTDrawFeedAd)) {
            return;
        }
        TTDrawFeedAd ad_ = (TTDrawFeedAd) ad;
        // The activity, container and both text views must be non-null past this point; each is
        // dereferenced directly.
        ad_.setActivityForDownloadApp(activity);
        //根据需要设置视频播放监听
        ad_.setDrawVideoListener(new TTDrawFeedAd.DrawVideoListener() {
            @Override
            public void onClickRetry() {
            }

            @Override
            public void onClick() {
            }
        });
        // Lets taps pause the video; the pause icon below is drawn from the app resource at size
        // 60.
        ad_.setCanInterruptVideoPlay(true);
        ad_.setPauseIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_video_item_play), 60);
        //1. 获取DrawFeed广告视图
        View adView = ad_.getAdView();
        //2. DrawFeed广告的展示
        mAdContainer.addView(adView);

        // Button and title texts come straight from the ad, replacing whatever the views held.
        tvDownload.setText(ad_.getButtonText());
        tvTitle.setText(ad_.getTitle());

        //3. 设置广告的点击区域和互动监听回调
        List<View> clickViewList = new ArrayList<>();
        // The download text is the normal click area and the title is the creative click area when
        // registering below.
        clickViewList.add(tvDownload);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(tvTitle);
        ad_.registerViewForInteraction(mAdContainer, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });
    }

    @Override
    public void loadDrawFeedAd(@Nullable Context context, @Nullable String advertCode, @Nullable DrawFeedListener listener) {
        if (!AdExKt.getAdEnabled()) {
            return;
        }


        TTAdNative mTTAdNative = createAdNative(context);
        // Asks for three ads per request, at a 1080 by 1920 image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(advertCode)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setAdCount(3)
                .build();

        mTTAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError codeId: " + advertCode + " code: " + code + " message: " + message);
                // The context may be an application context; only an Activity context can be
                // checked and cause the result to be dropped.
                if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                    return;
                }
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                    return;
                }
                // Empty results become error 60000 with a fixed message, matching the other
                // loaders' single error path.
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onError(60000, "广告空");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onDrawFeedAdLoad(ads);
                }
            }
        });
    }

    @Override
    public void loadBannerAd(@Nullable Context context, @Nullable String advertCode, float width, float height, @Nullable
            ExpressLoadListener listener) {
        if (!AdExKt.getAdEnabled()) {
            return;
        }

        // Width arrives in pixels and is converted to dp for the express size, with height sent as
        // 0; the height argument is not part of the slot.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(advertCode)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtils.px2dip(context, width), 0)
                .setImageAcceptedSize(600, 260);// 期望采用大图的图片尺寸
        AdSlot adSlot = builder.build();
        TTAdNative adNative = createAdNative(context);

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            //请求广告的回调 错误
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: code" + code + " message: " + message);
                if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                    return;
                }
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            //请求广告的回调 成功
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "onNativeExpressAdLoad: ");
                if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                    return;
                }


                NativeAdCache adCache = new NativeAdCache();
                if (ads == null || ads.size() == 0) {
                    if (listener != null) {
                        // Empty results become error 60001, the same code loadExpressAd uses.
                        listener.onError(60001, "广告空");
                    }
                    return;
                } else {
                    adCache.setAds(ads);
                }
                if (listener != null) {
                    listener.onNativeExpressAdLoad(ads);
                }


            }
        });
    }

    @Override
    public void loadExpressAd(@Nullable Context context, @Nullable AdParam adParam, float width, float height, @Nullable
            ExpressLoadListener listener) {

        if (!AdExKt.getAdEnabled()) {
            return;
        }

        // A null context returns without any callback, so the caller's listener never hears from
        // this call.
        if (context == null) {
            return;
        }

        // adParam must be non-null here; both the code id and how many ads to request come from
        // it.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getAdsId())
                .setSupportDeepLink(true)
                .setAdCount(adParam.getAdCount())
                .setExpressViewAcceptedSize(ScreenUtils.px2dip(context, width), 0)
                .setImageAcceptedSize(640, 320)// 期望采用大图的图片尺寸
                .build();

        TTAdNative adNative = createAdNative(context);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError codeId: " + adParam.getAdsId() + " code: " + code + " message: " + message);
                if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                    return;
                }
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                    return;
                }
                if (ads == null || ads.size() == 0) {
                    if (listener != null) {
                        listener.onError(60001, "广告空");
                    }
                    return;
                }

                if (listener != null) {
                    listener.onNativeExpressAdLoad(ads);
                }
            }
        });
    }

    @Override
    public void bindAdListener(@Nullable Activity activity, @Nullable AdContent adData, @Nullable ExpressListener listener) {
        // A null or stopped activity, or no ad data, is reported as a render failure with a null
        // view and code 0.
        if (activity == null || AppUtil.isActivityNotRun(activity) || adData == null) {
            if (listener != null) {
                listener.onRenderFail(null, "no ad", 0);
            }
            return;
        }

        // A non-express ad inside the content returns silently, without any listener callback.
        if (!(adData.getAd() instanceof TTNativeExpressAd)) {
            return;
        }


        TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) adData.getAd();
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                SmLogger.d("广告被点击");
                if (listener != null) {
                    listener.onAdClicked(view, type);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                SmLogger.d("广告展示");
                if (listener != null) {
                    listener.onAdShow(view, type);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                SmLogger.i("广告加载失败：" + msg + "，code：" + code);
                if (listener != null) {
                    listener.onRenderFail(view, msg, code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                SmLogger.i("广告onRenderSuccess");
                if (listener != null) {
                    // Passes the ad's own express view rather than the view from the callback, so
                    // the caller adds that view to its layout.
                    listener.onRenderSuccess(ttNativeExpressAd.getExpressAdView(), width, height);
                }
            }
        });

        // Any dislike choice is reported as onDislike, whatever option was picked; show and cancel
        // are ignored.
        ttNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (listener != null) {
                    listener.onDislike();
                }
            }

            @Override
            public void onCancel() {
            }
        });

        // Called last, after both the interaction and dislike callbacks are attached.
        ttNativeExpressAd.render();


    }


    @Override
    public void bindAdListener(@Nullable Activity activity, @Nullable Object nad, @Nullable ExpressListener listener) {


        // Unlike the AdContent overload, a stopped activity returns with no failure callback.
        if (activity == null || AppUtil.isActivityNotRun(activity)) {
            return;
        }

        if (!(nad instanceof TTNativeExpressAd)) {
            return;
        }


        TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) nad;
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onAdClicked(view, type);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onAdShow(view, type);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                SmLogger.i("广告加载失败：" + msg + "，code：" + code);
                if (listener != null) {
                    listener.onRenderFail(view, msg, code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                SmLogger.i("广告onRenderSuccess");
                if (listener != null) {
                    listener.onRenderSuccess(ttNativeExpressAd.getExpressAdView(), width, height);
                }
            }
        });

        // The custom dislike dialog is installed only when the ad offers filter words; otherwise
        // the SDK's own dislike handling stays in place.
        List<FilterWord> words = ttNativeExpressAd.getDislikeInfo().getFilterWords();
        if (words != null && !words.isEmpty()) {
            DislikeDialog dislikeDialog = new DislikeDialog(activity, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    if (listener != null) {
                        listener.onDislike();
                    }
                }
            });
            ttNativeExpressAd.setDislikeDialog(dislikeDialog);
        }

        // Rendering is triggered after the listener and dialog are set, so their callbacks apply
        // to this render.
        ttNativeExpressAd.render();

    }

    @Override
    public void destroyAd(Object nad) {
        // Only express ads are destroyed; every other type, splash included, is left as it is.
        if (nad instanceof TTNativeExpressAd) {
            ((TTNativeExpressAd) nad).destroy();
        } else if (nad instanceof TTSplashAd) {

        }
    }

    @Override
    public void loadSplashAd(
            @Nullable2 Context context
            , @Nullable String advertCode
            , float width
            , float height
            , @Nullable SplashLoadListener listener
    ) {
        // Uses only the code id and a fixed 1080 by 1920 image size; width and height from the
        // caller are not put in the slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(advertCode)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        TTAdNative adNative = createAdNative(context);

        // The three-argument load passes AD_TIME_OUT as the SDK timeout for this request.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "onError code: " + i + " message: " + s);
                // Errors after the activity has stopped are dropped; timeout and load callbacks
                // below are forwarded without that check.
                if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                    return;
                }
                if (listener != null) {
                    listener.onError(i, s);
                }
            }


            @Override
            public void onTimeout() {
                if (listener != null) {
                    listener.onTimeout();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (listener != null) {
                    listener.onLoaded(ad);
                }
            }
        }, AD_TIME_OUT);
    }

    @Override
    public void bindSplashAd(
            @Nullable2 Activity activity
            , @Nullable2 FrameLayout adContainer
            , @Nullable2 Object tTSplashAd
            , @Nullable SplashListener listener
    ) {
        // A missing or wrong-typed ad is treated as a pass, so the splash screen can move on.
        if (!(tTSplashAd instanceof TTSplashAd)) {
            if (listener != null) {
                listener.onPass();
            }
            return;
        }

        TTSplashAd tTSplashAd_ = (TTSplashAd) tTSplashAd;
        View view = tTSplashAd_.getSplashView();
        // The activity must be non-null. When it is finishing, the view is not added and the
        // caller gets onPass at once.
        if (!activity.isFinishing()) {
            adContainer.removeAllViews();
            adContainer.addView(view);
            //开屏广告. 不允许任何sdk进行倒计时
            tTSplashAd_.setNotAllowSdkCountdown();
            // onShown fires right after the view is attached, before the SDK reports its own
            // onAdShow.
            if (listener != null) {
                listener.onShown();
            }
        } else {
            if (listener != null) {
                listener.onPass();
            }
        }


        //设置SplashView的交互监听器
        tTSplashAd_.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

            //开屏广告点击
            @Override
            public void onAdClicked(View view, int i) {
            }

            //开屏广告展示
            @Override
            public void onAdShow(View view, int i) {
            }

            //开屏广告跳过
            @Override
            public void onAdSkip() {
                // Skip and time-over both map to onPass. A caller may therefore get onPass more
                // than once, for example after the finishing branch above.
                if (listener != null) {
                    listener.onPass();
                }
            }

            //开屏广告时间结束
            @Override
            public void onAdTimeOver() {
                if (listener != null) {
                    listener.onPass();
                }
            }
        });


        //交互类型为4（下载类广告）时设置下载监听
        if (tTSplashAd_.getInteractionType() == 4) {
            tTSplashAd_.setDownloadListener(new TTAppDownloadListener() {
                //下载中
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                //下载暂停
                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                //下载失败
                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                }

                //下载完成
                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {


                }

                //安装完成
                @Override
                public void onInstalled(String fileName, String appName) {

                }

                @Override
                public void onIdle() {

                }
            });
        }
    }

    /**
     * Lets the host app decide whether an activity's back press should not be intercepted by the
     * ad flow.
     */
    public interface NotInterceptListener {
        boolean notInterceptActivityBack(@Nullable2 Activity activity);
    }

    /**
     * 激励视频加载
     * 没有拦截时先弹出提示对话框，用户确认观看后再请求广告
     *
     * @param context
     * @param userId     用户id
     * @param advertCode 广告位id
     * @param message    提示对话框的内容
     */
    @Override
    public void loadRewardVideoAd(
            @Nullable Context context
            , @Nullable String userId
            , @Nullable String advertCode
            , @Nullable String message
            , boolean isWatchAD
            , @Nullable RewardLoadListener listener
    ) {
        // isWatchAD is only logged; it does not change the flow below.
        Log.d(TAG, "forceLoad: " + isWatchAD);
        if (!AdExKt.getAdEnabled()) {
            return;
        }
        //创建AdSlot对象,用于传递广告请求参数
        Runnable loadRunnable = new Runnable() {
            // The request is wrapped in a Runnable so it can run later, either from the caller's
            // intercept hook or from the dialog's confirm button.
            @Override
            public void run() {
                // Requests one portrait reward ad with reward name "金币" and amount 1, tagged with
                // the given user id.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(advertCode)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setImageAcceptedSize(1080, 1920)
                        .setExpressViewAcceptedSize(500, 500)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(1)  //奖励的数量
                        .setUserID(userId)//用户id
                        .setOrientation(1) // 视频播放方向：竖屏
                        .build();
                //请求广告
                createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    //请求广告失败
                    @Override
                    public void onError(int i, String s) {
                        Log.d(TAG, "onError: code" + i + " message: " + s);
                        if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                            return;
                        }
                        if (listener != null) {
                            listener.onError(i, s);
                        }
                    }

                    //广告物料缓存完成
                    @Override
                    public void onRewardVideoCached() {
                    }

                    //广告物料缓存完成
                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                    }

                    //广告加载完成
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        if (context instanceof Activity && AppUtil.isActivityNotRun((Activity) context)) {
                            return;
                        }
                        if (listener != null) {
                            listener.onLoaded(ad);
                        }
                    }
                });
            }
        };
        // If the listener returns true from intercept, it takes ownership of the runnable and must
        // run it itself; no dialog is shown.
        if (listener != null && listener.intercept(loadRunnable)) {
            return;
        }
        // The context must be non-null here; it builds the dialog and supplies the confirm button
        // text.
        new SmDefaultDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.msg_watch), new SmDefaultDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before loading starts, so load results arrive
                        // with no dialog on screen. Cancel does nothing and sends no callback.
                        loadRunnable.run();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void bindRewardVideo(@Nullable2 Activity activity, @Nullable Object Obj, @Nullable RewardListener listener) {

        // A missing or wrong-typed ad is reported as a video error.
        if (!(Obj instanceof TTRewardVideoAd)) {
            if (listener != null) {
                listener.onVideoError();

            }
            return;
        }

        TTRewardVideoAd rewardVideoAd = (TTRewardVideoAd) Obj;

        //设置广告互动监听回调
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Per-show flag, set by a successful reward verification and read when the ad closes.
            private boolean rewarded;

            //广告展示
            @Override
            public void onAdShow() {
            }

            //广告的下载bar点击回调
            @Override
            public void onAdVideoBarClick() {
            }

            //广告关闭，已获得奖励时才回调通过
            @Override
            public void onAdClose() {
                // Closing before a positive verification sends nothing, so the caller gets onPass
                // only when the reward was granted.
                if (rewarded) {
                    if (listener != null) {
                        listener.onPass();
                    }
                }
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {

            }

            //视频播放失败回调
            @Override
            public void onVideoError() {
                if (listener != null) {
                    listener.onVideoError();
                }
            }

            //奖励校验回调
            @Override
            public void onRewardVerify(boolean result, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                // A failed verification leaves the flag as it was; it never clears an earlier
                // success.
                if (result) {
                    rewarded = true;
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        });


        // 设置监听,接收下载状态回调
        rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            //开始下载或者继续下载
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            //暂停
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            //下载失败
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            //下载成功
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // A finished download also counts as a pass, independent of the reward flag, so
                // onPass can fire here and again on close.
                if (listener != null) {
                    listener.onPass();
                }
            }

            //成功安装
            @Override
            public void onInstalled(String fileName, String appName) {


            }

            @Override
            public void onIdle() {
            }
        });

        // Shown only after both listeners are attached, so no early reward or download event is
        // missed.
        rewardVideoAd.showRewardVideoAd(activity);

    }

}
