// Stand-in for the Kuaishou (快手) ad SDK, com.kwad.sdk.api: the loader and its ads. Every ad is a
// plain view labelled with its position id; answers come on the main thread.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

final class StandInAds {
    /** Kuaishou's error for a position id it does not know. */
    static final int ERROR_POS_ID = 40003;
    static final long SHOW_MILLIS = 5000;

    private StandInAds() {
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    static FrameLayout adView(Context context, String text, View.OnClickListener onBody, View.OnClickListener onSkip) {
        FrameLayout root = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setText(text);
        body.setGravity(Gravity.CENTER);
        body.setBackgroundColor(0xFFE0E0E0);
        body.setTextColor(Color.DKGRAY);
        body.setOnClickListener(onBody);
        root.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTag("skip");
        skip.setOnClickListener(onSkip);
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    /**
     * Loads are answered from a local check of the position id, with no network request; the real
     * Kuaishou SDK fetches each ad from its servers.
     */
    static final class LoadManager implements KsLoadManager {
        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            main().post(() -> {
                if (scene.getPosId() <= 0) {
                    listener.onError(ERROR_POS_ID, "position id is invalid");
                    return;
                }
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new Splash(scene.getPosId()));
            });
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            main().post(() -> {
                if (scene.getPosId() <= 0) {
                    listener.onError(ERROR_POS_ID, "position id is invalid");
                    return;
                }
                listener.onRequestResult(1);
                listener.onFullScreenVideoAdLoad(Collections.singletonList(new Video(scene.getPosId())));
            });
        }
    }

    /**
     * This splash never calls onAdShowError or the download tips dialog callbacks; the real SDK
     * uses them when display fails or a download ad asks for confirmation.
     */
    static final class Splash implements KsSplashScreenAd {
        private final long posId;
        private boolean ended;

        Splash(long posId) {
            this.posId = posId;
        }

        @Override
        public boolean isAdEnable() {
            return !ended;
        }

        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            View view = adView(context, "开屏广告 " + posId, v -> listener.onAdClicked(), v -> {
                if (!ended) {
                    ended = true;
                    listener.onSkippedAd();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShowStart();
                    main().postDelayed(() -> {
                        if (!ended) {
                            ended = true;
                            listener.onAdShowEnd();
                        }
                    }, SHOW_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return view;
        }
    }

    /**
     * This video ad never calls onVideoPlayError, which the real SDK calls when playback fails.
     */
    static final class Video implements KsFullScreenVideoAd {
        private final long posId;
        private FullScreenVideoAdInteractionListener listener;
        private boolean shown;
        private boolean played;

        Video(long posId) {
            this.posId = posId;
        }

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * The config is ignored here, so showLandscape has no effect; the real SDK uses it to pick
         * the playback orientation.
         */
        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            if (shown) return;
            shown = true;
            Dialog window = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            window.setContentView(adView(activity, "视频广告 " + posId,
                    v -> {
                        if (listener != null) listener.onAdClicked();
                    },
                    v -> {
                        if (!played && listener != null) listener.onSkippedVideo();
                        window.dismiss();
                    }));
            window.setOnDismissListener(d -> {
                if (listener != null) listener.onPageDismiss();
            });
            window.show();
            if (listener != null) listener.onVideoPlayStart();
            main().postDelayed(() -> {
                if (!window.isShowing()) return;
                played = true;
                if (listener != null) listener.onVideoPlayEnd();
            }, SHOW_MILLIS);
        }
    }
}
