package com.galbedex.calendar.views

import com.galbedex.calendar.R

/**
 * The discover tab when ads are on: the same page under the tab's own title bar.
 */
class MainFindFragment : MainFindTopFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_main_find
}
