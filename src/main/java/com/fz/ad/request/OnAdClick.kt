package com.fz.ad.request

/** A tap on the ad leaves for the ad, so the exit dialog closes. */
internal class OnAdClick(private val handler: AdSwitchResultHandler) : () -> Unit {
    override fun invoke() {
        handler.dialog.dismissAllowingStateLoss()
    }
}
