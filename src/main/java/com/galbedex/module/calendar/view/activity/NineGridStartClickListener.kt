package com.galbedex.module.calendar.view.activity

import android.view.View
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.db.entity.SmAdvert
import com.galbedex.module.calendar.view.adapter.YellowChildItemGridAdapter

class NineGridStartClickListener(private val adapter: YellowCalendarDetailFragment2.NineGridAdapter, private val holder: RvComboAdapter.ViewHolder) : YellowChildItemGridAdapter.OnStartOnclickListener {

    override fun startClick(view: View, json: SmAdvert, position: Int) {
        if (BaseSmApplication.getInstance().isEnterGuide) {
            Mob.click(adapter.fragment.mContext, false, "guide_calendar_tool_$position")
        } else {
            Mob.click(adapter.fragment.mContext, false, "calendar_tool_$position")
        }
        if (json.url != null && json.url!!.startsWith("smweather://")) {
            ActivityRouter.startActivity(holder.itemView.context, json.url)
            return
        }
        val map: MutableMap<String, Any> = LinkedHashMap()
        // A null url or title becomes an empty string, so the map always holds both keys.
        map["url"] = if (json.url == null) "" else json.url!!
        map["title"] = if (json.title == null) "" else json.title!!
        ActivityRouter.startWebViewActivity(view.context, map, 0)
    }
}
