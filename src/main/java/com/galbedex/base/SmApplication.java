package com.galbedex.base;

import android.content.Context;

/**
 * The process-wide state of the app: its context and the flags read across modules.
 */
public class SmApplication {
    /** The prefix of the app's own intent actions. */
    public static final String ACTION_HEADER = "com.welsatec.calfun";
    public static Context baseContext;
    public static boolean DEBUG;
    /** "1" while the app store reviews this version, else "0". */
    public static String AUDIT = "0";

    public static void init(Context context) {
        baseContext = context.getApplicationContext();
    }

    /** The running Application. */
    public static BaseSmApplication getInstance() {
        return BaseSmApplication.getInstance();
    }

    public static Context getBaseContext() {
        return baseContext;
    }
}
