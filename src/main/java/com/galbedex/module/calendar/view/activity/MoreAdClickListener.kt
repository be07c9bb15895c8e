/*
 * Reports a click on one banner advert to analytics. The event name is built from the advert's id
 * and gets a guide_ prefix while the app is in guide mode.
 */
package com.galbedex.module.calendar.view.activity

import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob
import com.galbedex.base.views.base.SmClickAgentListener
import com.galbedex.lib.db.entity.SmAdvert

class MoreAdClickListener(private val adapter: YellowCalendarDetailFragment2.MoreAdAdapter, private val item: SmAdvert) : SmClickAgentListener.OnClick {

    override fun onItemClick() {
        if (BaseSmApplication.getInstance().isEnterGuide) {
            Mob.click(adapter.fragment.mContext, false, "guide_calendar_banner_${item.id}")
        } else {
            Mob.click(adapter.fragment.mContext, false, "calendar_banner_${item.id}")
        }
    }
}
