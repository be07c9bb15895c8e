/*
 * Handles pager page selection only by calling the base class handler.
 */
package com.galbedex.module.fortune.views.fortune

import androidx.viewpager.widget.ViewPager

class PageChangeListener: ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}
