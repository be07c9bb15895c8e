/*
 * Function object that builds a new Banner on every invoke, using the context of the
 * MainBannerItemAdapter's fragment and sizing it to fill its parent.
 */
package com.galbedex.calendar.views

import android.view.ViewGroup
import com.youth.banner.Banner

class MainFindTopFragmentMainBannerItemAdapterBanner(private val adapter: MainFindTopFragment.MainBannerItemAdapter) : () -> Banner {

    override fun invoke(): Banner {
        val banner = Banner(adapter.fragment.context)
        banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return banner
    }
}
