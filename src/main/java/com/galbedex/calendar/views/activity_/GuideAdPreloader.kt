/*
 * Preloads an interstitial ad for the new-user guide's almanac page when the ad switch result
 * converts to a parameter whose source is 10.
 */
package com.galbedex.calendar.views.activity_

import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.http.toAdParam
import com.fz.ad.request.CPreInteractionExpressWrapper

/**
 * 新人引导黄历插屏广告预加载
 */
internal object GuideAdPreloader : (AdsSwitchResult?) -> Unit {
    override fun invoke(data: AdsSwitchResult?) {
        data?.toAdParam()?.takeIf { it.source == 10 }?.let {
            CPreInteractionExpressWrapper().setTag("新人引导-黄历二级页面")
                .preloadTTInteractionAd(it, 300f, 0f)
        }
    }
}
