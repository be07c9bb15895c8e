/*
 * Handles the TTAdNative splash load result. Errors and timeouts invoke the wrapper's onAdFailed.
 * A loaded ad gets a SplashInteractionListener, and its view replaces whatever the container
 * holds.
 */
package com.fz.ad.request

import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd

class SplashLoadListener(
    val wrapper: SplashAdWrapper,
    private val container: ViewGroup
) : TTAdNative.SplashAdListener {
    override fun onError(code: Int, msg: String?) {
        Log.d(wrapper.TAG, "onError errCode: $code errMsg: $msg")
        wrapper.onAdFailed?.invoke()
    }

    override fun onTimeout() {
        Log.d(wrapper.TAG, "onTimeout: ")
        wrapper.onAdFailed?.invoke()
    }

    override fun onSplashAdLoad(ad: TTSplashAd?) {
        Log.d(wrapper.TAG, "onSplashAdLoad: ")
        ad?.setSplashInteractionListener(SplashInteractionListener(this))
        val view = ad?.splashView
        // A null ad or a null splashView both end here and count as a failed load.
        if (view == null) {
            wrapper.onAdFailed?.invoke()
            return
        }
        container.removeAllViews()
        container.addView(view)
    }
}
