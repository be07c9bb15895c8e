package com.galbedex.calendar.views

import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref

/**
 * The adapter sits in a Ref, so it can be assigned after this listener is created. While it is
 * null, every step does nothing.
 */
class MainFindTopFragmentMainBannerPageChangeListener(private val indicatorAdapter: Ref.ObjectRef<MainFindTopFragment.IndicatorAdapter?>) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // Move the indicator selection and refresh both the old and the new item
        val oldPosition = indicatorAdapter.element?.selectedIndex
        indicatorAdapter.element?.selectedIndex = position
        indicatorAdapter.element?.notifyItemChanged(oldPosition ?: 0)
        indicatorAdapter.element?.notifyItemChanged(position)
    }
}
