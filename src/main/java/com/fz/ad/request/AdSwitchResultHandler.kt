/*
 * Takes an ad-switch result and turns it into an ad parameter, then builds a native ad loader with
 * failure, bind, show and click callbacks before loading and showing an ad.
 */
package com.fz.ad.request

import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.http.toAdParam

internal class AdSwitchResultHandler(
        val dialog: GExitNaDialog
) : Function1<AdsSwitchResult?, Unit?> {
    override fun invoke(result: AdsSwitchResult?) {
        // 处理广告开关结果，转换为广告参数后加载原生广告。
        val newParam = result?.toAdParam()
        // A null result or a null converted parameter returns here, so no loader is built.
        newParam ?: return
        val adLoader = NativeAdWrapper(newParam)
        adLoader.setOnAdFailed(OnAdFailed(this))
        adLoader.setOnBindToView(OnBindToView(adLoader,this))
        adLoader.setOnAdShow(OnAdShow(this))
        adLoader.setOnAdClick(OnAdClick(this))
        adLoader.loadAskCacheAndShowAd()
    }
}
