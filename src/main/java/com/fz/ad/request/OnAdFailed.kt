package com.fz.ad.request

/** Without an ad, the exit dialog closes. */
internal class OnAdFailed(private val handler: AdSwitchResultHandler) : () -> Unit {
    override fun invoke() {
        handler.dialog.dismissAllowingStateLoss()
    }
}
