/*
 * Reacts to activity lifecycle events to show ad dialogs and full-screen video ads around certain
 * calendar and web screens. When one of four listed calendar screens is created, it shows an enter
 * dialog chosen by the guide flag and two switches. When YellowCalendarActivity is created, it
 * preloads a video ad into almanacVideoAd. Resumes record the latest app activity. When
 * YellowCalendarActivity or WebViewActivity is destroyed, an exit dialog is shown on that recorded
 * screen, and dismissing the dialog shows the held video ad.
 */
package com.galbedex.calendar

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.fz.ad.http.adEnabled
import com.fz.ad.http.enterMbSwitch
import com.fz.ad.http.exitH5VideoSwitch
import com.fz.ad.http.guideEnterMbSwitch
import com.fz.ad.http.guideExitVideoSwitch
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.fz.ad.request.FullVideoAdWrapper
import com.fz.ad.request.GExitNaDialog
import com.fz.ad.utils.AppUtils
import com.fz.ad.utils.LogUtils
import com.galbedex.base.Mob
import com.galbedex.calendar.views.activity_.YellowCalendarActivity
import com.galbedex.calendar.views.dialog.EnterAdDialog
import com.galbedex.module.calendar.view.activity.CalendarModernExplainActivity
import com.galbedex.module.calendar.view.activity.YellowCalendarTwoActivity
import com.galbedex.module.calendar.view.activity.YijiTypeSelectDayListActivity
import com.galbedex.module.calendar.view.activity.YijiTypeTypeSelectActivity

/**
 * Reads the app's guide and back-ad flags, and clears the guide view once the almanac exit flow
 * starts.
 */
class KsmOnCreateCallbacks(private val app: KsmApp) : Application.ActivityLifecycleCallbacks {

    /**
     * Only set for resumed activities whose name starts with "com.galbedex", excluding
     * MipushAisleActivity. A destroyed screen cannot host a dialog, so exit dialogs use this one.
     */
    private var lastResumeActivity: AppCompatActivity? = null

    /**
     * Short class name of the last created activity whose name begins with com.galbedex.
     */
    private var lastCreate: String? = null
    private var lastPause: String? = null

