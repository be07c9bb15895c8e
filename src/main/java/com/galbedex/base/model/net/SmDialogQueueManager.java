package com.galbedex.base.model.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.galbedex.lib.common.util.ActivityManagerUtil;

import java.util.LinkedList;

/**
 * Shows queued dialogs one at a time on the current screen: the next job runs only after the
 * dialog of the one before is dismissed. All work happens on the main thread.
 */
public class SmDialogQueueManager {

    /**
     * One dialog to come. onShow builds it on the current screen (null when none runs), or returns
     * null to skip it.
     */
    public abstract static class DialogJob {
        @Nullable
        public abstract ISmDialog onShow(Activity currentActivity);
    }

    private static final SmDialogQueueManager instance = new SmDialogQueueManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<DialogJob> jobs = new LinkedList<>();
    private ISmDialog showing;

    public static SmDialogQueueManager getInstance() {
        return instance;
    }

    public void put(final DialogJob job) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jobs.add(job);
                showNext();
            }
        });
    }

    private void showNext() {
        // A dialog that went away without its dismiss listener (its screen was destroyed) holds
        // the queue no longer.
        if (showing != null && !showing.isShowing()) {
            showing = null;
        }
        while (showing == null && !jobs.isEmpty()) {
            DialogJob job = jobs.poll();
            Activity activity = ActivityManagerUtil.getScreenManager().currentActivity();
            final ISmDialog dialog = job.onShow(activity);
            if (dialog == null) {
                continue;
            }
            showing = dialog;
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Posted, so the dismissed dialog's own click handling ends before the next shows.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (showing == dialog) {
                                showing = null;
                            }
                            showNext();
                        }
                    });
                }
            });
            dialog.show();
        }
    }
}
