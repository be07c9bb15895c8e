/*
 * Hosts the app's bottom-tab shell and the ad, push and shortcut flows around it. A click on one
 * of five tab views is mapped to a position from 0 to 4. showFragment turns that position into a
 * fragment, using whether ads are enabled and the tab layout code from getTabType. getSubFragments
 * creates fragments lazily, they are cached per position in soft references, and each switch hides
 * every fragment in the manager before showing one at RESUMED. Lifecycle callbacks and incoming
 * intents start the count-down, the per-day limited interstitials, splash dialogs, notification
 * routing, desktop shortcuts and a device id request. One main-thread Handler carries the delayed
 * work, and onDestroy clears it, cancels the count-down and disposes the pending requests.
 */
package com.galbedex.calendar.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.fz.ad.ExKt;
import com.fz.ad.http.AdExKt;
import com.fz.ad.http.AdParam;
import com.fz.ad.http.AdsSwitchResult;
import com.fz.ad.http.BaseHttpParamUtils;
import com.fz.ad.http.DeviceRepo;
import com.fz.ad.http.bean.BaseResult;
import com.fz.ad.http.bean.DeviceParamDto;
import com.fz.ad.http.bean.UnionIdResult;
import com.fz.ad.internal.Constants;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.fz.ad.internal.PreventDoubleListener;
import com.fz.ad.request.CInteractionExpressWrapper;
import com.fz.ad.utils.DateUtils;
import com.fz.ad.utils.DisplayUtil;
import com.fz.ad.utils.LogUtils;
import com.fz.ad.utils.PhoneUtils;
import com.galbedex.base.BaseSmApplication;
import com.galbedex.base.Mob;
import com.galbedex.base.SmClickAgentUtil;
import com.galbedex.base.UserDataManager;
import com.galbedex.base.mvvm.view.BaseVmActivity;
import com.galbedex.base.push.OpenPushDialog;
import com.galbedex.base.push.OpenPushTipActivity;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.base.router.RouterParams;
import com.galbedex.base.util.BadgeUtil;
import com.galbedex.base.util.PushUtil;
import com.galbedex.base.views.adui.SplashAllDialog;
import com.galbedex.base.views.impl.IFragmentLifecycleListener;
import com.galbedex.base.views.impl.IMainCalendarTabListener;
import com.galbedex.calendar.R;
import com.galbedex.calendar.SmApp;
import com.galbedex.calendar.ad.Force2;
import com.galbedex.calendar.databinding.ActivityMainBinding;
import com.galbedex.calendar.lock.LockScreenLauncher;
import com.galbedex.calendar.views.activity_.MainHomeFragment;
import com.galbedex.calendar.views.dialog.DontGoDialog;
import com.galbedex.lib.common.util.ActivityManagerUtil;
import com.galbedex.lib.common.util.SmLogger;
import com.galbedex.lib.net.analyze.SmClickAgent;
import com.galbedex.module.fortune.views.blessing.view.BlessingFragment;
import com.galbedex.module.weather.view.weather.WeatherMainFragment;
import com.jaldalin.mvvm.BaseViewModel;

import app.module.bless.event.HuanYuanEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the calendar tab listener so child fragments can ask for the calendar detail or the
 * weather tab. It is also the single click listener for all five tab views.
 */
