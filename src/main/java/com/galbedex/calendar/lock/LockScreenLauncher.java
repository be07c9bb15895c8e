package com.galbedex.calendar.lock;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a page from outside an activity (the lock page from the screen receiver, the push tip):
 * directly, or through a PendingIntent when {@code viaPendingIntent} is set, which lets a page
 * open from the background.
 */
public class LockScreenLauncher {
    private static final LockScreenLauncher INSTANCE = new LockScreenLauncher();

    public static LockScreenLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Context context, Intent intent, boolean viaPendingIntent) {
        if (context == null || intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (viaPendingIntent) {
            try {
                PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
                return;
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
        context.startActivity(intent);
    }
}
