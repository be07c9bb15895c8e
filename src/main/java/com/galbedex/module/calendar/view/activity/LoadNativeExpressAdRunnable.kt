/*
 * Fetches the ad config for one fixed code and, if that config yields ad parameters, loads a
 * native express ad into the frame at the frame's current width.
 */
package com.galbedex.module.calendar.view.activity

import android.content.res.Resources
import android.widget.FrameLayout
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.fz.ad.request.CNativeExpressAdWrapper

class LoadNativeExpressAdRunnable(private val fragment: YellowCalendarDetailFragment2, private val frameLayout: FrameLayout) : Runnable {

    override fun run() {
        // Converts pixels to dp, so 1080 px at density 3.0 gives 360.
        val expressViewWidth = frameLayout.width / Resources.getSystem().displayMetrics.density
        "time_zodiac_middle_xxl_code".toAdConfig {
            it?.toAdParam()?.apply {
                CNativeExpressAdWrapper(fragment.mContext, fragment.mActivity).loadNativeExpressAd(this, expressViewWidth, 0f, frameLayout)
            }
        }
    }
}