public class MainActivity extends BaseVmActivity<ActivityMainBinding, BaseViewModel> implements IMainCalendarTabListener, View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Fragment most recently shown; assigned at the end of every successful showFragment call.
     */
    private Fragment currentFragment;
    /**
     * Position-to-fragment cache. When the soft reference has been cleared, showFragment builds
     * the fragment again through getSubFragments. It is emptied by the login branch of
     * onNewIntent.
     */
    private Map<Integer, SoftReference<Fragment>> fragmentList = new ArrayMap<>();
    /**
     * Position last shown. Position 1 triggers the calendar interstitial in showAd, and 0 selects
     * the exit path in onBackPressed. When a position has no fragment, changeButtonImage restores
     * the icons from this value.
     */
    private int currentIndex;
    /**
     * Badge count, replaced in onSmViewCreated with nextInt(9) + 1, which always falls in 1..9;
     * for example a draw of 0 gives 1 and a draw of 8 gives 9.
     */
    private int randomBadgeNum = 1;

    /**
     * Request code passed to gotoNotificationSetting and matched in onActivityResult to report
     * whether notifications were turned on.
     */
    private final int OPEN_PUSH_SETTINGS_CODE = 101;
    private final int OPEN_PUSH_ACTIVITY_CODE = 102;
    private int showPopClickPushCount = 0;
    private boolean isPopClickPush = false;
    /**
     * Message what for the delayed re-show of the floating ad. actionListener queues it on
     * ACTION_UP and removes it on ACTION_MOVE.
     */
    private final int SHOW_AD_MSG = 100;
    /**
     * Set to false for the rest of this activity's life once the close button is tapped. Only the
     * delayed path through showCalFortune checks it.
     */
    private boolean isShowAd = true;
    private boolean isTestFortune = true;
    /**
     * While true, showAdLayout returns at once. The home and bless tabs set it to true and the
     * other three tabs set it to false, so the initial true keeps the floating ad hidden on the
     * first screen.
     */
    private boolean isTabOneOrThreeClick = true;
    /**
     * Latest BlessingFragment created by getSubFragments; toBless forwards the requested type to
     * it.
     */
    private BlessingFragment mBlessFragment;
    /**
     * Page opened through ActivityRouter when the floating image is tapped.
     */
    private String fortuneUrl = "https://fortune.example/interface/index.php/Home/Lingqian/index?channel=zm&remark=1";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_AD_MSG:
                    // Routed through showCalFortune so that a closed floating ad stays hidden.
                    showCalFortune();
                    break;
            }
        }
    };



    /**
     * Tab layout codes returned by getTabType: 1 means only the yellow tab is on, 2 only the qifu
     * tab, 3 neither, and 4 both or any other switch combination. onClick, changeButtonImage and
     * getSubFragments all branch on these four values.
     */
    private int SHOW_YELLOW_NO_QIFU_TAB = 1;
    private int SHOW_QIFU_NO_YELLOW_TAB = 2;
    private int NO_YELLOW_NO_QIFU_TAB = 3;
    private int SHOW_ALL = 4;
    /**
     * Lets onWindowFocusChanged handle the launch intent's shortcut type only on the first focus
     * gain.
     */
    private Boolean isShortcutFirstEnter = true;
    /**
     * One-shot guard so the start-up timing is logged only on the first focus gain.
     */
    private boolean log_start_time = true;
    private ShortcutManager shortcutManager;
    /**
     * Ids name the dynamic shortcuts. The *_TYPE values go into the "type" extra and are matched
     * in openShortcutActivity and handleShortcutIntent.
     */
    private static final String SHORTCUT_ID_VIDEO = "shortcut_id_video";
    private static final String SHORTCUT_ID_LINGQIAN = "shortcut_id_lingqian";
    private static final String SHORTCUT_ID_FORTUNE = "shortcut_id_fortune";
    private static final String SHORTCUT_VIDEO_TYPE = "desktopLittleVideo";
    private static final String SHORTCUT_LINGQIAN_TYPE = "desktopLingqian";
    private static final String SHORTCUT_FORTUNE_TYPE = "desktopFortune";
    /**
     * Set to false when a hide animation starts and to true only when it ends. showAdLayout adds a
     * 1200 ms start delay whenever it is false.
     */
    private boolean isAnimatorEnd;
    /**
     * Set when arriving from a push position or the lingqian shortcut. showInteractionExpressAd
     * clears it and skips the daily calendar interstitial that one time if the second-open
     * interstitial has already been shown.
     */
    private boolean shortcutYellowCal = false;
    /**
     * Remaining number of DontGoDialog showings before a back press on the home tab finishes the
     * activity. preLoad decrements it.
     */
    private int count = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every queued message and runnable so a delayed push dialog, ad re-show or
        // interstitial cannot run on a destroyed activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Stops the count-down that loadNoActionAd may have started in onCreate.
        Force2.INSTANCE.cancelCountDown();
        // Disposes the device id and report requests still in flight, so their consumers no longer
        // run.
        if (reqContainer != null) {
            reqContainer.dispose();
        }
    }

    @Override
    public Resources getResources() {
        //固定字体缩放，不跟随系统设置
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("vegeta", "MainActivity onResume (3) : " + (System.currentTimeMillis() - BaseSmApplication.main_start));
        // The second-splash flag is reported once, as either the permission-page path or the
        // direct path, and then cleared so later resumes report nothing.
        if (BaseSmApplication.getInstance().isShowSecondSplash()) {
            if (BaseSmApplication.getInstance().isEnterPermission()) {
                BaseSmApplication.getInstance().setEnterPermission(false);
                Mob.INSTANCE.commonStatistics(this, false, "enter_permission_main");
                SmClickAgentUtil.INSTANCE.commonReport(MainActivity.this, "enter_permission_main", "第二层开屏展示_授权页_主页");
                LogUtils.d("MainActivity" , "广告统计---第二层开屏展示后进入权限页，再进入主页");
            } else {
                Mob.INSTANCE.commonStatistics(this, false, "enter_main");
                SmClickAgentUtil.INSTANCE.commonReport(MainActivity.this, "enter_main", "第二层开屏展示_主页");
                LogUtils.d("MainActivity" , "广告统计---第二层开屏展示后进入主页");
            }
            BaseSmApplication.getInstance().setShowSecondSplash(false);
        }

        // On every resume, every other tracked activity is closed so MainActivity stays alone in
        // the tracked stack.
        ActivityManagerUtil.getScreenManager().popAllActivityExceptOne(MainActivity.class);

        /**
         * 启动页显示了百度新闻，并且插屏广告还没有显示
         */
        if (BaseSmApplication.getInstance().isShowBaiduNews() &&
                BaseSmApplication.getInstance().getIsShowInteractionAdv() && !Constants.INSTANCE.isShowDialog()) {
            // Both flags are cleared before the load, so this resume path requests the
            // interstitial at most once per flag set; the request also skips any open dialog.
            BaseSmApplication.getInstance().setShowBaiduNews(false);
            BaseSmApplication.getInstance().setIsShowInteractionAdv(false);
            loadSecondInteraction();
        }

        /**
         * 锁屏，解锁显示开屏广告
         */
        if(!PhoneUtils.isLockScreenOn(this) && BaseSmApplication.getInstance().isLockOffShowSplash()) {
            // The flag is set by push() while the screen is locked. The first resume after
            // unlocking clears it and shows the splash once.
            BaseSmApplication.getInstance().setLockOffShowSplash(false);
            showSplash();
        }

        Log.i("vegeta", "MainActivity onResume (4) : " + (System.currentTimeMillis() - BaseSmApplication.main_start));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Login route: the distinct back-stack names are collected first and then each is popped
        // inclusively. The cache is then cleared, so every tab is rebuilt through getSubFragments
        // on its next show.
        if (intent != null && intent.getBooleanExtra(RouterParams.MainView.LOGIN, false)) {
            List<String> list = new ArrayList<>();
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < backStackEntryCount; i++) {
                FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(i);
                String name = backStackEntry.getName();
                if (!list.contains(name)) {
                    list.add(name);
                }
            }
            for (String s : list) {
                getSupportFragmentManager().popBackStackImmediate(s, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            fragmentList.clear();
            preViewMeFragment();

            // performClick runs onClick, so statistics, badge clearing and the floating-ad flags
            // behave as for a real tap.
            mBinding.tabHome.performClick();

            openShortcutActivity(intent);
            // The early return skips notification and push handling for login intents.
            return;
        }

        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(RouterParams.MainView.NOTIFICATION_TO))) {
            Log.d(TAG, "onNewIntent---------: " + intent.getStringExtra(RouterParams.MainView.NOTIFICATION_TO));
            // The weather target is served by tabBless, whose position depends on the ad switch
            // and tab layout. Other targets first become the activity intent, because handlerUri
            // reads getIntent() rather than its argument.
            if (TextUtils.equals(intent.getStringExtra(RouterParams.MainView.NOTIFICATION_TO), RouterParams.MainView.TO_TAB_WEATHER)) {
                mBinding.tabBless.performClick();
            } else {
                setIntent(intent);
                handlerUri(intent.getData());
            }
            // A splash dialog follows every notification route, including the weather tab switch.
            showSplash();
        } else if (intent != null && intent.getExtras() != null) {
            // Only reached without a notification target; push() reads position, webUrl and
            // deeplink extras.
            push(intent);
        }

        // Login intents never get here; they call openShortcutActivity themselves before
        // returning.
        openShortcutActivity(intent);
    }

    /**
     * The argument only acts as a null guard; the data actually read is getIntent().getData(),
     * which onNewIntent has just replaced.
     */
    private void handlerUri(Uri uri) {
        if (uri == null) {
            return;
        }
        Uri uri2 = getIntent().getData();
        if (uri2 != null) {
            String originalSslUri = "smweather://app.example/main";
            // The scheme is rewritten to smweather before the prefix test, so the same address
            // matches whatever scheme it came in with. Only the weather and calendar targets
            // switch tabs; any other target does nothing here.
            if (uri2.buildUpon().scheme("smweather").build().toString().contains(originalSslUri)) {
                if (TextUtils.equals(getIntent().getStringExtra(RouterParams.MainView.NOTIFICATION_TO), RouterParams.MainView.TO_TAB_WEATHER)) {
                    SmClickAgent.onEvent(this, "notification_to_weather", "通知栏-点击-天气");
                    mBinding.tabBless.performClick();
                } else if (TextUtils.equals(getIntent().getStringExtra(RouterParams.MainView.NOTIFICATION_TO), RouterParams.MainView.TO_TAB_CALENDAR)) {
                    SmClickAgent.onEvent(this, "notification_to_calendar", "通知栏-点击-黄历");
                    mBinding.tabYellow.performClick();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate so every later "vegeta" timing log measures from this
        // point.
        BaseSmApplication.main_start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.getScreenManager().pushActivity(this, true);

        // Started before the daily reset below, so it reads the previous no-action date and flags.
        loadNoActionAd();

        // First creation on a new day: the date is stored, the interstitial counter goes back to 0
        // and the first-enter flag is set.
        String currDate = DateUtils.getYearMonthDay();
        String gameAdsShowDateStr = FzCalendarPrefUtils.INSTANCE.getAdShowDate();
        if (!currDate.equals(gameAdsShowDateStr)) {
            FzCalendarPrefUtils.INSTANCE.setAdShowDate(currDate);
            FzCalendarPrefUtils.INSTANCE.setAdShowCount(0);
            FzCalendarPrefUtils.INSTANCE.setTodayFirstEnter(true);
        }

        // The first entry of a day only consumes the flag. Each later creation that day calls
        // loadSecondInteraction. For example, the first open shows nothing and the second open
        // requests an ad after 3 s. Once three ads have been shown the counter is 3 and no more
        // are requested.
        if (FzCalendarPrefUtils.INSTANCE.isTodayFirstEnter()) {
            FzCalendarPrefUtils.INSTANCE.setTodayFirstEnter(false);
        } else {
            LogUtils.d("MainActivity", "currDate: " + currDate + " gameAdsShowDateStr: " + gameAdsShowDateStr + " adShowCount: " + FzCalendarPrefUtils.INSTANCE.getAdShowCount());
            loadSecondInteraction();
        }

        Log.i("vegeta", "MainActivity onCreated (2) : " + (System.currentTimeMillis() - BaseSmApplication.main_start));

        // Runs on every creation; needRequestUid decides whether a network call is made.
        requestUid();
    }

    @Override
    public void onSmViewCreated(@Nullable Bundle savedInstanceState) {
        Mob.INSTANCE.homeStatistics(this);
        setStatusBar(true, true);
        Log.i("vegeta", "MainActivity onSmViewCreated (0) : " + (System.currentTimeMillis() - BaseSmApplication.main_start));
        mBinding.tabHome.setOnClickListener(this);
        mBinding.tabYellow.setOnClickListener(this);
        mBinding.tabBless.setOnClickListener(this);
        mBinding.tabWeather.setOnClickListener(this);
        mBinding.tabTool.setOnClickListener(this);
        // The floating image is wired only when ads are enabled. The posted showAdLayout runs
        // after layout, but it still returns while isTabOneOrThreeClick is true.
        if (AdExKt.getAdEnabled()) {
            mBinding.ivFortune.post(new Runnable() {
                @Override
                public void run() {
                    showAdLayout();
                }
            });
            mBinding.ivFortune.setOnClickListener(new PreventDoubleListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    Mob.INSTANCE.click(MainActivity.this, "slide_float");
                    ActivityRouter.handleUrl(fortuneUrl);
                }
            });
        }

        // Forces calendar type 0 on every creation, whatever was stored before.
        UserDataManager.getInstance().getUserSetting().setCalendarType(0);
        preViewMeFragment();
        randomBadgeNum = new Random().nextInt(9) + 1;
        Log.d(TAG, "randomBadgeNum: " + randomBadgeNum);

        // The weather entrance starts on position 3 with the home badge; otherwise the app starts
        // on position 0 with the bless badge. Both paths share one badge date, so at most one
        // badge and one launcher count are shown per day.
        if (Constants.INSTANCE.isWeatherMainEntrance()) {
            showFragment(3);
            SmClickAgent.onEvent(this, "sm_tool_tab_2", "首页-tab-2");
            Mob.INSTANCE.clickTab(this, "3");
            Mob.INSTANCE.weatherFragmentStatistics(this);
            String currDate = DateUtils.getYearMonthDay();
            String gameAdsShowDateStr = FzCalendarPrefUtils.INSTANCE.getBadgeShowDate();
            if (!currDate.equals(gameAdsShowDateStr)) {
                FzCalendarPrefUtils.INSTANCE.setBadgeShowDate(currDate);
                mBinding.homeBadge.setVisibility(View.VISIBLE);
                BadgeUtil.INSTANCE.setBadgeNum(this, randomBadgeNum);
            }

        } else {
            showFragment(0);
            SmClickAgent.onEvent(this, "sm_tool_tab_0", "首页-tab-0");
            Mob.INSTANCE.clickTab(this, "1");
            Mob.INSTANCE.homeFragmentStatistics(this);
            String currDate = DateUtils.getYearMonthDay();
            String gameAdsShowDateStr = FzCalendarPrefUtils.INSTANCE.getBadgeShowDate();
            if (!currDate.equals(gameAdsShowDateStr)) {
                FzCalendarPrefUtils.INSTANCE.setBadgeShowDate(currDate);
                mBinding.blessBadge.setVisibility(View.VISIBLE);
                BadgeUtil.INSTANCE.setBadgeNum(this, randomBadgeNum);
            }
        }
        // Extras on the launching intent are handled the same way as those arriving in
        // onNewIntent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            push(getIntent());
        }
        // The touch wrapper that hides and re-shows the floating ad is installed only when ads are
        // enabled.
        if (AdExKt.getAdEnabled()) {
            actionListener();
        }

        mBinding.ivCloseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is set to GONE right away, without waiting for the slide-out, and
                // isShowAd stops the delayed re-show.
                hideAdLayout();
                isShowAd = false;
                mBinding.adLayout.setVisibility(View.GONE);
            }
        });

        // Registers the desktop shortcuts; initShortcut does nothing when ads are disabled.
        initShortcut();

        Log.i("vegeta", "MainActivity onSmViewCreated (1) : " + (System.currentTimeMillis() - BaseSmApplication.main_start));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "hasFocus: " + hasFocus);
        // The launch intent's shortcut is handled on the first focus gain only. Later shortcut
        // intents come through onNewIntent.
        if (hasFocus && isShortcutFirstEnter) {
            isShortcutFirstEnter = false;
            openShortcutActivity(getIntent());
        }
        if (hasFocus && log_start_time) {
            Log.i("vegeta", "MainActivity onWindowFocusChanged: " + (System.currentTimeMillis() - BaseSmApplication.main_start));
            log_start_time = false;
        }
    }

    /**
     * 监听窗口触摸：滑动时隐藏悬浮广告，手指离开3秒后再显示
     */
    private void actionListener() {
        Window window = getWindow();
        // Wraps the window's existing callback. super.dispatchTouchEvent passes every event on, so
        // touch handling in the view tree is unchanged.
        com.galbedex.common.window.WindowCallbackWrapper calendarWindowCallback = new com.galbedex.common.window.WindowCallbackWrapper(window.getCallback()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e(TAG, "dispatchTouchEvent: 窗口被点击");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e(TAG, "dispatchTouchEvent: 手指离开activity窗口");
                        // Every ACTION_UP queues its own message. A plain tap (DOWN then UP, no
                        // MOVE) also brings the ad back 3000 ms later.
                        Message msg = Message.obtain();
                        msg.what = SHOW_AD_MSG;
                        mHandler.sendMessageDelayed(msg, 3000);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.e(TAG, "dispatchTouchEvent: activity窗口被触摸");
                        // MOVE removes any queued re-show and slides the ad out, so the ad stays
                        // away for as long as the finger keeps moving.
                        if (mHandler != null) {
                            mHandler.removeMessages(SHOW_AD_MSG);
                        }
                        hideAdLayout();
                        break;
                }

                return super.dispatchTouchEvent(event);
            }
        };
        window.setCallback(calendarWindowCallback);
    }

    private void showCalFortune() {
        if (!isShowAd) return;
        showAdLayout();
    }

    public void showAdLayout() {

        // The home and bless tabs never show the floating ad.
        if (isTabOneOrThreeClick) return;

        // The image load needs a live activity, so a destroyed or finishing activity returns here.
        if (!isValidContextForGlide(this)) {
            return;
        }

        ExKt.loadImage(mBinding.ivFortune, R.drawable.ic_cal_fortune);
        mBinding.adLayout.setVisibility(View.VISIBLE);
        // Animates translationX back to 0 over 600 ms. If a hide is still running or has never
        // finished, the start waits 1200 ms. Otherwise it starts at once.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.adLayout, "translationX", 0);
        animator.setDuration(600);
        if (!isAnimatorEnd) {
            animator.setStartDelay(1200);
        }
        animator.start();
    }

    public void hideAdLayout() {
        isAnimatorEnd = false;
        // Slides the layout 150 dp to the right over 500 ms. It is called on every tab click and
        // every MOVE, so isAnimatorEnd is reset to false each time.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.adLayout, "translationX", (float) DisplayUtil.INSTANCE.dp2px(150));
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimatorEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Returns false for null and for an activity that is finishing. From API 17 it also returns
     * false for a destroyed activity, because Activity.isDestroyed exists from that level. Any
     * non-activity context passes.
     */
    private boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= 17) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            } else {
                if (activity.isFinishing()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The floating ad slides out on every tab click, even when the same tab is clicked again.
        hideAdLayout();
        if (v == mBinding.tabHome) {
            SmClickAgent.onEvent(this, "sm_tool_tab_0", "首页-tab-0");
            Mob.INSTANCE.homeFragmentStatistics(this);
            showFragment(0);
            /**---首页tab点击的埋点*---*/
            Mob.INSTANCE.clickTab(this, "1");
            /**---首页tab点击的埋点*---*/

            if (mBinding.homeBadge.getVisibility() == View.VISIBLE) {
                mBinding.homeBadge.setVisibility(View.GONE);
            }
            // Clears the launcher badge number set in onSmViewCreated.
            BadgeUtil.INSTANCE.hideBadgeNNumber(this);

            isTabOneOrThreeClick = true;
            isTestFortune = true;
        } else if (v == mBinding.tabYellow) {
            SmClickAgent.onEvent(this, "sm_tool_tab_1", "首页-tab-1");
            // This branch does not check the ad switch. In SHOW_QIFU_NO_YELLOW_TAB it shows
            // nothing, which matches changeButtonImage hiding this view in that layout.
            if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB || getTabType() == SHOW_ALL) {
                showFragment(1);
            } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {

            } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {
                showFragment(3);
            }

            /**---首页tab点击的埋点*---*/
            Mob.INSTANCE.clickTab(this, "2");
            /**---首页tab点击的埋点*---*/

            isTabOneOrThreeClick = false;

            isTestFortune = true;
        } else if (v == mBinding.tabBless) {
            SmClickAgent.onEvent(this, "sm_tool_tab_2", "首页-tab-2");
            // Layouts 1 and 3 have no bless page, so the click only records statistics. The
            // ad-disabled layout puts weather at position 1.
            if (AdExKt.getAdEnabled()) {
                if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {

                } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                    showFragment(1);
                } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {

                } else if (getTabType() == SHOW_ALL) {
                    showFragment(2);
                }
            } else {
                showFragment(1);
            }

            /**---首页tab点击的埋点*---*/
            Mob.INSTANCE.clickTab(this, "3");
            /**---首页tab点击的埋点*---*/

            if (mBinding.blessBadge.getVisibility() == View.VISIBLE) {
                mBinding.blessBadge.setVisibility(View.GONE);
            }
            BadgeUtil.INSTANCE.hideBadgeNNumber(this);

            Mob.INSTANCE.weatherFragmentStatistics(this);

            isTabOneOrThreeClick = true;
            isTestFortune = false;
            // After the tab switch, the bless, weather and tool tabs may offer the notification
            // permission dialog, which showPushDialog limits by date.
            showPushDialog();
        } else if (v == mBinding.tabWeather) {
            SmClickAgent.onEvent(this, "sm_tool_tab_3", "首页-tab-3");
            if (AdExKt.getAdEnabled()) {
                if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                    showFragment(2);
                } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                    showFragment(2);
                } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {
                    showFragment(1);
                } else if (getTabType() == SHOW_ALL) {
                    showFragment(3);
                }
            } else {
                showFragment(2);
            }

            /**---首页tab点击的埋点*---*/
            Mob.INSTANCE.clickTab(this, "4");
            /**---首页tab点击的埋点*---*/

            Mob.INSTANCE.toolFragmentStatistics(this);

            isTabOneOrThreeClick = false;
            isTestFortune = true;
            showPushDialog();
        } else if (v == mBinding.tabTool) {
            SmClickAgent.onEvent(this, "sm_tool_tab_4", "首页-tab-4");
            if (AdExKt.getAdEnabled()) {
                if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                    showFragment(3);
                } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                    showFragment(3);
                } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {
                    showFragment(2);
                } else if (getTabType() == SHOW_ALL) {
                    showFragment(4);
                }
            } else {
                showFragment(3);
            }

            /**---首页tab点击的埋点*---*/
            Mob.INSTANCE.clickTab(this, "5");
            /**---首页tab点击的埋点*---*/

            isTabOneOrThreeClick = false;
            isTestFortune = false;
            showPushDialog();
        }
    }


    @Override
    public void showCalendarDetail(@NotNull String date, boolean canaYj) {

        mBinding.tabYellow.performClick();
        mBinding.tabYellow.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (calendarFragment != null)
                    calendarFragment.setDate(date, canaYj);
            }
        }, 50);
    }

    /**
     * A single instance created once by getSubFragments and reused whenever the cache has lost
     * position 1.
     */
    private MainSecondedTabFragment calendarFragment;

    @Override
    public void showWeather() {

        // Goes through the weather tab's click, so the statistics and push dialog of a real tap
        // apply.
        toWeather();
    }

    public void showFragment(int position) {
        // Icons and tab visibility are updated first. If no fragment exists for the position, they
        // are restored from currentIndex below.
        changeButtonImage(position);
        // The second setStatusBar argument is true only for position 4 with ads disabled.
        if (position == 4 && !AdExKt.getAdEnabled()) {
            setStatusBar(true, true);
        } else {
            setStatusBar(true, false);
        }

        Fragment fragment = null;
        SoftReference<Fragment> newFragmentSoftRef = fragmentList.get(position);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A cached fragment is reused and told it is being shown again through onReshow.
        if (newFragmentSoftRef != null && newFragmentSoftRef.get() != null) {
            fragment = newFragmentSoftRef.get();
            if (fragment instanceof IFragmentLifecycleListener){
                ((IFragmentLifecycleListener)fragment).onReshow();
            }
        }

        // Every fragment, including the one about to be shown, is hidden and capped at STARTED.
        // The one shown is then raised to RESUMED, so only the visible tab reaches RESUMED.
        hiddenAllFragment(transaction, false);
        if (fragment == null) {
            Extra extra = getSubFragments(position);
            // A position without a fragment in this tab set keeps the current tab.
            if (extra.fragment == null) {
                changeButtonImage(currentIndex);
                return;
            }
            fragment = extra.fragment;
            // Newly built fragments are cached. They are added under the tag main_view_<position>
            // unless already added.
            fragmentList.put(position, new SoftReference<>(extra.fragment));

            if (!extra.isByTag && !fragment.isAdded())
                transaction.add(R.id.main_fragment_container, extra.fragment, "main_view_" + position);
        }

        transaction.show(fragment);

        // setMaxLifecycle can throw, for example for a fragment not attached to this manager. The
        // failure is logged and the commit still goes ahead.
        try {
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        } catch (Exception e) {
            SmLogger.e(e.getMessage());
        }

        // commitAllowingStateLoss lets a switch happen after onSaveInstanceState, at the cost of
        // the change being lost if the state is restored.
        transaction.commitAllowingStateLoss();

        currentFragment = fragment;
        currentIndex = position;

        // Only reached after a successful switch; showAd then checks the new index.
        showAd();
    }

    /**
     * Adapter for Kotlin callbacks such as onSplashCompleted. The position string must parse as an
     * int. The null return stands for Unit.
     */
    private Unit showFragmentByPosition(String position) {
        showFragment(Integer.parseInt(position));
        return null;
    }

    private void showAd() {
        // Only position 1 requests the calendar interstitial. It is posted so it runs after the
        // fragment transaction has been queued.
        if (currentIndex == 1) {
            mBinding.mainLayout.post(new Runnable() {
                @Override
                public void run() {
                    showInteractionExpressAd();
                }
            });
        }
    }

    /**
     * First every tab icon is reset to unselected and tab visibility is set for the current mode.
     * Then the icon for the position is highlighted using the same position-to-view map as
     * onClick. For example, NO_YELLOW_NO_QIFU_TAB with position 3 highlights nothing, which
     * matches getSubFragments having no fragment there.
     */
    private void changeButtonImage(int position) {
        Log.d(TAG, "changeButtonImage: " + position + " commonSwitch: " + AdExKt.getAdEnabled());
        mBinding.ivTabHome.setBackgroundResource(R.mipmap.ic_tab_cal_unsel);

        // With ads disabled, the three right-hand tabs are relabelled weather, tools and me, and
        // their icons change to match.
        if (!AdExKt.getAdEnabled()) {
            mBinding.tabYellow.setVisibility(View.GONE);
            mBinding.ivTabBless.setBackgroundResource(R.mipmap.ic_tab_weather_unsel);
            mBinding.ivTabWeather.setBackgroundResource(R.mipmap.ic_tab_tool_unsel);
            mBinding.ivTabTool.setBackgroundResource(R.mipmap.ic_tab_me_unsel);
            ((TextView) findViewById(R.id.tv_tab_bless)).setText("天气");
            ((TextView) findViewById(R.id.tv_tab_weather)).setText("工具");
            ((TextView) findViewById(R.id.tv_tab_tool)).setText("我的");
        } else {
            if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                mBinding.tabYellow.setVisibility(View.VISIBLE);
                mBinding.tabBless.setVisibility(View.GONE);
            } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                mBinding.tabYellow.setVisibility(View.GONE);
                mBinding.tabBless.setVisibility(View.VISIBLE);
            } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {
                mBinding.tabYellow.setVisibility(View.GONE);
                mBinding.tabBless.setVisibility(View.GONE);
            } else if (getTabType() == SHOW_ALL) {
                mBinding.tabYellow.setVisibility(View.VISIBLE);
            }

            mBinding.ivTabYellow.setBackgroundResource(R.mipmap.ic_tab_yellow_unsel);
            mBinding.ivTabBless.setBackgroundResource(R.mipmap.ic_tab_bless_unsel);
            mBinding.ivTabWeather.setBackgroundResource(R.mipmap.ic_tab_weather_unsel);
            mBinding.ivTabTool.setBackgroundResource(R.mipmap.ic_tab_tool_unsel);
        }

        switch (position) {
            case 0:
                mBinding.ivTabHome.setBackgroundResource(R.mipmap.ic_tab_cal_sel);
                break;

            case 1:
                if (!AdExKt.getAdEnabled()) {
                    mBinding.ivTabBless.setBackgroundResource(R.mipmap.ic_tab_weather_sel);
                } else {
                    if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                        mBinding.ivTabYellow.setBackgroundResource(R.mipmap.ic_tab_yellow_sel);
                    } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                        mBinding.ivTabBless.setBackgroundResource(R.mipmap.ic_tab_bless_sel);
                    } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {
                        mBinding.ivTabWeather.setBackgroundResource(R.mipmap.ic_tab_weather_sel);
                    } else if (getTabType() == SHOW_ALL) {
                        mBinding.ivTabYellow.setBackgroundResource(R.mipmap.ic_tab_yellow_sel);
                    }
                }
                break;

            case 2:
                if (!AdExKt.getAdEnabled()) {
                    mBinding.ivTabWeather.setBackgroundResource(R.mipmap.ic_tab_tool_sel);
                } else {
                    if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                        mBinding.ivTabWeather.setBackgroundResource(R.mipmap.ic_tab_weather_sel);
                    } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                        mBinding.ivTabWeather.setBackgroundResource(R.mipmap.ic_tab_weather_sel);
                    } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {
                        mBinding.ivTabTool.setBackgroundResource(R.mipmap.ic_tab_tool_sel);
                    } else if (getTabType() == SHOW_ALL) {
                        mBinding.ivTabBless.setBackgroundResource(R.mipmap.ic_tab_bless_sel);
                    }
                }
                break;

            case 3:
                if (!AdExKt.getAdEnabled()) {
                    mBinding.ivTabTool.setBackgroundResource(R.mipmap.ic_tab_me_sel);
                } else {
                    if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                        mBinding.ivTabTool.setBackgroundResource(R.mipmap.ic_tab_tool_sel);
                    } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                        mBinding.ivTabTool.setBackgroundResource(R.mipmap.ic_tab_tool_sel);
                    } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {

                    } else if (getTabType() == SHOW_ALL) {
                        mBinding.ivTabWeather.setBackgroundResource(R.mipmap.ic_tab_weather_sel);
                    }
                }
                break;

            case 4:
                if (!AdExKt.getAdEnabled()) {
                    mBinding.ivTabTool.setBackgroundResource(R.mipmap.ic_tab_me_sel);
                } else {
                    if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {

                    } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {

                    } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {

                    } else if (getTabType() == SHOW_ALL) {
                        mBinding.ivTabTool.setBackgroundResource(R.mipmap.ic_tab_tool_sel);
                    }
                }
                break;
        }
    }

    private void preViewMeFragment() {
    }

    /**
     * First looks up the tagged fragment, but only position 0 keeps it. Other positions replace it
     * with the fragment for the mode. A position with no entry, such as 4 in layouts 1 and 2 or 3
     * and 4 in layout 3, keeps the lookup result, normally null, so showFragment keeps the current
     * tab.
     */
    private Extra getSubFragments(int position) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_view_" + position);
        Extra extra = new Extra();
        switch (position) {
            case 0:
                if (fragment == null) {
                    fragment = new MainHomeFragment();
                }
                break;

            case 1:
                if (!AdExKt.getAdEnabled()) {
                    fragment = new WeatherMainFragment();
                } else {
                    if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                        if (calendarFragment == null) {
                            calendarFragment = new MainSecondedTabFragment();
                        }

                        fragment = calendarFragment;
                    } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                        // A new BlessingFragment each time it is built, and mBlessFragment is
                        // repointed to it so toBless reaches the latest one.
                        mBlessFragment = new BlessingFragment();
                        fragment = mBlessFragment;
                    } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {
                        fragment = new WeatherMainFragment();
                    } else if (getTabType() == SHOW_ALL) {
                        if (calendarFragment == null) {
                            calendarFragment = new MainSecondedTabFragment();
                        }

                        fragment = calendarFragment;
                    }
                }

                break;

            case 2:
                if (!AdExKt.getAdEnabled()) {
                    fragment = new MainFindTopFragment();
                } else {
                    if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                        fragment = new WeatherMainFragment();
                    } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                        fragment = new WeatherMainFragment();
                    } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {
                        fragment = new MainFindFragment();
                    } else if (getTabType() == SHOW_ALL) {
                        mBlessFragment = new BlessingFragment();
                        fragment = mBlessFragment;
                    }
                }

                break;

            case 3:
                if (!AdExKt.getAdEnabled()) {
                    fragment = new MainNewMeFragment2();
                } else {
                    if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {
                        fragment = new MainFindFragment();
                    } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {
                        fragment = new MainFindFragment();
                    } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {

                    } else if (getTabType() == SHOW_ALL) {
                        fragment = new WeatherMainFragment();
                    }
                }
                break;

            case 4:
                if (!AdExKt.getAdEnabled()) {
                    fragment = new MainNewMeFragment2();
                } else {
                    if (getTabType() == SHOW_YELLOW_NO_QIFU_TAB) {

                    } else if (getTabType() == SHOW_QIFU_NO_YELLOW_TAB) {

                    } else if (getTabType() == NO_YELLOW_NO_QIFU_TAB) {

                    } else if (getTabType() == SHOW_ALL) {
                        fragment = new MainFindFragment();
                    }
                }
                break;
        }

        // isByTag is always false here, so showFragment adds the fragment unless it is already
        // added.
        extra.fragment = fragment;
        extra.isByTag = false;

        return extra;
    }

    /**
     * Covers every fragment the manager holds. Each one is wrapped in its own try so a single
     * failure does not stop the rest. The only caller passes false and commits the transaction
     * itself.
     */
    private void hiddenAllFragment(FragmentTransaction transaction, boolean commit) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {

            try {
                transaction.hide(fragment);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } catch (Exception e) {
                SmLogger.e(e.getMessage());
            }
        }

        if (commit) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Result holder for getSubFragments. When isByTag is true, showFragment skips adding the
     * fragment.
     */
    static class Extra {
        Fragment fragment;
        boolean isByTag;
    }

    /**
     * Starts a Force2 count-down of 20 with one of two codes. It runs when the guide switch or the
     * yellow tab switch is 0, the guide-dialog flag is set, or the weather entrance is on. On a
     * new day code1 is always used. On the stored day, code1 is used if the first no-action ad has
     * not shown. If it has shown, code2 is used only when the times switch is 1, and otherwise
     * nothing starts.
     */
    public void loadNoActionAd() {
        if (AdExKt.getNewGuideSwitch() == 0 || AdExKt.getYellowCalendarTabSwitch() == 0
                || FzCalendarPrefUtils.INSTANCE.isShowGuideDialog() || Constants.INSTANCE.isWeatherMainEntrance()) {
            String currDate = DateUtils.getYearMonthDay();
            String adShowDate = FzCalendarPrefUtils.INSTANCE.getNoActionShowDate();
            if (currDate.equals(adShowDate)) {
                if (FzCalendarPrefUtils.INSTANCE.getNoAction1Show() && AdExKt.getNoActionTimesSwitch() == 1) {
                    Force2.INSTANCE.startCountDown(20, "time_stop_qpsp_code2");
                } else if (!FzCalendarPrefUtils.INSTANCE.getNoAction1Show()) {
                    Force2.INSTANCE.startCountDown(20, "time_stop_qpsp_code1");
                }
            } else {
                Force2.INSTANCE.startCountDown(20, "time_stop_qpsp_code1");
            }
        }
    }

    private void showInteractionExpressAd() {
        Log.d(TAG, "isShowSecondInteraction: " + Constants.INSTANCE.isShowSecondInteraction() + " shortcutYellowCal: " + shortcutYellowCal);
        // After the second-open interstitial, an arrival by shortcut or push skips this ad once
        // and clears the flag.
        if (Constants.INSTANCE.isShowSecondInteraction() && shortcutYellowCal) {
            shortcutYellowCal = false;
        } else {
            String currDate = DateUtils.getYearMonthDay();
            String secondTabShowDate = FzCalendarPrefUtils.INSTANCE.getSecondTabInteractionDate();
            Log.d(TAG, "currDate: " + currDate + " secondTabInteractionDate: " + secondTabShowDate);
            // The date is stored before the request, so a failed or empty load still uses up
            // today's single calendar interstitial.
            if (!currDate.equals(secondTabShowDate)) {
                FzCalendarPrefUtils.INSTANCE.setSecondTabInteractionDate(currDate);
                AdExKt.toAdConfig("time_fortune_cp_code", "", (result) -> loadYellowCalendarAd(result));
            } else {
                Log.d(TAG, "黄历插屏今天已经展示过了，不再展示: ");
            }
        }
    }

    /**
     * A null result or null detail loads nothing. Otherwise the config becomes an AdParam and the
     * interstitial is loaded with the same 300f and 0 arguments as the second-open ad. The null
     * return stands for Unit.
     */
    private Unit loadYellowCalendarAd(AdsSwitchResult result) {

        if (result == null){
            return null;
        }
        if (result.getDetail() == null){
            return null;
        }

        AdParam adParam = AdExKt.toAdParam(result);
        new CInteractionExpressWrapper(adParam, this).setTag("黄历")
                .loadInteractionExpressAd(300f, 0);

        return null;
    }

    public void toWeather() {
        mBinding.tabWeather.performClick();
    }

    /**
     * The click may build a new BlessingFragment, so the field is read afterwards and switchType
     * goes to whichever instance it now holds.
     */
    public void toBless(int type) {
        mBinding.tabBless.performClick();
        if (mBlessFragment != null) {
            mBlessFragment.switchType(type);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning RESULT_OK with a non-empty "data" extra opens that date in the
        // calendar tab. A settings return goes to the push branch only when this first test fails,
        // for example on RESULT_OK with null data.
        if (resultCode == RESULT_OK && data != null) {
            String date = data.getStringExtra("data");
            if (!TextUtils.isEmpty(date)) {
                showCalendarDetail(date, true);
            }
        }else if (requestCode == OPEN_PUSH_SETTINGS_CODE) {
            Log.d(TAG, "onActivityResult: " + NotificationManagerCompat.from(this).areNotificationsEnabled());
            // Success is judged by the current notification setting, not by the result code. Both
            // result-code branches only log.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                Mob.INSTANCE.click(MainActivity.this, "open_push_succ");
            } else {
                Mob.INSTANCE.click(MainActivity.this, "open_push_fail");
            }
            if (resultCode == RESULT_OK) {
                Log.d(TAG, "onActivityResult: "+resultCode);
            }else{
                Log.d(TAG, "onActivityResult: "+resultCode);
            }
        }
    }

    /**
     * With count starting at 1, the first call shows DontGoDialog and drops count to 0. The next
     * call finishes the activity. When ads are disabled it does nothing.
     */
    private void preLoad() {
        if (!AdExKt.getAdEnabled()) return;
        if (count < 1) {
            finish();
        } else {
            count--;
            DontGoDialog.Companion.newInstance().show(getSupportFragmentManager(), "DontGoDialog");
        }
    }

    /**
     * Handles three independent extras: a tab position, a web URL and a type-3 deeplink. The
     * locked-screen branch returns early and skips the URL and deeplink parts.
     */
    private void push(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String position = bundle.getString("position");
        if (!TextUtils.isEmpty(position)) {
            Log.d(TAG, "onNewIntent tab position: " + position);
            try {
                // Marked before the switch, so the next position-1 show skips the calendar
                // interstitial once if the second-open ad was already shown.
                shortcutYellowCal = true;
                boolean isShowSplashAd = bundle.getBoolean("isShowSplashAd", false);
                Log.d(TAG, "push isShowSplashAd: " + isShowSplashAd + " isLockScreenOn: " + PhoneUtils.isLockScreenOn(this));
                // With isShowSplashAd the tab switches at once. Otherwise the switch waits for the
                // splash dialog to complete. While the screen is locked, only the unlock splash is
                // scheduled and the tab is not switched at all.
                if (isShowSplashAd) {
                    showFragment(Integer.parseInt(position));
                } else {
                    if (PhoneUtils.isLockScreenOn(this)) {
                        //设置锁屏后打开App时显示开屏广告的标识
                        BaseSmApplication.getInstance().setLockOffShowSplash(true);
                        Log.d(TAG, "push isLockOffShowSplash: " + BaseSmApplication.getInstance().isLockOffShowSplash());
                        return;
                    } else {
                        SplashAllDialog dialog = SplashAllDialog.Companion.newInstance("time_first_kp_code2", "time_first_ys_code2",
                                "time_second_kp_code1", "time_second_ys_code1",false, "开屏广告");
                        dialog.setOnSplashCompleted(()->showFragmentByPosition(position));
                        dialog.show(getSupportFragmentManager(), "splashall");
                    }
                }
            } catch (Exception e) {
                // Catches a non-numeric position on the immediate path. The deferred path parses
                // it later inside showFragmentByPosition.
                e.printStackTrace();
            }
        }

        String webUrl = bundle.getString("webUrl");
        if (!TextUtils.isEmpty(webUrl)) {
            Log.d(TAG, "onNewIntent webUrl: " + webUrl);
            ActivityRouter.handleUrl(webUrl);
        }

        // getInt returns 0 when "type" is absent, so only an explicit 3 with a package, app name
        // and deeplink all non-empty is handled.
        int type = bundle.getInt("type");
        String packageName = bundle.getString("packageName");
        String appName = bundle.getString("appName");
        String deeplink = bundle.getString("deeplink");

        if (type == 3 && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appName) && !TextUtils.isEmpty(deeplink)) {
            // The deeplink opens in a new task only when the named package is installed. Otherwise
            // a toast asks the user to install appName to open the page.
            if (PhoneUtils.isInstallApp(this, packageName)) {
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                Uri url = Uri.parse(deeplink);
                intent1.setData(url);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            } else {
                Toast.makeText(this, "需要安装" + appName + "才能打开指定页面", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void huanYuanSuccess(HuanYuanEvent event) {
        toBless(event.getType());
    }

    /**
     * Uses the same four ad codes as the other splash dialogs, but has no completion callback, so
     * it does not change tabs.
     */
    private void showSplash() {
        SplashAllDialog dialog = SplashAllDialog.Companion.newInstance("time_first_kp_code2", "time_first_ys_code2",
                "time_second_kp_code1", "time_second_ys_code1",false, "开屏广告");
        dialog.show(getSupportFragmentManager(), "splashall");
    }


    private void showPushDialog() {
        Log.d(TAG, "通知栏权限是否开启: " + NotificationManagerCompat.from(this).areNotificationsEnabled());
        // Nothing is shown when notifications are already enabled.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return;
        }

        String currDate = DateUtils.getYearMonthDay();
        String pushDate = FzCalendarPrefUtils.INSTANCE.getOpenPushDate();
        // When a date is stored, the dialog is skipped if calIntervalDays gives less than 2.
        // Today's date is stored before the delayed show, so each attempt restarts the interval.
        if (!TextUtils.isEmpty(pushDate)) {
            int day = DateUtils.calIntervalDays(currDate, pushDate);
            Log.d(TAG, "showPushDialog: " + day);
            if (day < 2) {
                return;
            }
        }
        FzCalendarPrefUtils.INSTANCE.setOpenPushDate(currDate);


        // The dialog appears 1 s after the tab switch. Tapping open reports the click and opens
        // the notification settings under OPEN_PUSH_SETTINGS_CODE. A second later it launches
        // OpenPushTipActivity in a new task through LockScreenLauncher.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OpenPushDialog dialog = OpenPushDialog.Companion.newInstance().setOpenPushListener(new OpenPushDialog.OpenPushListener() {
                    @Override
                    public void openPush() {
                        Mob.INSTANCE.click(MainActivity.this, "open_push_settings");
                        PushUtil.INSTANCE.gotoNotificationSetting(MainActivity.this, OPEN_PUSH_SETTINGS_CODE);

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MainActivity.this, OpenPushTipActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LockScreenLauncher.getInstance().launch(SmApp.getAppInstance(), intent,false);
                            }
                        }, 1000);

                    }
                });
                dialog.show(getSupportFragmentManager(), "OpenPushDialog");
            }
        }, 1000);
    }

    /**
     * Reads the current oaid, imei and android id. Missing ones are filled from the cached DTO,
     * and an imei starting with FAKE or fake is treated as missing. The merged set is saved before
     * the request is sent.
     */
    private void requestUid() {
        DeviceParamDto deviceParamDtoCache = FzCalendarPrefUtils.INSTANCE.getDeviceParamDto();
        String oaid = BaseHttpParamUtils.getOaid2();
        String imei = BaseHttpParamUtils.getImei2();
        String androidId = BaseHttpParamUtils.getAndroidId2();
        Log.d("adjust_log", "MainActivity requestUid--- old oaid: " + oaid + " old imei: " + imei + " old androidId: " + androidId);

        Log.d("adjust_log", "MainActivity requestUid--- oaid: " + oaid + " imei: " + imei + " androidId: " + androidId);
        if (deviceParamDtoCache != null) {
            if (TextUtils.isEmpty(oaid)) {
                oaid = deviceParamDtoCache.getOaid();
            }

            // Example: with a current imei of FAKE123 and a cached imei of 867..., the cached
            // value is used, so a placeholder never replaces a stored id.
            if (TextUtils.isEmpty(imei) || imei.startsWith("FAKE") || imei.startsWith("fake")) {
                imei = deviceParamDtoCache.getImei();
            }

            if (TextUtils.isEmpty(androidId)) {
                androidId = deviceParamDtoCache.getAndroidId();
            }
        }

        DeviceParamDto newParamDto = new DeviceParamDto();
        newParamDto.setOaid(oaid);
        newParamDto.setImei(imei);
        newParamDto.setAndroidId(androidId);

        // The merged DTO is saved before the network call, so an unchanged set will not trigger
        // another request unless the union id is still empty.
        if (needRequestUid(deviceParamDtoCache, newParamDto)) {
            Log.d("adjust_log", "MainActivity requestUid--- needRequestUid: ");
            FzCalendarPrefUtils.INSTANCE.saveDeviceParamDto(newParamDto);
            // Errors are swallowed; the next creation retries through needRequestUid while no
            // union id is stored.
            addRequest(DeviceRepo.INSTANCE.getUid(newParamDto).subscribe(new Consumer<UnionIdResult>() {
                @Override
                public void accept(UnionIdResult unionIdResult) throws Exception {
                    handleUnionIdResult(unionIdResult);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {

                }
            }));
        }
    }

    /**
     * Returns true when there is no stored union id, no cached DTO, or any id has changed to a
     * non-empty value. Example: a cached oaid of "a" and a new oaid of "" is not a change, because
     * empty new values are ignored.
     */
    private Boolean needRequestUid(DeviceParamDto deviceParamDtoCache, DeviceParamDto newParamDto) {
        String unionId = BaseHttpParamUtils.getDeviceUnionId();

        if (TextUtils.isEmpty(unionId)) {
            return true;
        }

        if (deviceParamDtoCache != null) {
            if (!deviceParamDtoCache.getImei().equals(newParamDto.getImei()) && !TextUtils.isEmpty(newParamDto.getImei())) {
                return true;
            }

            if (!deviceParamDtoCache.getAndroidId().equals(newParamDto.getAndroidId()) && !TextUtils.isEmpty(newParamDto.getAndroidId())) {
                return true;
            }

            if (!deviceParamDtoCache.getOaid().equals(newParamDto.getOaid()) && !TextUtils.isEmpty(newParamDto.getOaid())) {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * Only a non-empty union id is stored. Storing it triggers the one-time device report.
     */
    private void handleUnionIdResult(UnionIdResult unionIdResult) throws Exception {
        if (unionIdResult != null) {
            Log.d("adjust_log", "MainActivity requestUid--- code: " + unionIdResult.getCode() + " message: " + unionIdResult.getMessage());
            if (unionIdResult.getData() != null) {
                if (!TextUtils.isEmpty(unionIdResult.getData().getUnionId())) {
                    Log.d("adjust_log", "MainActivity requestUid--- unionId: " + unionIdResult.getData().getUnionId());
                    FzCalendarPrefUtils.INSTANCE.setReportInfoUnionId(unionIdResult.getData().getUnionId());

                    reportDeviceInfo();
                }
            }
        }
    }

    /**
     * Skipped once a report has succeeded. Only a result with code 0 sets the flag, so failed or
     * erroring reports are retried after the next union id result.
     */
    private void reportDeviceInfo() {
        if (FzCalendarPrefUtils.INSTANCE.getReportDeviceInfoSucc()) {
            return;
        }

        Log.d("adjust_log", "MainActivity reportDeviceInfo---: ");
        addRequest(DeviceRepo.INSTANCE.reportDeviceInfo().subscribe(new Consumer<BaseResult<Object>>() {
            @Override
            public void accept(BaseResult<Object> result) throws Exception {
                if (result != null && result.getCode() == 0) {
                    FzCalendarPrefUtils.INSTANCE.setReportDeviceInfoSucc(true);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        }));
    }

    /**
     * Collects the subscriptions from requestUid and reportDeviceInfo so onDestroy can dispose
     * them together.
     */
    private CompositeDisposable reqContainer = new CompositeDisposable();

    private void addRequest(Disposable disposable) {
        reqContainer.add(disposable);
    }

    private void loadSecondInteraction() {

        if (!AdExKt.getAdEnabled()) return;

        // Needs ads enabled and fewer than 3 second-open ads shown today. The config is requested
        // 3 s later.
        if (FzCalendarPrefUtils.INSTANCE.getAdShowCount() < 3) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("MainActivity", "getAdShowCount: " + FzCalendarPrefUtils.INSTANCE.getAdShowCount());
                    AdExKt.toAdConfig("time_open_page_cp_code2", "", (result) -> loadSecondInteractionAd(result));
                }
            }, 3000);
        }
    }

    /**
     * 第二次打开应用展示插屏广告
     */
    private Unit loadSecondInteractionAd(AdsSwitchResult result) {
        if (result == null){
            return null;
        }
        if (result.getDetail() == null){
            return null;
        }

        AdParam adParam = AdExKt.toAdParam(result);
        // Set before the load, whether or not an ad then shows. It lets later shortcut intents
        // skip the splash, and lets one shortcut or push arrival skip the calendar interstitial.
        Constants.INSTANCE.setShowSecondInteraction(true);
        CInteractionExpressWrapper interactionWrapper = new CInteractionExpressWrapper(adParam, this);
        // The daily counter rises only when an ad actually shows, so failed loads do not use up
        // the limit of 3.
        interactionWrapper.setOnAdShow(() -> {
            FzCalendarPrefUtils.INSTANCE.setAdShowCount(FzCalendarPrefUtils.INSTANCE.getAdShowCount() + 1);
            return null;
        });
        interactionWrapper.setTag("第二次打开应用展示插屏").loadInteractionExpressAd(300f, 0);

        return null;
    }

    /**
     * Builds three shortcuts. Each reopens MainActivity with ACTION_VIEW and a "type" extra, and
     * they are ordered live weather, almanac do's and don'ts, then add reminder. Below API 25 it
     * returns null; initShortcut calls it only on API 25 and above.
     */
    private List<ShortcutInfo> createShortcutDynamic() {
        Log.d(TAG, "creatShortcutDynamic: ");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            List<ShortcutInfo> shortcutInfos = new ArrayList<>();

            Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_VIEW);
            intent1.putExtra("type", SHORTCUT_VIDEO_TYPE);
            intent1.setClass(this, MainActivity.class);

            ShortcutInfo shortcut1 = new ShortcutInfo.Builder(this, SHORTCUT_ID_VIDEO)
                    .setShortLabel("添加提醒")
                    .setLongLabel("添加提醒")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_desktop_schedule))
                    .setIntent(intent1)
                    .build();

            Intent intent4 = new Intent();
            intent4.setAction(Intent.ACTION_VIEW);
            intent4.putExtra("type", SHORTCUT_LINGQIAN_TYPE);
            intent4.setClass(this, MainActivity.class);


            ShortcutInfo shortcut4 = new ShortcutInfo.Builder(this, SHORTCUT_ID_LINGQIAN)
                    .setShortLabel("黄历宜忌")
                    .setLongLabel("黄历宜忌")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_desktop_calendar))
                    .setIntent(intent4)
                    .build();

            Intent intent8 = new Intent();
            intent8.setAction(Intent.ACTION_VIEW);
            intent8.putExtra("type", SHORTCUT_FORTUNE_TYPE);
            intent8.setClass(this, MainActivity.class);

            ShortcutInfo shortcut8 = new ShortcutInfo.Builder(this, SHORTCUT_ID_FORTUNE)
                    .setShortLabel("实时天气")
                    .setLongLabel("实时天气")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_desktop_weather))
                    .setIntent(intent8)
                    .build();

            shortcutInfos.add(shortcut8);
            shortcutInfos.add(shortcut4);
            shortcutInfos.add(shortcut1);

            return shortcutInfos;
        }

        return null;
    }

    private void initShortcut() {
        if (!AdExKt.getAdEnabled()) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = getSystemService(ShortcutManager.class);
            // Replaces the app's whole dynamic shortcut set every time onSmViewCreated runs.
            shortcutManager.setDynamicShortcuts(createShortcutDynamic());
        }
    }

    /**
     * Intents without a "type" extra are ignored, so the switch never sees a null string. After
     * the second-open interstitial the shortcut acts at once. Otherwise a splash dialog is shown
     * first and the same mapping runs in handleShortcutIntent when it completes. Unknown types do
     * nothing.
     */
    private void openShortcutActivity(Intent intent) {
        if (intent == null) return;
        if (TextUtils.isEmpty(intent.getStringExtra("type"))) return;

        if (FzCalendarPrefUtils.INSTANCE.isAgreePrivacy()) {
            Log.d("adjust_log", "onLongClickIconStart: ");
            com.shyz.bigdata.clientanaytics.lib.ClientAnalytics.onLongClickIconStart(this);
        }
        if (Constants.INSTANCE.isShowSecondInteraction()) {
            switch (intent.getStringExtra("type")) {
                case SHORTCUT_VIDEO_TYPE:
                    Mob.INSTANCE.click(this, "desktop_schedule_list");
                    // The video type opens the schedule list route, the lingqian type shows
                    // position 1 and marks shortcutYellowCal, and the fortune type shows position
                    // 3.
                    ActivityRouter.startActivity(this, "smweather://schedule/list");
                    break;

                case SHORTCUT_LINGQIAN_TYPE:
                    shortcutYellowCal = true;
                    Mob.INSTANCE.click(this, "desktop_yellow_calendar");
                    showFragment(1);
                    break;

                case SHORTCUT_FORTUNE_TYPE:
                    Mob.INSTANCE.click(this, "desktop_weather");
                    showFragment(3);
                    break;
            }
        } else {
            SplashAllDialog dialog = SplashAllDialog.Companion.newInstance("time_first_kp_code2", "time_first_ys_code2",
                    "time_second_kp_code1", "time_second_ys_code1", false, "开屏广告");
            dialog.setOnSplashCompleted(() -> handleShortcutIntent(intent));
            dialog.show(getSupportFragmentManager(), "splashall");
        }
    }

    /**
     * Reads the type again from the intent captured by the lambda. The mapping matches the
     * immediate branch of openShortcutActivity. The null return stands for Unit.
     */
    private Unit handleShortcutIntent(Intent intent) {
        switch (intent.getStringExtra("type")) {
            case SHORTCUT_VIDEO_TYPE:
                Mob.INSTANCE.click(this, "desktop_schedule_list");
                ActivityRouter.startActivity(this, "smweather://schedule/list");
                break;

            case SHORTCUT_LINGQIAN_TYPE:
                shortcutYellowCal = true;
                Mob.INSTANCE.click(this, "desktop_yellow_calendar");
                showFragment(1);
                break;

            case SHORTCUT_FORTUNE_TYPE:
                Mob.INSTANCE.click(this, "desktop_weather");
                showFragment(3);
                break;
        }

        return null;
    }

    /**
     * Reads both remote switches on every call. Example: yellow 1 and qifu 1 give SHOW_ALL, and so
     * does any value other than 0 or 1, such as yellow 2 and qifu 0.
     */
    private int getTabType() {
        int YellowCalendarTabSwitch = AdExKt.getYellowCalendarTabSwitch();
        int qifuTabSwitch = AdExKt.getQifuTabSwitch();

        if (YellowCalendarTabSwitch == 1 && qifuTabSwitch == 0) {
            return SHOW_YELLOW_NO_QIFU_TAB;
        }

        if (YellowCalendarTabSwitch == 0 && qifuTabSwitch == 1) {
            return SHOW_QIFU_NO_YELLOW_TAB;
        }

        if (YellowCalendarTabSwitch == 0 && qifuTabSwitch == 0) {
            return NO_YELLOW_NO_QIFU_TAB;
        }

        return SHOW_ALL;
    }

    /**
     * Time of the last back press handled on the home tab, used for the 1000 ms debounce.
     */
    private long lastClickTime = 0;

    @Override
    public void onBackPressed() {
        // Off the home tab, back returns to home through its click. On home with ads disabled it
        // finishes at once. A press within 1000 ms of the previous one only refreshes the time.
        // Otherwise preLoad runs: the first press shows DontGoDialog, and a later press more than
        // a second after finishes the activity.
        if (currentIndex == 0) {
            if (!AdExKt.getAdEnabled()) {
                finish();
                return;
            }
            Log.d(TAG, "间隔时间: " + (System.currentTimeMillis() - lastClickTime));
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                lastClickTime = System.currentTimeMillis();
            } else {
                lastClickTime = System.currentTimeMillis();
                preLoad();
            }
        } else {
            mBinding.tabHome.performClick();
        }
    }
}
