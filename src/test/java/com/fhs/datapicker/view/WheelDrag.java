package com.fhs.datapicker.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;

/** Drags a wheel by whole rows with a slow finger (no fling) and lets it settle. */
final class WheelDrag {
    private WheelDrag() {
    }

    /** rows > 0 moves the wheel on to later items. */
    static void drag(WheelView wheel, int rows) {
        float from = 400f;
        float to = from - rows * wheel.itemHeight();
        long t = SystemClock.uptimeMillis();
        send(wheel, t, t, MotionEvent.ACTION_DOWN, from);
        send(wheel, t, t + 300, MotionEvent.ACTION_MOVE, to);
        send(wheel, t, t + 600, MotionEvent.ACTION_MOVE, to);
        send(wheel, t, t + 600, MotionEvent.ACTION_UP, to);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void send(WheelView wheel, long down, long time, int action, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, 50f, y, 0);
        wheel.dispatchTouchEvent(e);
        e.recycle();
    }
}
