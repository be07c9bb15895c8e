package com.galbedex.calendar;

import com.galbedex.base.BaseSmApplication;

/**
 * The app's Application layer over BaseSmApplication: it registers the entry/exit ad callbacks.
 */
public class KsmApp extends BaseSmApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new KsmOnCreateCallbacks(this));
    }
}
