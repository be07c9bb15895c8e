package com.galbedex.base;

import android.app.Application;

/**
 * The Application base: shares the flags screens read (whether the user came in through the guide).
 */
public class BaseSmApplication extends Application {
    private static BaseSmApplication sInstance;
    private boolean enterGuideView;

    public static BaseSmApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public boolean isEnterGuide() { return enterGuideView; }

    public void setEnterGuideView(boolean enter) { enterGuideView = enter; }
}
