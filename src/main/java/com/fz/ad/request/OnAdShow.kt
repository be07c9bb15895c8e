package com.fz.ad.request

/** Tells the exit dialog's owner that its ad is shown. */
internal class OnAdShow(private val handler: AdSwitchResultHandler) : () -> Unit {
    override fun invoke() {
        handler.dialog.onAdShow?.invoke()
    }
}
