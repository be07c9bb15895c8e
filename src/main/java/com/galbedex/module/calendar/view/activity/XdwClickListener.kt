/*
 * Item-click callback for an SmClickAgentListener that only sends a Mob.click key, prefixed with
 * guide_ when the application reports isEnterGuide.
 */
package com.galbedex.module.calendar.view.activity

import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob
import com.galbedex.base.views.base.SmClickAgentListener

internal class XdwClickListener(private val adapter: YellowCalendarDetailFragment2.YiJiAdapter) : SmClickAgentListener.OnClick {
    override fun onItemClick() {
        if (BaseSmApplication.getInstance().isEnterGuide) {
            Mob.click(adapter.fragment.mContext, false, "guide_hl_xdw")
        } else {
            Mob.click(adapter.fragment.mContext, false, "hl_xdw")
        }
    }
}