    /**
     * Preloaded when YellowCalendarActivity is created, and replaced on each later successful
     * preload. The guide exit flow takes it and clears it.
     */
    private var almanacVideoAd: FullVideoAdWrapper? = null


    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        var str = activity?.componentName?.shortClassName
        if (str != null && str.startsWith("com.galbedex")) {
            lastCreate = str
        }
        if (activity is FragmentActivity) {
            // The enter dialog appears only on a fresh creation, because a non-null
            // savedInstanceState means the screen is being recreated, for example after rotation.
            if ((activity is YijiTypeTypeSelectActivity || activity is YijiTypeSelectDayListActivity ||
                activity is YellowCalendarTwoActivity || activity is CalendarModernExplainActivity) &&
                savedInstanceState == null
            ) {
                LogUtils.d("KsmApp", "isEnterGuide: ${app.isEnterGuide}")
                // The guide key is used only when isEnterGuide is true and guideEnterMbSwitch is
                // 1. In any other case, enterMbSwitch equal to 1 selects the other key, and with
                // neither condition met no dialog is shown.
                if (app.isEnterGuide && guideEnterMbSwitch == 1) {
                    Mob.click(
                        AppUtils.getAppContext(),
                        false, "come_original_page_new"
                    )
                    val dialog = EnterAdDialog.newInstance("time_almanac_click_mb_code")
                    dialog.show(activity.supportFragmentManager, "enter_ad")
                } else if (enterMbSwitch == 1) {
                    Mob.click(
                        AppUtils.getAppContext(),
                        false, "come_original_page_old"
                    )
                    val dialog = EnterAdDialog.newInstance("time_ys_into_xxl_code")
                    dialog.show(activity.supportFragmentManager, "enter_ad")
                }
            } else if (activity is YellowCalendarActivity) {
                // With ads disabled, this screen neither logs the click nor preloads anything.
                if (!adEnabled) return
                Mob.click(
                    AppUtils.getAppContext(),
                    false, "come_original_page_new"
                )
                "time_almanac_cp_code".toAdConfig {
                    // toAdConfig delivers its result to this callback. A null config or a null
                    // param leaves almanacVideoAd unchanged.
                    it?.let {
                        val param = it.toAdParam()
                        if (param != null) {
                            almanacVideoAd = FullVideoAdWrapper(param).apply {
                                // The ad is preloaded with the creating activity, but it is later
                                // shown on whichever activity lastResumeActivity holds.
                                preloadAd(activity) {}
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity) {
        if (activity.componentName.shortClassName != "com.galbedex.base.push.MipushAisleActivity") {
            val str = activity.componentName.shortClassName
            if (str.startsWith("com.galbedex")) {
                // The cast requires every resumed "com.galbedex" activity to be an AppCompatActivity;
                // any other type throws here.
                lastResumeActivity = activity as AppCompatActivity
            }
        }
        if (activity.componentName.shortClassName == "com.galbedex.base.views.WebViewActivity") {
        } else if (activity is FragmentActivity) {
        }
    }

    /**
     * Records the short name of the last paused activity whose name begins with com.galbedex.
     */
    override fun onActivityPaused(activity: Activity) {
        val str = activity.componentName.shortClassName
        if (str != null && str.startsWith("com.galbedex")) {
            lastPause = str
        }
    }

    override fun onActivityStopped(activity: Activity?) {}
    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
    /**
     * The ad switch is checked first, so neither exit flow runs while ads are disabled.
     */
    override fun onActivityDestroyed(activity: Activity?) {
        if (!adEnabled) return
        // Matching is on the exact short class name, so this runs on every destruction of that
        // screen, including one caused by recreation.
        if (activity?.componentName?.shortClassName == "com.galbedex.calendar.views.activity_.YellowCalendarActivity") {
            if (app.isEnterGuide) {
                app.setEnterGuideView(false)
                // Moving the ad into a local lets the closure keep it while the field is cleared,
                // so the next creation of this screen starts without it.
                var ad: FullVideoAdWrapper? = almanacVideoAd
                almanacVideoAd = null
                // Shows the preloaded ad at most once per 20 seconds and never over another full-screen ad
                var showVideoAd = {
                    lastResumeActivity?.run {

                        // Example: if the last full ad closed at 100000 ms and it is now 115000
                        // ms, the gap of 15000 is not above 20000, so the ad is skipped; at 120001
                        // ms it would show.
                        if (System.currentTimeMillis() - FullVideoAdWrapper.lastClose > 20 * 1000) {
                            if (!SmApp.getInstance().isFullAdShowing) {
                                ad?.showAd(this)
                            }
                        }
                    }
                }
                // With guideExitVideoSwitch off, no dialog appears and the held ad is never shown,
                // because showVideoAd runs only from onDismiss.
                if (guideExitVideoSwitch == 1) {
                    val dialog = GExitNaDialog.newInstance("time_almanac_back_xxl_code")
                    dialog.onDismiss = {
                        showVideoAd()
                    }
                    dialog.onAdShow = {
                    }
                    // The dialog is skipped if no live app activity other than the closed one is available.
                    lastResumeActivity?.takeIf { it !== activity && !it.isDestroyed && !it.isFinishing }?.let {
                        dialog.show(it.supportFragmentManager, "exit_na")
                    }
                }
            }
        }


        // This check is independent of the almanac one above. The web flow depends on isShowBackAd
        // rather than on the guide flag.
        if (activity?.componentName?.shortClassName == "com.galbedex.base.views.WebViewActivity") {
            if (app.isShowBackAd) {
                Mob.click(AppUtils.getAppContext(), false, "return_H5_page")
                // The video ad starts as null and is filled only after the dialog's own ad shows,
                // so dismissing before then, or before preloading succeeds, shows no video.
                var ad: FullVideoAdWrapper? = null
                var showVideoAd = {
                    lastResumeActivity?.run {

                        if (System.currentTimeMillis() - FullVideoAdWrapper.lastClose > 20 * 1000) {
                            if (!SmApp.getInstance().isFullAdShowing) {
                                ad?.showAd(this)
                            }
                        }
                    }
                }
                if (exitH5VideoSwitch == 1) {
                    val dialog = GExitNaDialog.newInstance("time_h5_back_xxl_code")
                    dialog.onDismiss = {
                        showVideoAd()
                    }
                    // Counts the dialog ad being shown, then requests the full-screen video that
                    // showVideoAd will use on dismissal.
                    dialog.onAdShow = {
                        Mob.click(
                            AppUtils.getAppContext(),
                            false, "return_H5_page_xxl"
                        )
                        if (exitH5VideoSwitch == 1) {
                            "time_h5_back_qpsp_code".toAdConfig {
                                it?.let {
                                    val param = it.toAdParam()
                                    if (param != null) {
                                        // Preloading uses whichever activity was last resumed. If
                                        // none was recorded, ad stays null.
                                        lastResumeActivity?.run {
                                            ad = FullVideoAdWrapper(param)
                                            ad?.preloadAd(this) { }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    lastResumeActivity?.takeIf { it !== activity && !it.isDestroyed && !it.isFinishing }?.let {
                        dialog.show(it.supportFragmentManager, "exit_na")
                    }
                }
            }
        }
    }
}
