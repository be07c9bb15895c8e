// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk: the manager, the loader and the
// ads it hands out. Every ad is a plain view labelled with its code id; answers come on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class StandInAds {
    /** Pangle's error for a code id it does not know. */
    static final int ERROR_CODE_ID = 40006;
    static final long SPLASH_MILLIS = 5000;
    static final long VIDEO_MILLIS = 5000;
    /** Interaction type 3: the ad opens a landing page (no download). */
    static final int LANDING_PAGE = 3;

    private StandInAds() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }

    static TextView label(Context context, String text, int color) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.DKGRAY);
        v.setBackgroundColor(color);
        return v;
    }

    /** A plain ad view: the body, and a corner button with the given tag and text. */
    static FrameLayout adView(Context context, String text, String buttonTag, String buttonText,
            View.OnClickListener onBody, View.OnClickListener onButton) {
        FrameLayout root = new FrameLayout(context);
        TextView body = label(context, text, 0xFFE0E0E0);
        body.setOnClickListener(onBody);
        root.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView button = label(context, buttonText, 0xFFBDBDBD);
        button.setTag(buttonTag);
        button.setOnClickListener(onButton);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    /**
     * shown runs once, at the first attach to a window, because the listener removes itself.
     */
    static void onShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static final class Manager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new Native(context);
        }

        @Override
        public String getSDKVersion() {
            // A fixed string; the real manager reports its own build.
            return "4.0.0.0-standin";
        }
    }

    static final class Native implements TTAdNative {
        private final Context context;

        Native(Context context) {
            this.context = context;
        }

        private static boolean invalid(AdSlot slot) {
            return slot == null || TextUtils.isEmpty(slot.getCodeId());
        }

        private static int count(AdSlot slot) {
            return Math.max(1, slot.getAdCount());
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeOut) {
            // timeOut is ignored; the answer always comes on a later turn of the main loop.
            post(() -> {
                if (invalid(slot)) {
                    listener.onError(ERROR_CODE_ID, "code id is empty");
                } else {
                    listener.onSplashAdLoad(new Splash(context, slot));
                }
            });
        }

        @Override
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            express(slot, listener, true);
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            express(slot, listener, false);
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            express(slot, listener, false);
        }

        private void express(AdSlot slot, NativeExpressAdListener listener, boolean interstitial) {
            post(() -> {
                if (invalid(slot)) {
                    listener.onError(ERROR_CODE_ID, "code id is empty");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 1; i <= count(slot); i++) {
                    ads.add(new Express(context, slot, interstitial, i));
                }
                listener.onNativeExpressAdLoad(ads);
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            post(() -> {
                if (invalid(slot)) {
                    listener.onError(ERROR_CODE_ID, "code id is empty");
                    return;
                }
                Video ad = new Video(slot);
                listener.onFullScreenVideoAdLoad(ad);
                // Both cached callbacks fire at once; nothing is downloaded.
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            post(() -> {
                if (invalid(slot)) {
                    listener.onError(ERROR_CODE_ID, "code id is empty");
                    return;
                }
                Video ad = new Video(slot);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
            post(() -> {
                if (invalid(slot)) {
                    listener.onError(ERROR_CODE_ID, "code id is empty");
                    return;
                }
                List<TTDrawFeedAd> ads = new ArrayList<>();
                for (int i = 1; i <= count(slot); i++) {
                    ads.add(new Feed(context, slot, i));
                }
                listener.onDrawFeedAdLoad(ads);
            });
        }

        @Override
        public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
            post(() -> {
                if (invalid(slot)) {
                    listener.onError(ERROR_CODE_ID, "code id is empty");
                    return;
                }
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 1; i <= count(slot); i++) {
                    ads.add(new Feed(context, slot, i));
                }
                listener.onFeedAdLoad(ads);
            });
        }
    }

    static final class Express implements TTNativeExpressAd {
        private final Context context;
        private final AdSlot slot;
        private final boolean interstitial;
        private final int index;
        private View view;
        private ExpressAdInteractionListener listener;
        private TTDislikeDialogAbstract dislikeDialog;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;
        private Dialog window;

        Express(Context context, AdSlot slot, boolean interstitial, int index) {
            this.context = context;
            this.slot = slot;
            this.interstitial = interstitial;
            this.index = index;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return LANDING_PAGE;
        }

        @Override
        public void render() {
            // Rendering always succeeds here, and onRenderSuccess is skipped if no listener is set
            // yet.
            post(() -> {
                view = adView(context, "广告 " + slot.getCodeId() + " #" + index, "close", "×",
                        v -> {
                            if (listener != null) listener.onAdClicked(view, LANDING_PAGE);
                        },
                        v -> close());
                onShown(view, () -> {
                    if (listener != null) listener.onAdShow(view, LANDING_PAGE);
                });
                // Unset sizes fall back: width 0 gives 300 by 200, and width 360 with height 0
                // gives 360 by 240.
                float width = slot.getExpressViewAcceptedWidth() > 0 ? slot.getExpressViewAcceptedWidth() : 300;
                float height = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : width * 2 / 3;
                if (listener != null) listener.onRenderSuccess(view, width, height);
            });
        }

        private void close() {
            if (interstitial) {
                if (window != null) {
                    // Dismissing the dialog fires onAdDismiss through its dismiss listener, so it
                    // is not called twice.
                    window.dismiss();
                } else if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            } else if (dislikeDialog != null) {
                dislikeDialog.show();
            } else if (dislikeCallback != null) {
                // Without a dislike dialog, the close button acts as if the first reason were
                // picked at once, unlike the SDK, which shows its own dislike dialog.
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "不感兴趣", false);
            }
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            // Needs a finished render; window is never cleared, so an ad shows as an interstitial
            // at most once.
            if (view == null || window != null) {
                return;
            }
            window = new Dialog(activity);
            window.setContentView(view);
            window.setOnDismissListener(d -> {
                if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
            });
            window.show();
        }

        @Override
        public DislikeInfo getDislikeInfo() {
            return () -> Arrays.asList(new FilterWord("1", "不感兴趣"), new FilterWord("2", "看过了"));
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
            dislikeDialog = dialog;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislikeCallback = callback;
        }

        @Override
        public void destroy() {
            // The listener is cleared first, so the dismiss below sends no onAdDismiss.
            listener = null;
            if (window != null && window.isShowing()) window.dismiss();
        }
    }

    static final class Splash implements TTSplashAd {
        private final View view;
        private AdInteractionListener listener;
        private boolean ended;

        Splash(Context context, AdSlot slot) {
            view = adView(context, "开屏广告 " + slot.getCodeId(), "skip", "跳过",
                    v -> {
                        if (listener != null) listener.onAdClicked(v, LANDING_PAGE);
                    },
                    v -> end(true));
            onShown(view, () -> {
                if (listener != null) listener.onAdShow(view, LANDING_PAGE);
                // The five-second timer starts only once the splash view is attached.
                postDelayed(() -> end(false), SPLASH_MILLIS);
            });
        }

        private void end(boolean skipped) {
            // Skip and timeout race; only the first one ends the splash.
            if (ended) return;
            ended = true;
            if (listener == null) return;
            if (skipped) listener.onAdSkip();
            else listener.onAdTimeOver();
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return LANDING_PAGE;
        }

        /**
         * Ignored here: the skip button and the five-second timer stay, unlike the SDK, which then
         * leaves the countdown to the app.
         */
        @Override
        public void setNotAllowSdkCountdown() {
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    /** A full-screen or reward video: plays five seconds in its own window. */
    static final class Video implements TTFullScreenVideoAd, TTRewardVideoAd {
        private final AdSlot slot;
        private FullScreenVideoAdInteractionListener fullListener;
        private RewardAdInteractionListener rewardListener;
        private boolean shown;
        private boolean complete;

        Video(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            fullListener = listener;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            rewardListener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public int getInteractionType() {
            return LANDING_PAGE;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            show(activity);
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            show(activity);
        }

        private void show(Activity activity) {
            if (shown) return;
            shown = true;
            Dialog window = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout view = adView(activity, "视频广告 " + slot.getCodeId(), "skip", "跳过",
                    v -> {
                        if (fullListener != null) fullListener.onAdVideoBarClick();
                        if (rewardListener != null) rewardListener.onAdVideoBarClick();
                    },
                    v -> {
                        if (fullListener != null) fullListener.onSkippedVideo();
                        if (rewardListener != null) rewardListener.onSkippedVideo();
                        window.dismiss();
                    });
            TextView close = label(activity, "关闭", 0xFFBDBDBD);
            close.setTag("close");
            close.setVisibility(View.GONE);
            close.setOnClickListener(v -> window.dismiss());
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            window.setContentView(view);
            window.setOnDismissListener(d -> {
                if (fullListener != null) fullListener.onAdClose();
                if (rewardListener != null) rewardListener.onAdClose();
            });
            window.show();
            if (fullListener != null) fullListener.onAdShow();
            if (rewardListener != null) rewardListener.onAdShow();
            postDelayed(() -> {
                // A skip closes the window first, so skipped videos get no completion and no
                // reward.
                if (!window.isShowing() || complete) return;
                complete = true;
                if (fullListener != null) fullListener.onVideoComplete();
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                    // The reward is always granted here, with the slot's amount and name, error
                    // code 0 and null as the last argument.
                    rewardListener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, null);
                }
                view.findViewWithTag("skip").setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
            }, VIDEO_MILLIS);
        }
    }

    static final class Feed implements TTDrawFeedAd {
        private final Context context;
        private final AdSlot slot;
        private final int index;
        private View adView;

        Feed(Context context, AdSlot slot, int index) {
            this.context = context;
            this.slot = slot;
            this.index = index;
        }

        @Override
        public String getTitle() {
            return "广告 " + slot.getCodeId() + " #" + index;
        }

        @Override
        public String getDescription() {
            return "第 " + index + " 条广告";
        }

        @Override
        public String getButtonText() {
            return "查看详情";
        }

        @Override
        public int getInteractionType() {
            return LANDING_PAGE;
        }

        @Override
        public View getAdView() {
            if (adView == null) {
                adView = label(context, getTitle(), 0xFFE0E0E0);
            }
            return adView;
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setPauseIcon(Bitmap bitmap, int size) {
        }

        @Override
        public void setDrawVideoListener(DrawVideoListener listener) {
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                AdInteractionListener listener) {
            for (View v : clickViews) {
                v.setOnClickListener(c -> listener.onAdClicked(c, this));
            }
            if (creativeViews != null) {
                for (View v : creativeViews) {
                    v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
                }
            }
            // onAdShow is posted at registration, whether or not the container is on screen.
            post(() -> listener.onAdShow(this));
        }
    }
}
