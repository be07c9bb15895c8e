/*
 * Checks the position's config, then the ad service, then loads express ads and binds a listener
 * to the first one. Each failure step along the way reports false, and a successful render reports
 * true after the rendered view has been moved into container.
 */
package com.galbedex.calendar.views.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.common.api.ServiceLocator
import app.common.api.ad.AdService
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam

/**
 * Loads the express (feed) ad of an ad position into [container]; [onResult] gets true once it
 * rendered, false when the position has no config or the ad fails.
 */
internal fun loadExpressAdInto(activity: Activity, code: String, container: ViewGroup, onResult: (Boolean) -> Unit) {
    code.toAdConfig { config ->
        val detail = config?.detail
        // A config whose detail has no commonSwitch is treated the same as no config.
        if (config == null || detail?.commonSwitch.isNullOrEmpty()) {
            onResult(false)
            return@toAdConfig
        }
        val service = ServiceLocator.getInstance().adService
        if (service == null) {
            onResult(false)
            return@toAdConfig
        }
        service.loadExpressAd(activity, config.toAdParam(), 300f, 0f, object : AdService.ExpressLoadListener {
            override fun onError(code: Int, message: String?) = onResult(false)

            override fun onNativeExpressAdLoad(ads: List<*>?) {
                // Only the first ad is used. A null or empty list reports false.
                val ad = ads?.firstOrNull() ?: return onResult(false)
                service.bindAdListener(activity, ad, object : AdService.ExpressListener {
                    override fun onAdClicked(view: View?, type: Int) {}
                    override fun onAdShow(view: View?, type: Int) {}
                    override fun onRenderFail(view: View?, msg: String?, code: Int) = onResult(false)
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        (view.parent as? ViewGroup)?.removeView(view)
                        // Cleared so the container holds only this ad.
                        container.removeAllViews()
                        container.addView(view)
                        onResult(true)
                    }
                    override fun onDislike() {}
                })
            }
        })
    }
}
