package com.jaldalin.lib.oceanengine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fz.ad.internal.FzCalendarPrefUtils;
import com.fz.ad.utils.LogUtils;
import com.galbedex.base.BaseSmApplication;
import com.galbedex.base.router.ActivityRouter;

/**
 * The step from the splash or the permission page to the main screen: opens
 * smweather://sm.galbedex.com/main (or .../main/permission) through ActivityRouter, passing on
 * the data of the intent that opened the app, and closes the page it runs from.
 */
public class AppStart {
    public static final String URL_MAIN = "smweather://sm.galbedex.com/main";
    public static final String URL_PERMISSION = "smweather://sm.galbedex.com/main/permission";
    private static final String TAG = "AppStart";

    public interface OnLoadAdCallback {
        void onLoad();
    }

    private final Activity activity;
    private boolean needStartActivity = true;
    private Uri data;
    private OnLoadAdCallback onLoadAdCallback;
    private boolean started;

    public AppStart(Activity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        this.data = intent == null ? null : intent.getData();
    }

    /** Whether initData opens the main screen itself, and the link it passes on. */
    public void setNeedStartActivity(boolean need, Uri data) {
        this.needStartActivity = need;
        if (data != null) this.data = data;
    }

    public void setOnLoadAdCallback(OnLoadAdCallback callback) {
        this.onLoadAdCallback = callback;
    }

    /** Work that needs no consent: the start stamp. */
    public void preInit() {
        if (BaseSmApplication.splash_start == 0) {
            BaseSmApplication.splash_start = System.currentTimeMillis();
        }
    }

    /**
     * Work after consent: the SDKs start, then the caller's callback (it opens the main screen
     * from the permission page) or, when none is set and the page asked for it, the main screen.
     */
    public void initData() {
        if (!FzCalendarPrefUtils.INSTANCE.isAgreePrivacy()) return;
        BaseSmApplication app = BaseSmApplication.getInstance();
        if (app != null) {
            app.startInit();
        }
        if (onLoadAdCallback != null) {
            onLoadAdCallback.onLoad();
        } else if (needStartActivity) {
            statMainActivity();
        }
    }

    public void statMainActivity() {
        open(URL_MAIN);
    }

    public void startPermissionActivity() {
        open(URL_PERMISSION);
    }

    private void open(String url) {
        if (started || activity.isFinishing()) return;
        started = true;
        Intent intent = ActivityRouter.getIntent(activity, url);
        if (intent == null) {
            LogUtils.d(TAG, "no route for " + url);
            started = false;
            return;
        }
        if (data != null && intent.getData() == null) intent.setData(data);
        Intent from = activity.getIntent();
        if (from != null && from.getExtras() != null) intent.putExtras(from.getExtras());
        activity.startActivity(intent);
        activity.finish();
    }
}
