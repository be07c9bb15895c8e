/*
 * Handles the KsLoadManager splash load result. An error or a null ad invokes the wrapper's
 * onAdFailed. A loaded ad builds its view with a SplashScreenInteractionListener wrapping this
 * object, and that view replaces the container's contents.
 */
package com.fz.ad.request

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.fz.ad.utils.LogUtils
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd

class SplashScreenLoadListener(
    val wrapper: SplashAdWrapper,
    private val activity: Activity,
    val skipView: View,
    private val container: ViewGroup
) :
    KsLoadManager.SplashScreenAdListener {
    override fun onError(code: Int, msg: String) {
        LogUtils.d(wrapper.TAG, "onError code: $code message: $msg")
        wrapper.onAdFailed?.invoke()
    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        if (ad == null) {
            //无广告返回
            LogUtils.d(wrapper.TAG, "250 妈的没广告")
            wrapper.onAdFailed?.invoke()
        } else {
            // Passing this gives the interaction listener access to wrapper and skipView.
            val view = ad.getView(activity, SplashScreenInteractionListener(this))
            container.removeAllViews()
            container.addView(view)
        }
    }

    override fun onRequestResult(adNumber: Int) {

    }
}
