/*
 * Receives native express ad results for the fragment's last third-ad slot, binding loaded ads
 * under LAST_THIRD_AD and clearing thirdLstAdItemAdapter on error.
 */
package com.galbedex.module.weather.view.weather

import ad.sdk.loader.express.NativeExpressAdLoader
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.galbedex.lib.common.util.SmLogger

@Suppress("unused")
class AdItem2Listener(private val provider: AdItem2ListenerProvider) : NativeExpressAdLoader.Listener {
    override fun onNativeExpressAdLoad(ads: List<*>?) {
        "time_wether_page_xxl_code".toAdConfig { result ->
            if (result == null) return@toAdConfig
            // Ads are bound only if the config result is non-null and yields ad params; otherwise
            // they are dropped.
            val adParams = result.toAdParam() ?: return@toAdConfig
            provider.fragment.bindExpressAd(provider.fragment.LAST_THIRD_AD.toString(), ads, adParams)
        }
    }

    override fun onError(code: Int, message: String?) {
        SmLogger.d(message)
        provider.fragment.thirdLstAdItemAdapter?.clearData()
    }
}
