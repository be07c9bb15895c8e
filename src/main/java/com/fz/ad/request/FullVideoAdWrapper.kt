package com.fz.ad.request

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.fz.ad.http.AdParam
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.request.tt.TTAdManagerHolder
import com.fz.ad.utils.LogUtils
import com.galbedex.lib.common.util.AppUtil
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig

/**
 * The full-screen video of one ad position (Pangle, source 10, or Kuaishou, source 20): preloaded
 * and shown later with [showAd], or loaded and shown at once. Shows and clicks are reported.
 */
class FullVideoAdWrapper(override val adParam: AdParam) : AdWrapper() {

    val TAG = "FullVideoAdWrapper"

    /** The networks whose video is cached: 1 Pangle, 4 Kuaishou. */
    var preloadFlag = 0

    var cachedTTAd: TTFullScreenVideoAd? = null

    var cachedKSAd: KsFullScreenVideoAd? = null
        set(value) {
            field = value
            if (value != null) showPending()
        }

    /** The activity to show the video over as soon as it is cached (loadAndShowAd). */
    private var pendingShow: Activity? = null

    /**
     * Hears of the video: closed, clicked, shown, skipped. Only the close has to be handled.
     */
    fun interface OnFullVideoListener {
        fun onFullAdClose()

        fun onFullClick() {}

        fun onFullShow() {}

        fun onFullSkippedVideo() {}
    }

    /** Loads the video and keeps it for [showAd]; the listener hears of it once it is shown. */
    fun preloadAd(activity: Activity, listener: OnFullVideoListener = OnFullVideoListener { }) {
        when (adParam.source) {
            10 -> {
                val adSlot = AdSlot.Builder()
                    .setCodeId(adParam.adsId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(1)
                    .build()
                TTAdManagerHolder.get(adParam.appId).createAdNative(activity.applicationContext)
                    .loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                        override fun onError(code: Int, message: String?) {
                            LogUtils.d(TAG, "onError code: $code message: $message")
                            onLoadFailed(listener)
                        }

                        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                            ad.setFullScreenVideoAdInteractionListener(TtInteraction(listener))
                            preloadFlag = preloadFlag or 1
                            cachedTTAd = ad
                            showPending()
                        }

                        override fun onFullScreenVideoCached() {
                        }

                        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                        }
                    })
            }
            // toLong throws if adsId is not numeric.
            20 -> KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                KsScene.Builder(adParam.adsId.toLong()).build(),
                FullVideoAdPreloadListener(this, listener)
            )
            else -> LogUtils.d(TAG, "no full-screen video from source ${adParam.source}")
        }
    }

    /** Shows the cached video over the activity, once; false when none is cached. */
    fun showAd(activity: Activity): Boolean {
        if (AppUtil.isActivityNotRun(activity)) return false
        val ksAd = cachedKSAd
        if (preloadFlag and 4 != 0 && ksAd != null && ksAd.isAdEnable) {
            preloadFlag = preloadFlag and 4.inv()
            cachedKSAd = null
            ksAd.showFullScreenVideoAd(activity, KsVideoPlayConfig.Builder().showLandscape(false).build())
            return true
        }
        val ttAd = cachedTTAd
        if (preloadFlag and 1 != 0 && ttAd != null) {
            preloadFlag = preloadFlag and 1.inv()
            cachedTTAd = null
            ttAd.showFullScreenVideoAd(activity)
            return true
        }
        return false
    }

    /** Loads the video and shows it over the activity as soon as it is there. */
    fun loadAndShowAd(activity: Activity, listener: OnFullVideoListener) {
        pendingShow = activity
        preloadAd(activity, listener)
    }

    /** Shows a video asked for by loadAndShowAd, after the loader has set its listener. */
    /** Drops a show that waits for a load that failed, and tells the caller the ad is closed. */
    internal fun onLoadFailed(listener: OnFullVideoListener) {
        if (pendingShow != null) {
            pendingShow = null
            listener.onFullAdClose()
        }
    }

    private fun showPending() {
        val activity = pendingShow ?: return
        pendingShow = null
        Handler(Looper.getMainLooper()).post { showAd(activity) }
    }

    private inner class TtInteraction(private val listener: OnFullVideoListener) :
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdShow() {
            listener.onFullShow()
            reportAdShow(adParam)
        }

        override fun onAdVideoBarClick() {
            listener.onFullClick()
            reportAdClick(adParam)
        }

        override fun onAdClose() {
            lastClose = System.currentTimeMillis()
            listener.onFullAdClose()
        }

        override fun onVideoComplete() {
        }

        override fun onSkippedVideo() {
            listener.onFullSkippedVideo()
        }
    }

    companion object {
        /** When a full-screen video last closed (ms since the epoch); 0 before any. */
        var lastClose = 0L
    }
}
