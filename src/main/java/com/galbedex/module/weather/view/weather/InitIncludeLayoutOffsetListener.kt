/*
 * Forwards app bar scroll offsets to the fragment, its main weather callback and the background
 * image handler, skipping repeated offsets.
 */
package com.galbedex.module.weather.view.weather

import com.google.android.material.appbar.AppBarLayout

class InitIncludeLayoutOffsetListener(private val provider: InitIncludeLayoutInflateListener) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (provider.fragment.currentScrollY == verticalOffset) {
            return
        }
        provider.fragment.currentScrollY = verticalOffset
        // Fills the shared array with the layout's screen x and y; index 1, the y, goes to the
        // callback, and a null mSubBinding leaves the old values.
        provider.fragment.mSubBinding?.currentLayout?.getLocationOnScreen(provider.fragment.currentLayoutIntArray)
        provider.fragment.mainWeatherCallback?.childViewScroll(provider.fragment, verticalOffset, provider.fragment.currentLayoutIntArray[1])
        provider.fragment.handleBackgroundImageScroll(verticalOffset, appBarLayout.totalScrollRange)
    }
}
