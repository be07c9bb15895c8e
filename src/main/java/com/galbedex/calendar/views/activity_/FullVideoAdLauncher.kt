/*
 * Acts as a callback for an ad-switch result: if the result converts to ad parameters, it loads
 * and shows a full-screen video ad over the shopping list activity, then logs an event and opens
 * the stored route path when the ad closes. A null result or null parameters show no ad and open
 * nothing.
 */
package com.galbedex.calendar.views.activity_

import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.http.toAdParam
import com.fz.ad.request.FullVideoAdWrapper
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.net.analyze.SmClickAgent

/**
 * 功能：开启普通全屏视频
 */
class FullVideoAdLauncher(private val activity: ShoppingListActivity,
    private val path: String) : ((AdsSwitchResult?) -> Unit) {
    override fun invoke(result: AdsSwitchResult?) {
        result?.toAdParam()?.let {
            FullVideoAdWrapper(it)
                .loadAndShowAd(activity, object : FullVideoAdWrapper.OnFullVideoListener{
                    override fun onFullAdClose() {
                        SmClickAgent.onEvent(
                            activity,
                            "shop_list_video_close",
                            "商品列表-普通视频-关闭"
                        )
                        // The route opens only from the close callback; skipping just logs an
                        // event, and the click and show callbacks do nothing.
                        ActivityRouter.handleUrl(path)
                    }

                    override fun onFullClick() {
                    }

                    override fun onFullShow() {
                    }

                    override fun onFullSkippedVideo() {
                        SmClickAgent.onEvent(activity,"shop_list_video_skip","商品列表-普通视频-跳过")
                    }

                })
        }
    }

}
