package com.galbedex.calendar.views

import android.view.View

/**
 * A tab title of the news page: shows the list at index.
 */
class TitleClickListener(private val adapter: InformationActivitySetupViewPagerAdapter, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.selectTab(index)
    }
}
