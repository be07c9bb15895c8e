package lib.logging.core;

import android.util.Log;

/**
 * The app's diagnostic log.
 */
public class AppLog {
    private static final String TAG = "AppLog";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
