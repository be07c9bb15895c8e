package com.fz.ad.request

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.fz.ad.bean.Adony
import com.fz.ad.db.Adst
import com.fz.ad.http.AdParam
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.http.typeName
import com.fz.ad.request.tt.TTAdManagerHolder
import com.fz.ad.utils.AppUtils
import com.fz.ad.utils.LogUtils

/**
 * A self-rendered native ad of one ad position (Pangle feed ads, source 10). Of the ads loaded,
 * the ad record database ("the cache") is asked which was shown least, and that one is handed to
 * the view binder; its shows are counted and its clicks marked there, and both are reported.
 */
class NativeAdWrapper(override val adParam: AdParam) : AdWrapper() {

    val TAG = "NativeAdWrapper"

    private var onAdFailed: (() -> Unit)? = null
    private var onBindToView: ((Adony) -> Unit)? = null
    private var onAdShow: (() -> Unit)? = null
    private var onAdClick: (() -> Unit)? = null

    /** The ad handed to the view binder. */
    private var bound: Adony? = null

    /** Called when no ad can be had. */
    fun setOnAdFailed(block: () -> Unit) {
        onAdFailed = block
    }

    /** Gets the chosen ad to put in the views (then [registerViewForInteraction]). */
    fun setOnBindToView(block: (Adony) -> Unit) {
        onBindToView = block
    }

    fun setOnAdShow(block: () -> Unit) {
        onAdShow = block
    }

    fun setOnAdClick(block: () -> Unit) {
        onAdClick = block
    }

    /** Loads the position's ads and binds the one the ad records show least. */
    fun loadAskCacheAndShowAd() {
        if (adParam.source != 10) {
            LogUtils.d(TAG, "no native ad from source ${adParam.source}")
            onAdFailed?.invoke()
            return
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(adParam.adsId)
            .setSupportDeepLink(true)
            .setAdCount(maxOf(1, adParam.adCount))
            .setImageAcceptedSize(640, 320)
            .build()
        TTAdManagerHolder.get(adParam.appId).createAdNative(AppUtils.getAppContext())
            .loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.d(TAG, "onError code: $code message: $message")
                    onAdFailed?.invoke()
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    val records = ads.orEmpty().map { ad ->
                        Adony(recordParam()).apply {
                            title = ad.title ?: ""
                            description = ad.description ?: ""
                            originAd = ad
                            masterCode = adParam.adsCode
                        }
                    }
                    val chosen = Adst.db.leastShown(records)
                    if (chosen == null) {
                        onAdFailed?.invoke()
                    } else {
                        bound = chosen
                        onBindToView?.invoke(chosen)
                    }
                }
            })
    }

    /** The media of the bound ad as a view, if it has one. */
    fun mediaView(): View? = (bound?.originAd as? TTFeedAd)?.adView

    /**
     * Makes the bound ad's views live: when shown its show is counted and reported, and taps on the
     * click views are its clicks.
     */
    fun registerViewForInteraction(container: ViewGroup, clickViews: List<View>) {
        val adony = bound ?: return
        val ad = adony.originAd as? TTNativeAd ?: return
        ad.registerViewForInteraction(container, clickViews, null, object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                click(adony)
            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                click(adony)
            }

            override fun onAdShow(ad: TTNativeAd?) {
                adony.isAdShow = true
                Adst.db.addShow(adony)
                reportAdShow(adParam, adony.title, adony.description)
                onAdShow?.invoke()
            }
        })
    }

    private fun click(adony: Adony) {
        Adst.db.addClick(adony)
        reportAdClick(adParam, adony.title, adony.description)
        onAdClick?.invoke()
    }

    private fun recordParam() = com.fz.ad.bean.AdParam().apply {
        source = adParam.source
        adTypeInt = adParam.adType
        typeName = adParam.typeName()
        adsCode = adParam.adsCode
        adRemark = adParam.remark
    }
}
