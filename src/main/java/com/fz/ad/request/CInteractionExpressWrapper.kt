package com.fz.ad.request

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.fz.ad.http.AdParam
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.request.tt.TTAdManagerHolder
import com.fz.ad.utils.AppUtils
import com.fz.ad.utils.LogUtils
import com.galbedex.lib.common.util.AppUtil

/**
 * An interstitial express ad (Pangle, source 10): shown over the activity once rendered, or its
 * rendered view handed to a listener that puts it in its own layout. Shows and clicks are reported.
 */
class CInteractionExpressWrapper @JvmOverloads constructor(
    private var adParam: AdParam? = null,
    private val activity: Activity? = null
) {
    private var tag = ""

    /** Called when the ad is shown. */
    var onAdShow: (() -> Unit)? = null

    /** Names the place of the ad in the log. */
    fun setTag(tag: String): CInteractionExpressWrapper {
        this.tag = tag
        return this
    }

    /** Loads the interstitial (size in dp; height 0 leaves it to the ad) and shows it over the activity. */
    fun loadInteractionExpressAd(width: Float, height: Float) {
        val param = adParam ?: return
        load(param, width, height, null)
    }

    /** Loads the interstitial and hands its rendered view to the listener instead of showing it. */
    fun loadInteractionExpressAd(adParam: AdParam, width: Float, height: Float, listener: OnInteractionExpressListener) {
        this.adParam = adParam
        load(adParam, width, height, listener)
    }

    private fun load(param: AdParam, width: Float, height: Float, listener: OnInteractionExpressListener?) {
        if (param.source != 10) {
            LogUtils.d(TAG, "[$tag] no interstitial from source ${param.source}")
            return
        }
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
                    ad.setExpressInteractionListener(Interaction(param, ad, listener))
                    ad.render()
                }
            })
    }

    private inner class Interaction(
        private val param: AdParam,
        private val ad: TTNativeExpressAd,
        private val listener: OnInteractionExpressListener?
    ) : TTNativeExpressAd.AdInteractionListener {
        override fun onAdDismiss() {
            ad.destroy()
            listener?.onAdDismiss()
        }

        override fun onAdClicked(view: View?, type: Int) {
            reportAdClick(param)
        }

        override fun onAdShow(view: View?, type: Int) {
            onAdShow?.invoke()
            reportAdShow(param)
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            LogUtils.d(TAG, "[$tag] onRenderFail code: $code msg: $msg")
            listener?.onRenderFail(view, msg, code)
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            when {
                listener != null -> listener.onRenderSuccess(ad, view, width, height)
                activity != null && !AppUtil.isActivityNotRun(activity) -> ad.showInteractionExpressAd(activity)
            }
        }
    }

    /** Gets the rendered interstitial to place, and hears when it is closed. */
    interface OnInteractionExpressListener {
        fun onAdDismiss()

        fun onRenderFail(view: View?, msg: String?, code: Int)

        fun onRenderSuccess(nativeExpressAd: TTNativeExpressAd, view: View?, width: Float, height: Float)
    }

    companion object {
        private const val TAG = "CInteractionExpress"
    }
}
