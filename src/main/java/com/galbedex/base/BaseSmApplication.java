/*
 * Acts as the app's Application base. On creation it publishes itself through getInstance and
 * registers lifecycle callbacks that count started activities, keep a weak link to the latest
 * created or resumed activity, and time how long the app stays in the background. When the first
 * activity starts again after more than RESTART_INTERVAL away, the isAppRestart and showSplashAd
 * hooks run; they are empty here for subclasses to fill. Screens share plain flags through its
 * getters and setters. The ad and analytics start-up methods wait for stored privacy consent, and
 * startInit runs the consent-gated rest once per instance.
 */
package com.galbedex.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.fz.ad.utils.LogUtils;
import com.galbedex.base.config.BaseConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTADManager;
import com.shyz.bigdata.clientanaytics.lib.ClientAnalytics;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Application base: tracks the current activity and whether the app is in the background,
 * keeps the start-up timestamps and the flags screens share, and initialises the SDKs.
 */
public class BaseSmApplication extends Application {
    /**
     * Log tag used by startInit.
     */
    private static final String TAG = "BaseSmApplication";
    /** Back in the foreground after this long in the background counts as a restart. */
    public static final long RESTART_INTERVAL = 30 * 1000L;

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static BaseSmApplication sInstance;
    /**
     * A single worker thread, so tasks submitted here run one at a time in the order they were
     * submitted.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Start-up timestamps shared as static fields; nothing in this class writes or reads them.
     */
    public static long app_start;
    public static long main_start;
    public static long splash_start;
    public static long permission_start;

    /**
     * Weak, so a finished activity can still be garbage collected; it starts empty, so
     * currentActivity() returns null until the first activity is created.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Activities between onStart and onStop; zero means the app is in the background.
     */
    private int startedCount;
    /**
     * Time in ms when the count last fell to zero; 0 means nothing was measured, so the first
     * start after launch is never treated as a restart.
     */
    private long backgroundSince;
    private boolean fullAdShowing;
    /**
     * The only flag that starts true; every other flag starts false.
     */
    private boolean isShowInteractionAdv = true;
    private boolean showSecondSplash;
    private boolean enterPermission;
    private boolean showBaiduNews;
    private boolean lockOffShowSplash;
    private boolean showGuideView;
    private boolean enterGuideView;
    private boolean showBackAd;
    /**
     * Set by startInit so its work runs only once.
     */
    private boolean sdkStarted;

