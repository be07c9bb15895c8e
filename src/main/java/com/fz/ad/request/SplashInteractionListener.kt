/*
 * Forwards each TTSplashAd interaction event to the optional callbacks on the load listener's
 * wrapper, and reports shows and clicks with the wrapper's adParam.
 */
package com.fz.ad.request

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow

class SplashInteractionListener(private val loadListener: SplashLoadListener) :
    TTSplashAd.AdInteractionListener {
    override fun onAdShow(view: View?, type: Int) {
        Log.d(loadListener.wrapper.TAG, "onAdShow: ")
        loadListener.wrapper.onAdShow?.invoke()
        reportAdShow(loadListener.wrapper.adParam)
    }

    override fun onAdClicked(view: View?, type: Int) {
        Log.d(loadListener.wrapper.TAG, "onAdClicked: ")
        loadListener.wrapper.onAdClick?.invoke()
        reportAdClick(loadListener.wrapper.adParam)
    }

    override fun onAdSkip() {
        loadListener.wrapper.onAdEnd?.invoke()
    }

    /**
     * Shares onAdEnd with onAdSkip, so a caller cannot tell a timed-out ad from a skipped one.
     */
    override fun onAdTimeOver() {
        loadListener.wrapper.onAdEnd?.invoke()
    }
}
