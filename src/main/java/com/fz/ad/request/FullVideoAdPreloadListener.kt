/*
 * Receives Kuaishou full-screen video load results and writes them into the shared wrapper: a
 * non-empty list sets bit 4 of preloadFlag, caches the first ad and attaches an interaction
 * listener; a null or empty list goes to onLoadFailed, like an error.
 */
package com.fz.ad.request

import android.util.Log
import com.fz.ad.utils.LogUtils
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager

/**
 * 快手全屏视频广告预加载的监听器
 */
internal class FullVideoAdPreloadListener(
    val wrapper: FullVideoAdWrapper,
    val onFullVideoListener: FullVideoAdWrapper.OnFullVideoListener
) : KsLoadManager.FullScreenVideoAdListener {
    /**
     * Errors are logged and end a pending show; the cached ad and flag stay unchanged.
     */
    override fun onError(code: Int, message: String?) {
        LogUtils.d(wrapper.TAG, "onError code: $code message: $message")
        wrapper.onLoadFailed(onFullVideoListener)
    }

    override fun onFullScreenVideoAdLoad(list: MutableList<KsFullScreenVideoAd>?) {
        // Null and empty lists are both treated as a failed load.
        if (list.isNullOrEmpty()) {
            LogUtils.d(wrapper.TAG, "250 妈的没广告")
            wrapper.onLoadFailed(onFullVideoListener)
            return
        }
        Log.d(wrapper.TAG, "onFullScreenVideoAdLoad: ")
        wrapper.apply {
            // The bitwise or keeps the other bits, so a flag of 1 becomes 5, and a repeat load
            // leaves it at 5.
            preloadFlag = preloadFlag or 4
            // Only the first ad is kept, and any others in the list are dropped.
            cachedKSAd = list[0]
            cachedKSAd?.setFullScreenVideoAdInteractionListener(
                FullVideoAdInteractionListener(this@FullVideoAdPreloadListener)
            )
        }

    }

    override fun onRequestResult(adNumber: Int) {
    }
}