    public static BaseSmApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both created and resumed activities become current, so whichever of these events
                // came last wins.
                currentActivity = new WeakReference<>(activity);
                onLockActivity(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Only the step from zero to one started activity is checked, and only after a
                // background time was recorded. For example, stopped at 100,000 ms and started at
                // 140,000 ms gives away = 40,000 > 30,000, so both hooks run; a start at 120,000
                // gives 20,000 and nothing runs.
                if (startedCount == 1 && backgroundSince > 0) {
                    long away = System.currentTimeMillis() - backgroundSince;
                    // Reset whether or not the gap was long enough, so each background spell is
                    // measured once.
                    backgroundSince = 0;
                    if (away > RESTART_INTERVAL) {
                        // isAppRestart runs before showSplashAd, on the same activity.
                        isAppRestart(activity);
                        showSplashAd(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Clamped so that a stop without a counted start cannot push the count below zero,
                // which would break the zero tests here and in isAppBackground.
                startedCount = Math.max(0, startedCount - 1);
                if (startedCount == 0) {
                    backgroundSince = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only while the destroyed activity is still the current one, so a newer
                // current activity is kept.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Activity currentActivity() {
        return currentActivity.get();
    }

    /** True while no activity of the app is started. */
    public boolean isAppBackground() {
        return startedCount == 0;
    }

    /**
     * Finds this pid among the running processes and compares its process name with the package
     * name, which the default process carries. If the service or the list is unavailable, or the
     * pid is not listed, it answers true.
     */
    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) return getPackageName().equals(info.processName);
        }
        return true;
    }

    /** Called when the app comes back after more than {@link #RESTART_INTERVAL} in the background. */
    public void isAppRestart(Activity activity) {
    }

    /** Called for every created activity, so one can show over the keyguard. */
    public void onLockActivity(Activity activity, Bundle savedInstanceState) {
    }

    /** Called with the restart, so the app may show its splash ad over the activity. */
    public void showSplashAd(Activity activity) {
    }

    public boolean isFullAdShowing() { return fullAdShowing; }

    public void setFullAdShowing(boolean showing) { fullAdShowing = showing; }

    public boolean getIsShowInteractionAdv() { return isShowInteractionAdv; }

    public void setIsShowInteractionAdv(boolean show) { isShowInteractionAdv = show; }

    public boolean isShowSecondSplash() { return showSecondSplash; }

    public void setShowSecondSplash(boolean show) { showSecondSplash = show; }

    public boolean isEnterPermission() { return enterPermission; }

    public void setEnterPermission(boolean enter) { enterPermission = enter; }

    public boolean isShowBaiduNews() { return showBaiduNews; }

    public void setShowBaiduNews(boolean show) { showBaiduNews = show; }

    public boolean isLockOffShowSplash() { return lockOffShowSplash; }

    public void setLockOffShowSplash(boolean show) { lockOffShowSplash = show; }

    public boolean isShowGuideView() { return showGuideView; }

    public void setShowGuideView(boolean show) { showGuideView = show; }

    public boolean isEnterGuide() { return enterGuideView; }

    public void setEnterGuideView(boolean enter) { enterGuideView = enter; }

    public boolean isShowBackAd() { return showBackAd; }

    public void setShowBackAd(boolean show) { showBackAd = show; }

    /** The ad SDKs start only after the user agreed to the privacy notice. */
    private boolean agreed() {
        return FzCalendarPrefUtils.INSTANCE.isAgreePrivacy();
    }

    /**
     * Each init method below gated on agreed() does nothing before consent, so it takes effect
     * only if it is called again after the user agrees.
     */
    public void initGDTSDK() {
        if (agreed()) GDTADManager.getInstance().initWith(this, BaseConfig.GDT_APP_ID);
    }

    public void initKsSDK() {
        if (agreed()) KsAdSDK.init(this, new SdkConfig.Builder().appId(BaseConfig.KS_APP_ID).build());
    }

    public void initBaiduSDK() {
        if (agreed()) new BDAdConfig.Builder().setAppsid(BaseConfig.BAIDU_APP_ID).build(this).init();
    }

    public void initClientAnalytics() {
        if (agreed()) ClientAnalytics.init(this, BaseConfig.DEFAULT_CHANNEL);
    }

    /**
     * Unlike the ad and analytics inits, this and registerWeixin do not check consent; Bugly's
     * debug flag follows SmApplication.DEBUG.
     */
    public void buglyInit() {
        CrashReport.initCrashReport(this, BaseConfig.BUGLY_APP_ID, SmApplication.DEBUG);
    }

    public void registerWeixin() {
        WXAPIFactory.createWXAPI(this, BaseConfig.WX_APP_ID, true).registerApp(BaseConfig.WX_APP_ID);
    }

    /** Called once privacy is agreed, so the app may start its push client. */
    public void initPush() {
    }

    /** The rest of the start-up once privacy is agreed: analytics, push and the SDKs that wait for it. */
    public void startInit() {
        // Returns without setting sdkStarted when consent is missing, so a call after agreement
        // still runs; after one full run, later calls return at once.
        if (sdkStarted || !agreed()) return;
        sdkStarted = true;
        // Analytics starts before push; the ad SDK inits are not run from here.
        initClientAnalytics();
        initPush();
        LogUtils.d(TAG, "startInit: " + System.currentTimeMillis());
    }
}
