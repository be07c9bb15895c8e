/*
 * Loads a native express ad into a list item's container when run, using the container's width in
 * dp and passing 0 as the height. The show callback is registered before the load starts and
 * reports a success event whose name depends on guide mode. Nothing loads when the config or its
 * parameters are null.
 */
package com.galbedex.module.calendar.view.activity

import android.content.res.Resources
import android.widget.FrameLayout
import com.fhs.rvlib.RvComboAdapter
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.fz.ad.request.CNativeExpressAdWrapper
import com.fz.ad.utils.LogUtils
import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob

class NativeAdRunnable(private val adapter: YellowCalendarDetailFragment2.NativeAdAdapter, private val adContainer: FrameLayout, private val holder: RvComboAdapter.ViewHolder) : Runnable {

    override fun run() {
        // Converts pixels to dp, so 720 px at density 2.0 gives 360, read at run time from the
        // container.
        val adWidth = adContainer.width / Resources.getSystem().displayMetrics.density
        LogUtils.d(adapter.fragment.TAG, "onBindViewHolder: $adWidth")
        "time_almanac_slide_mb_code".toAdConfig { adConfig ->
            adConfig?.toAdParam()?.let {
                CNativeExpressAdWrapper(holder.itemView.context, adapter.fragment.mActivity).apply {
                    setOnAdShow {
                        if (BaseSmApplication.getInstance().isEnterGuide) {
                            Mob.click(adapter.fragment.mContext, false, "slide_mbgg_load_succ")
                        } else {
                            Mob.click(adapter.fragment.mContext, false, "noguide_slide_mbgg_load_succ")
                        }
                    }
                    loadNativeExpressAd(it, adWidth, 0f, adContainer)
                }
            }
        }
    }
}
