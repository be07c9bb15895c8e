/*
 * Builds a one-ad slot from the param's ad id and size, loads through the Pangle manager started
 * for the param's app id, and binds the first ad returned before rendering it. Rendering is
 * asynchronous: the interaction listener fills the container on success, empties it on failure,
 * and reports shows and clicks. The dislike callback exists only when an activity was given.
 */
package com.fz.ad.request

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.fz.ad.http.AdParam
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.request.tt.TTAdManagerHolder
import com.fz.ad.utils.LogUtils

/**
 * A feed express ad (Pangle, source 10) rendered into a container of the page; disliking it empties
 * the container. Shows and clicks are reported.
 */
class CNativeExpressAdWrapper(private val context: Context, private val activity: Activity?) {

    /**
     * Read when the ad shows, not when it loads, so setting it after loadNativeExpressAd still
     * works as long as the show has not happened yet.
     */
    private var onAdShow: (() -> Unit)? = null

    /** Called when the ad is shown. */
    fun setOnAdShow(block: () -> Unit) {
        onAdShow = block
    }

    /** Loads the ad (size in dp; height 0 leaves it to the ad) and puts it in the container once rendered. */
    fun loadNativeExpressAd(adParam: AdParam, width: Float, height: Float, container: FrameLayout) {
        // Any other source logs and returns, leaving whatever the container already holds.
        if (adParam.source != 10) {
            LogUtils.d(TAG, "no express ad from source ${adParam.source}")
            return
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(adParam.adsId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(width, height)
            .build()
        // get restarts the SDK first when adParam.appId differs from the app id it runs for; an
        // empty id keeps the current one.
        TTAdManagerHolder.get(adParam.appId).createAdNative(context.applicationContext)
            .loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.d(TAG, "onError code: $code message: $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // A null or empty result ends here silently, and the container is not touched.
                    val ad = ads?.firstOrNull() ?: return
                    // bind sets the listener that receives the render result, so it runs before
                    // render().
                    bind(adParam, ad, container)
                    ad.render()
                }
            })
    }

    private fun bind(adParam: AdParam, ad: TTNativeExpressAd, container: FrameLayout) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                reportAdClick(adParam)
            }

            override fun onAdShow(view: View?, type: Int) {
                onAdShow?.invoke()
                reportAdShow(adParam)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtils.d(TAG, "onRenderFail code: $code msg: $msg")
                container.removeAllViews()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // Clearing first makes the container hold only this ad's view, even when it is
                // reused or rendered into again.
                container.removeAllViews()
                container.addView(view)
            }
        })
        // With a null activity no dislike callback is set, so the ad stays in the container.
        activity?.let {
            ad.setDislikeCallback(it, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                }

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // A dislike empties the container and destroys the ad; the ad is not used
                    // after this.
                    container.removeAllViews()
                    ad.destroy()
                }

                override fun onCancel() {
                }
            })
        }
    }

    companion object {
        private const val TAG = "CNativeExpressAd"
    }
}
