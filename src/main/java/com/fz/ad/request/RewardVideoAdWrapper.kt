package com.fz.ad.request

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.fz.ad.http.AdParam
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.request.tt.TTAdManagerHolder
import com.fz.ad.utils.LogUtils
import com.galbedex.lib.common.util.AppUtil
import com.galbedex.module.fortune.net.presenter.AdEventCallback

/**
 * The reward video of one ad position (Pangle, source 10): preloaded and shown later with [showAd],
 * or loaded and shown at once. The user passes when the video closes after its reward was verified.
 * Shows and clicks are reported.
 */
class RewardVideoAdWrapper(override val adParam: AdParam) : AdWrapper() {

    val TAG = "RewardVideoAdWrapper"

    interface OnRewardVideoListener {
        /** The video was watched to its reward and closed. */
        fun onPass()
    }

    private var cachedAd: TTRewardVideoAd? = null
    private var callback: AdEventCallback? = null
    private var onRewardVideoListener: OnRewardVideoListener? = null
    private var pendingShow: Activity? = null

    /** Loads the video and keeps it for [showAd]; the callback hears of its load, show, reward and close. */
    fun preloadAd(activity: Activity, callback: AdEventCallback) {
        this.callback = callback
        load(activity)
    }

    /** Shows the cached video over the activity, once; false when none is cached. */
    fun showAd(activity: Activity): Boolean {
        val ad = cachedAd
        if (ad == null || AppUtil.isActivityNotRun(activity)) return false
        cachedAd = null
        ad.showRewardVideoAd(activity)
        return true
    }

    /** Loads the video and shows it over the activity; the listener hears when the user passes. */
    fun loadAndShowAd(activity: Activity, listener: OnRewardVideoListener) {
        onRewardVideoListener = listener
        pendingShow = activity
        load(activity)
    }

    private fun load(activity: Activity) {
        if (adParam.source != 10) {
            LogUtils.d(TAG, "no reward video from source ${adParam.source}")
            callback?.onAdLoadFail(-1, "no reward video from source ${adParam.source}")
            return
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(adParam.adsId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName("金币")
            .setRewardAmount(1)
            .setOrientation(1)
            .build()
        TTAdManagerHolder.get(adParam.appId).createAdNative(activity.applicationContext)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.d(TAG, "onError code: $code message: $message")
                    pendingShow = null
                    callback?.onAdLoadFail(code, message)
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    ad.setRewardAdInteractionListener(Interaction())
                    cachedAd = ad
                    callback?.onAdLoad()
                    pendingShow?.let {
                        pendingShow = null
                        showAd(it)
                    }
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                }
            })
    }

    private inner class Interaction : TTRewardVideoAd.RewardAdInteractionListener {
        private var rewarded = false

        override fun onAdShow() {
            callback?.onAdImpression()
            reportAdShow(adParam)
        }

        override fun onAdVideoBarClick() {
            reportAdClick(adParam)
        }

        override fun onAdClose() {
            callback?.onAdClose()
            if (rewarded) onRewardVideoListener?.onPass()
        }

        override fun onVideoComplete() {
        }

        override fun onVideoError() {
            LogUtils.d(TAG, "onVideoError")
        }

        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            if (rewardVerify) rewarded = true
            callback?.onReward(null, null, rewardVerify, rewardAmount, rewardName)
        }

        override fun onSkippedVideo() {
        }
    }
}
