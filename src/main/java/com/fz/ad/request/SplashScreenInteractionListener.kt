/*
 * Forwards KsSplashScreenAd interaction events to the optional callbacks on the load listener's
 * wrapper. Clicks and show start are also reported with adParam, a show error counts as a failure,
 * and both a finished show and a skip end the ad. Download tips dialog events are ignored.
 */
package com.fz.ad.request

import android.util.Log
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.utils.LogUtils
import com.kwad.sdk.api.KsSplashScreenAd

class SplashScreenInteractionListener(private val loadListener: SplashScreenLoadListener) :
    KsSplashScreenAd.SplashScreenAdInteractionListener {
    override fun onAdClicked() {
        loadListener.wrapper.onAdClick?.invoke()
        reportAdClick(loadListener.wrapper.adParam)
    }

    /**
     * Uses onAdFailed, the same callback as a failed load in SplashScreenLoadListener, so callers
     * handle load and display failures alike.
     */
    override fun onAdShowError(code: Int, message: String?) {
        LogUtils.d(loadListener.wrapper.TAG, "onAdShowError code: $code message: $message")
        loadListener.wrapper.onAdFailed?.invoke()
    }

    override fun onAdShowStart() {
        Log.d(loadListener.wrapper.TAG, "onAdShowStart: ${loadListener.skipView.visibility}")
        loadListener.wrapper.onAdShow?.invoke()
        reportAdShow(loadListener.wrapper.adParam)
    }

    override fun onAdShowEnd() {
        Log.d(loadListener.wrapper.TAG, "onAdShowEnd: ")
        loadListener.wrapper.onAdEnd?.invoke()
    }

    override fun onSkippedAd() {
        Log.d(loadListener.wrapper.TAG, "onSkippedAd: ")
        loadListener.wrapper.onAdEnd?.invoke()
    }

    override fun onDownloadTipsDialogShow() {

    }

    override fun onDownloadTipsDialogDismiss() {

    }

    override fun onDownloadTipsDialogCancel() {

    }
}
