/*
 * Loads and shows a splash ad from the ad network picked by adParam.source, and passes each
 * network's callbacks on to the optional show, click, end and failed lambdas, which the caller
 * sets before calling loadAndShowAd. Sources 2 and 4 are handled here with inline listeners that
 * also call reportAdShow and reportAdClick. Sources 10 and 20 hand this wrapper to separate load
 * listeners. A separate countdown is driven by handler messages and paused and resumed by the
 * ticker lifecycle observer. It counts time down, reports seconds and percent progress, and fires
 * onAdEnd when it reaches zero.
 */
package com.fz.ad.request

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.fz.ad.http.AdParam
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.request.tt.TTAdManagerHolder
import com.fz.ad.utils.AppUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

@SuppressLint("HandlerLeak")
class SplashAdWrapper(
    override val adParam: AdParam,
    private val lifecycleOwner: LifecycleOwner,
    val log: String? = null
) : AdWrapper() {

    val TAG = "SplashAdWrapper"

    /**
     * Message id for the countdown loop, so removeMessages can cancel exactly the pending ticks.
     */
    val MSG_TICK = 217863
    /**
     * Start of the countdown in milliseconds; with 50 ms steps it takes 82 ticks to reach zero.
     */
    val TIME_MAX = 4100L
    val TIME_TICK = 50L

    /**
     * Remaining milliseconds, lowered only by the handler and not reset anywhere in this class, so
     * once it is zero any later tick goes straight to the end branch.
     */
    var time = TIME_MAX

    /**
     * Set by a Baidu click so the dismiss that follows the click does not end the splash;
     * onLpClosed ends it when the landing page closes.
     */
    private var isClickBaiduAd = false

    // 秒
    var onAdTickTime: ((String) -> Unit)? = null

    /**
     * Receives elapsed percent as a string, from 1 on the first tick up to 100 at zero.
     */
    var onAdProgress: ((String) -> Unit)? = null

    // 展示成功
    var onAdShow: (() -> Unit)? = null

    // 广告结束，自行关闭闪屏页，或跳转下一步
    var onAdEnd: (() -> Unit)? = null

    // 点击事件
    var onAdClick: (() -> Unit)? = null

    // 展示失败，自行关闭闪屏页，或跳转下一步
    var onAdFailed: (() -> Unit)? = null

    /**
     * Each MSG_TICK lowers time and reposts itself after TIME_TICK, forming a loop that runs until
     * time hits zero or the ticks are removed; the no-argument Handler binds to the creating
     * thread's Looper.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            when (msg?.what) {
                MSG_TICK -> {
                    if (time > 0) {
                        time -= TIME_TICK

                        Log.d(TAG, "time: $time")

                        // Fires only on whole seconds: 4100 goes to 4050, then 4000 sends "4",
                        // 3000 sends "3", and so on down to 0, which sends "0".
                        if (
                            time % 1000 == 0L
                        ) onAdTickTime?.invoke((time / 1000).toInt().toString())

                        // For example, time 2050 gives (4100 - 2050) * 100 / 4100 = 50, so "50".
                        onAdProgress?.invoke((((TIME_MAX - time) * 100f / TIME_MAX).toInt().toString()))

                        // Reposts even when time has just reached zero, so onAdEnd fires one tick
                        // (50 ms) after "0" is shown.
                        this.sendEmptyMessageDelayed(MSG_TICK, TIME_TICK)
                    } else {
                        removeMessages(MSG_TICK)
                        // Unregistering stops a later ON_RESUME from starting the loop again after
                        // the end.
                        lifecycleOwner.lifecycle.removeObserver(ticker)
                        onAdEnd?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Pausing drops pending ticks, which freezes time; resuming posts an immediate tick, so 50 ms
     * are taken off at once.
     */
    val ticker = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    handler.removeMessages(MSG_TICK)
                }
                Lifecycle.Event.ON_RESUME -> {
                    handler.sendEmptyMessage(MSG_TICK)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    handler.removeMessages(MSG_TICK)
                }
                else -> {
                }
            }
        }

    }

    /**
     * If the owner is already resumed, adding the observer makes Lifecycle replay ON_RESUME, which
     * starts the countdown.
     */
    private fun timeTick() {
        lifecycleOwner.lifecycle.addObserver(ticker)
    }

    fun loadAndShowAd(activity: Activity, skipView: View, container: ViewGroup) {
        skipView.visibility = View.GONE
        // For any other source nothing is requested and no callback ever fires.
        when (adParam.source) {
            2 -> {
                SplashAD(
                    activity,
                    adParam.adsId,
                    object : SplashADListener {
                        override fun onADExposure() {
                            // Reporting follows exposure, while onAdShow follows onADPresent.
                            reportAdShow(adParam)
                        }

                        override fun onADClicked() {
                            onAdClick?.invoke()
                            reportAdClick(adParam)
                        }

                        override fun onADTick(tickMillis: Long) {
                        }

                        override fun onADDismissed() {
                            onAdEnd?.invoke()
                        }

                        override fun onNoAD(error: AdError?) {
                            Log.d(TAG, "onNoAD errCode: ${error?.errorCode} errMsg: ${error?.errorMsg}")
                            onAdFailed?.invoke()
                        }

                        override fun onADLoaded(loadedTime: Long) {

                        }

                        override fun onADPresent() {
                            onAdShow?.invoke()
                        }

                    },
                    3000
                ).fetchAndShowIn(container)
            }

            4 -> {
                SplashAd(
                    activity,
                    adParam.adsId,
                    RequestParameters.Builder().run {
                        // All extras are passed as strings.
                        addExtra("timeout", "4200")
                        addExtra("displayDownloadInfo", "true")
                        addExtra("region_click", "false")
                        addExtra("display_region", "false")
                        addExtra("use_dialog_frame", "true")
                        build()
                    },
                    object : SplashInteractionListener {
                        override fun onADLoaded() {
                            Log.d(TAG, "onADLoaded: ")
                        }

                        override fun onAdCacheFailed() {
                            Log.d(TAG, "onAdCacheFailed: ")
                        }

                        override fun onAdCacheSuccess() {
                            Log.d(TAG, "onAdCacheSuccess: ")
                        }

                        override fun onAdClick() {
                            Log.d(TAG, "onAdClick: ")
                            isClickBaiduAd = true
                            onAdClick?.invoke()
                            reportAdClick(adParam)
                        }

                        override fun onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: ")
                            // After a click, ending is left to onLpClosed.
                            if (!isClickBaiduAd) onAdEnd?.invoke()
                        }

                        override fun onAdFailed(message: String?) {
                            Log.d(TAG, "onAdFailed: ")
                            onAdFailed?.invoke()
                        }

                        override fun onAdPresent() {
                            Log.d(TAG, "onAdPresent: ")
                            onAdShow?.invoke()
                            reportAdShow(adParam)
                        }

                        override fun onLpClosed() {
                            Log.d(TAG, "onLpClosed: ")
                            onAdEnd?.invoke()
                        }

                    }
                ).loadAndShow(container)
            }

            // The wrapper and container go to SplashLoadListener, which handles the loaded ad.
            10 -> { // 穿山甲
                // 创建参数
                val adSlot = AdSlot.Builder()
                    .setCodeId(adParam.adsId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build()
                //加载开屏广告
                TTAdManagerHolder.get(adParam.appId).createAdNative(AppUtils.getAppContext())
                    .loadSplashAd(adSlot, SplashLoadListener(this, container), 3000)
            }

            20 -> { // 快手
                // adsId must be numeric here; toLong throws NumberFormatException otherwise.
                KsAdSDK.getLoadManager().loadSplashScreenAd(KsScene.Builder(adParam.adsId.toLong()).build(),
                    SplashScreenLoadListener(this, activity, skipView, container)
                )
            }
        }
    }
}
