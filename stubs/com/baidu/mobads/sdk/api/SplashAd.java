// Stand-in for the Baidu mobads ad SDK, com.baidu.mobads.sdk.api, which no registry serves.
// loadAndShow puts a plain splash view in the container, on the main thread: onADLoaded,
// onAdCacheSuccess, onAdPresent, then onAdDismissed after five seconds or at "跳过". A tap is onAdClick and opens the landing page, which closes at once:
// onAdDismissed, then onLpClosed. An empty ad place id gets onAdFailed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SplashAd {
    private static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("ad place id is empty");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            FrameLayout view = new FrameLayout(context);
            TextView body = new TextView(context);
            body.setText("开屏广告 " + adPlaceId);
            body.setGravity(Gravity.CENTER);
            body.setBackgroundColor(0xFFE0E0E0);
            body.setTextColor(Color.DKGRAY);
            body.setOnClickListener(v -> {
                listener.onAdClick();
                dismiss();
                listener.onLpClosed();
            });
            view.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView skip = new TextView(context);
            skip.setText("跳过");
            skip.setTag("skip");
            skip.setOnClickListener(v -> dismiss());
            view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            container.removeAllViews();
            container.addView(view);
            listener.onAdPresent();
            handler.postDelayed(this::dismiss, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        listener.onAdDismissed();
    }
}
