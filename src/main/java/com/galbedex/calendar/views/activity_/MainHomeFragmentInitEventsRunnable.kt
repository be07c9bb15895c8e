package com.galbedex.calendar.views.activity_

import com.fz.ad.utils.LogUtils

/**
 * Hides the toolbar content by moving it up its own measured height, then starts listening for app
 * bar offsets. This relies on the layout already being measured, because a height of zero would
 * leave the toolbar visible.
 */
internal class MainHomeFragmentInitEventsRunnable(private val fragment: MainHomeFragment) : Runnable {
    override fun run() {
        fragment.mToolbarContentLayout.translationY =
            -fragment.mToolbarContentLayout.measuredHeight.toFloat()
        LogUtils.d(fragment.TAG, "translationY: " + fragment.mToolbarContentLayout.translationY)
        fragment.appbarLayout.addOnOffsetChangedListener(MainHomeFragmentAppBarOffsetListener(fragment))
    }
}
