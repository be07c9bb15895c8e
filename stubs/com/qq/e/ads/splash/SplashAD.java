// Stand-in for the GDT (广点通, Tencent) ad SDK, com.qq.e, which no registry serves.
// fetchAndShowIn puts a plain splash view in the container, on the main thread: onADLoaded,
// onADPresent, onADExposure, then onADTick each second and onADDismissed after five seconds or at
// "跳过"; a tap on it is onADClicked. An empty position id gets onNoAD.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** GDT's error for a position id it does not know. */
    private static final int ERROR_POS_ID = 4001;
    private static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_POS_ID, "position id is empty"));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            FrameLayout view = new FrameLayout(context);
            TextView body = new TextView(context);
            body.setText("开屏广告 " + posId);
            body.setGravity(Gravity.CENTER);
            body.setBackgroundColor(0xFFE0E0E0);
            body.setTextColor(Color.DKGRAY);
            body.setOnClickListener(v -> listener.onADClicked());
            view.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView skip = new TextView(context);
            skip.setText("跳过");
            skip.setTag("skip");
            skip.setOnClickListener(v -> dismiss());
            view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            container.removeAllViews();
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            for (long left = SHOW_MILLIS - 1000; left >= 0; left -= 1000) {
                long millis = left;
                handler.postDelayed(() -> {
                    if (!dismissed) listener.onADTick(millis);
                }, SHOW_MILLIS - left);
            }
            handler.postDelayed(this::dismiss, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        listener.onADDismissed();
    }
}
