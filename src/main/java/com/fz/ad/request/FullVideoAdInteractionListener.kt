/*
 * Receives Kuaishou full-screen video events, forwards each to the preloader's
 * OnFullVideoListener, and reports the show and clicks against the wrapper's adParam. A close
 * first stamps FullVideoAdWrapper.lastClose with the current time.
 */
package com.fz.ad.request

import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.utils.LogUtils
import com.kwad.sdk.api.KsFullScreenVideoAd

/**
 * Passes the events of a preloaded Kuaishou full-screen video on to the preloader's listener and
 * reports its show and clicks.
 */
internal class FullVideoAdInteractionListener(private val preloadListener: FullVideoAdPreloadListener) :
    KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * Read through the preload listener on each use instead of being stored here.
     */
    private val wrapper get() = preloadListener.wrapper

    override fun onAdClicked() {
        preloadListener.onFullVideoListener.onFullClick()
        reportAdClick(wrapper.adParam)
    }

    override fun onPageDismiss() {
        FullVideoAdWrapper.lastClose = System.currentTimeMillis()
        preloadListener.onFullVideoListener.onFullAdClose()
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
        LogUtils.d(wrapper.TAG, "onVideoPlayError code: $code extra: $extra")
    }

    override fun onVideoPlayEnd() {
    }

    /**
     * The show is counted and reported when playback starts.
     */
    override fun onVideoPlayStart() {
        preloadListener.onFullVideoListener.onFullShow()
        reportAdShow(wrapper.adParam)
    }

    override fun onSkippedVideo() {
        preloadListener.onFullVideoListener.onFullSkippedVideo()
    }
}
