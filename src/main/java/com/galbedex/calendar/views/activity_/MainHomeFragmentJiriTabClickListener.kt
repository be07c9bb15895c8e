/*
 * Handles a tap on one lucky-day tab. It records an analytics event, moves the indicator, stores
 * the chosen type on the fragment and rebuilds the calendar.
 */
package com.galbedex.calendar.views.activity_

import android.view.View
import com.galbedex.calendar.databinding.FragmentHomeNewBinding
import com.galbedex.lib.db.entity.YijiTypeJson
import com.galbedex.lib.net.analyze.SmClickAgent

internal class MainHomeFragmentJiriTabClickListener(private val adapter: MainHomeFragmentJiriTabAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val yijiTypeJson = adapter.list[position] as YijiTypeJson
        // The event id ends with the type id and the label ends with the type text, so every type
        // is counted separately.
        SmClickAgent.onEvent(
            adapter.fragment.context,
            "main_home_ji_tab_" + yijiTypeJson.getTypeid(),
            "首页-吉日查询-" + yijiTypeJson.getTypestr()
        )
        (adapter.fragment.mBinding as FragmentHomeNewBinding).tabIndicator.onPageSelected(position)
        // The selection must be stored before refreshCalendar, which runs next and can then pick
        // up the new type.
        adapter.fragment.selectedYiTabItem = adapter.list[position] as YijiTypeJson
        adapter.fragment.refreshCalendar()
    }
}
