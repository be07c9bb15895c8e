package com.galbedex.lib.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens, the newest on top. Activities are held weakly, and finished or
 * destroyed ones are never handed out.
 */
public class ActivityManagerUtil {

    private static final ActivityManagerUtil screenManager = new ActivityManagerUtil();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private boolean following;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The screen the user returns to becomes the top again.
            remove(activity);
            add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            remove(activity);
        }
    };

    public static ActivityManagerUtil getScreenManager() {
        return screenManager;
    }

    /**
     * Puts the activity on top. With followOthers, every activity the application opens or closes
     * from then on is pushed or removed by itself.
     */
    public synchronized void pushActivity(Activity activity, boolean followOthers) {
        remove(activity);
        add(activity);
        if (followOthers && !following) {
            following = true;
            activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
        }
    }

    /** The newest activity that is still running, or null. */
    public synchronized Activity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!AppUtil.isActivityNotRun(activity)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every activity on the stack that is not of the given class. */
    public synchronized void popAllActivityExceptOne(Class<?> keep) {
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null && activity.getClass() != keep) {
                activities.remove(ref);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    private synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    private synchronized void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }
}
