/*
 * Tracks how far the home app bar has collapsed and drives two things from each offset callback.
 * It stores the raw and absolute offsets on the fragment. When ads are enabled, it also checks
 * whether the two native ad areas are on screen and loads the first ad once that area has been
 * seen often enough. Finally, it slides the toolbar content down from its hidden position in step
 * with how far the month calendar has collapsed.
 */
package com.galbedex.calendar.views.activity_

import com.fz.ad.http.adEnabled
import com.fz.ad.utils.LogUtils
import com.fz.ad.utils.UIUtils
import com.google.android.material.appbar.AppBarLayout
import com.galbedex.calendar.databinding.FragmentHomeNewBinding

internal class MainHomeFragmentAppBarOffsetListener(private val fragment: MainHomeFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is zero when the bar is fully expanded and negative as it collapses, so the
        // absolute value is the scroll distance.
        fragment.absOffset = Math.abs(verticalOffset)
        fragment.currOffset = verticalOffset
        // The visibility checks pass the negated offset, which is a positive distance, so that the
        // checks account for how far the content has scrolled.
        if (adEnabled) {
            fragment.llZhanbuVisible = UIUtils.getLocalVisibleRect(
                fragment.mContext,
                (fragment.mBinding as FragmentHomeNewBinding).nativeInfoInclude.llZhanbu,
                -verticalOffset
            )
            fragment.adContainer1Visible = UIUtils.getLocalVisibleRect(
                fragment.mContext, (fragment.mBinding as FragmentHomeNewBinding).nativeInfoInclude.adContainer1,
                -verticalOffset
            )
            // The count rises on every callback in which the area is visible, so one scroll
            // gesture can add several counts.
            if (fragment.llZhanbuVisible) {
                ++fragment.llZhanbuVisibleCount
            }
            // The load runs only on the third or later visible callback. It runs again only when
            // the fragment allows a reload.
            if (fragment.llZhanbuVisible && fragment.llZhanbuVisibleCount > 2) {
                if (!fragment.isLoadAd1) {
                    fragment.loadAd1()
                } else if (fragment.isCanReloadAd1) {
                    LogUtils.d(fragment.TAG, "isCanReloadAd1: " + fragment.isCanReloadAd1)
                    fragment.loadAd1()
                }
            }
        }
        val scrollRange = Math.abs(verticalOffset)
        fragment.appbarLayout.alpha = 1f
        // When fully expanded, the toolbar content is pushed up by its full height and the slide
        // calculation below is skipped.
        if (scrollRange <= 0) {
            fragment.mToolbarContentLayout.translationY =
                -fragment.mToolbarContentLayout.measuredHeight.toFloat()
            return
        }
        // This is the collapse distance over which the toolbar slides in: calendar height minus
        // toolbar height.
        var range =
            fragment.monthCalendar.measuredHeight - fragment.mToolbarContentLayout.measuredHeight
        LogUtils.d(fragment.TAG, "range: $range")
        if (range != 0) {
            // Slide the toolbar content in proportionally to how far the calendar has collapsed
            range = (-fragment.mToolbarContentLayout.measuredHeight
                    + scrollRange * fragment.mToolbarContentLayout.measuredHeight / if (range != 0) range else 1)
            // Past the full range the formula turns positive, for example 600 gives 50. Clamping
            // to 0 keeps the toolbar at its resting position.
            if (range > 0) {
                range = 0
            }
            fragment.mToolbarContentLayout.translationY = range.toFloat()
            LogUtils.d(fragment.TAG, "translationY: " + fragment.mToolbarContentLayout.translationY)
        }
    }
}
