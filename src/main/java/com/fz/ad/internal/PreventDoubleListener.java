package com.fz.ad.internal;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one tap per half second: taps closer than that to the last one taken
 * are dropped.
 */
public abstract class PreventDoubleListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        onPreventDoubleClick(v);
    }

    public abstract void onPreventDoubleClick(View v);
}
