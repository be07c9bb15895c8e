package com.fz.ad.request

import com.fz.ad.bean.Adony

/** Puts the chosen ad in the exit dialog and makes its views live, unless the dialog is gone. */
internal class OnBindToView(
    private val loader: NativeAdWrapper,
    private val handler: AdSwitchResultHandler
) : (Adony) -> Unit {
    override fun invoke(adony: Adony) {
        val clickViews = handler.dialog.showAd(adony, loader.mediaView()) ?: return
        loader.registerViewForInteraction(handler.dialog.adContainer ?: return, clickViews)
    }
}
