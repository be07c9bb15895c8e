package com.fz.ad.request

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.fz.ad.http.AdParam
import com.fz.ad.request.tt.TTAdManagerHolder
import com.fz.ad.utils.AppUtils
import com.fz.ad.utils.LogUtils

/**
 * Loads a Pangle (source 10) interstitial ahead of the page that shows it and keeps it, unrendered,
 * under its ad id until [take] hands it out.
 */
class CPreInteractionExpressWrapper {
    private var tag = ""

    /** Names the place of the ad in the log. */
    fun setTag(tag: String): CPreInteractionExpressWrapper {
        this.tag = tag
        return this
    }

    /** Loads the interstitial (size in dp; height 0 leaves it to the ad) into the cache. */
    fun preloadTTInteractionAd(param: AdParam, width: Float, height: Float) {
        val adSlot = AdSlot.Builder()
            .setCodeId(param.adsId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(width, height)
            .build()
        TTAdManagerHolder.get(param.appId).createAdNative(AppUtils.getAppContext())
            .loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.d(TAG, "[$tag] onError code: $code message: $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    val ad = ads?.firstOrNull() ?: return
                    preloaded[param.adsId] = ad
                }
            })
    }

    companion object {
        private const val TAG = "CPreInteractionExpress"
        private val preloaded = HashMap<String, TTNativeExpressAd>()

        /** The interstitial preloaded for [adsId], removed from the cache; null if none. */
        @JvmStatic
        fun take(adsId: String): TTNativeExpressAd? = preloaded.remove(adsId)
    }
}
