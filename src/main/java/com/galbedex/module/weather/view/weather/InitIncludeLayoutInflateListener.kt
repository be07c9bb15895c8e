/*
 * Finishes setting up the weather detail content once its layout is inflated asynchronously: binds
 * the view, starts ad loading, offsets the top list by the toolbar height, wires refresh and app
 * bar scrolling, attaches the view, then shows any weather data already held.
 */
package com.galbedex.module.weather.view.weather

import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.galbedex.weather.binding.WeatherDetailBinding
import com.galbedex.weather.binding.WeatherFragmentBinding

class InitIncludeLayoutInflateListener(
    val fragment: WeatherDetailFragment2
) : AsyncLayoutInflater.OnInflateFinishedListener {
    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        // Assigned first, because the margin and app bar steps below read mSubBinding through the
        // fragment.
        fragment.mSubBinding = WeatherDetailBinding.bindView(view)
        fragment.loadNativeExpressAd()
        // 调整顶部列表的上边距
        (fragment.mSubBinding?.topGridRv?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = fragment.mToolbarHeight
        fragment.initRefreshLayout()
        fragment.mSubBinding?.appBar?.addOnOffsetChangedListener(InitIncludeLayoutOffsetListener(this))
        (fragment.mBinding as WeatherFragmentBinding).contentLayout.addView(view)
        if (fragment.mMainData != null) {
            fragment.onGetWeatherResult(fragment.mMainData.takeIf { it != null }!!)
        }
    }
}
