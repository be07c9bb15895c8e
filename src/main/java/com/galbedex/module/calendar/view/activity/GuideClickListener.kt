/*
 * Handles a tap by choosing one of two event keys for Mob.click by the application's isEnterGuide
 * flag, logging a main_calendar_ji event through SmClickAgent, then opening the yiji menu route
 * from the fragment for a result.
 */
package com.galbedex.module.calendar.view.activity

import android.view.View
import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.net.analyze.SmClickAgent

internal class GuideClickListener(private val adapter: YellowCalendarDetailFragment2.YiJiAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (BaseSmApplication.getInstance().isEnterGuide) {
            Mob.click(adapter.fragment.mContext, false, "guide_hl_jrcx")
        } else {
            Mob.click(adapter.fragment.mContext, false, "hl_jrcx")
        }
        SmClickAgent.onEvent(adapter.fragment.context, "main_calendar_ji", "黄历-吉日查询")
        // Request code 1011 is the code the fragment's onActivityResult receives when the opened
        // screen returns.
        adapter.fragment.startActivityForResult(
            ActivityRouter.getIntent(
                adapter.fragment.context,
                "smweather://sm.galbedex.com/calendar/yiji/menu"
            ), 1011
        )
    }
}
