/*
 * Callback that turns an ad-switch result into ad parameters and shows a rewarded video over the
 * shopping list activity. It logs a completion event and opens the stored path only when onPass
 * fires; a null result or null parameters show nothing.
 */
package com.galbedex.calendar.views.activity_

import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.http.toAdParam
import com.fz.ad.request.RewardVideoAdWrapper
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.net.analyze.SmClickAgent

/**
 * 功能：开启激励视频广告
 */
class RewardVideoAdLauncher(internal val activity: ShoppingListActivity,
    private val path: String) :  ((AdsSwitchResult?) -> Unit){
    override fun invoke(result: AdsSwitchResult?) {
        result?.toAdParam()?.let {
            RewardVideoAdWrapper(it)
                .loadAndShowAd(activity, object: RewardVideoAdWrapper.OnRewardVideoListener{
                    override fun onPass() {
                        SmClickAgent.onEvent(
                            activity,
                            "shop_list_shop_complete",
                            "商品列表-激励视频-播放完毕"
                        )
                        // The route opens only after onPass, never merely because the ad was
                        // loaded or shown.
                        ActivityRouter.handleUrl(path)
                    }
                })
        }
    }
}
