package com.galbedex.calendar.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The silent keep-alive receiver: it counts screen on/off while the app runs, which keeps the
 * process registered for those broadcasts.
 */
public class Wusheng extends BroadcastReceiver {
    private static int screenEvents;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) || Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screenEvents++;
        }
    }

    public static int getScreenEvents() {
        return screenEvents;
    }
}
