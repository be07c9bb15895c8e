/*
 * Opens the holiday detail screen when an item in the important-festival list is tapped.
 * Solar-term items get their detail data built from today's date, and other items send their
 * stored holiday record. Both paths serialize the data to JSON, put it under the "data" key and
 * open the same route.
 */
package com.galbedex.calendar.views.activity_

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.Mob
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.Solar24Terms
import com.galbedex.common.GsonSingleton
import java.util.Calendar
import java.util.LinkedHashMap

internal object MainHomeFragmentFestivalClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        Mob.click(view.context, "importance_festival_click")
        // Adapter items are expected to be FestivalDay, and the position indexes straight into the
        // adapter data.
        val festivalDay = adapter!!.data[position] as MainHomeFragment.FestivalDay
        // An isJieqi value of 1 marks a solar term. Any other value takes the holidayItem path.
        if (festivalDay.isJieqi == 1) {
            // Solar terms are resolved against today's date
            val date = Calendar.getInstance()
            val map = LinkedHashMap<String, String>()
            val solar = CalendarTransform.Solar()
            solar.solarYear = date[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so 1 is added. For example, March gives 2, which
            // becomes 3.
            solar.solarMonth = date[Calendar.MONTH] + 1
            solar.solarDay = date[Calendar.DATE]
            val jieqi = Solar24Terms.getSolar24Json(view.context, solar, festivalDay.festivalName)
            val json = GsonSingleton.getInstance().toJson(jieqi)
            map["data"] = json
            ActivityRouter.startActivity(view.context, "smweather://sm.galbedex.com/holiday/detail", map)
            // Returning here stops the holiday-item path from also running and opening a second
            // screen.
            return
        }
        val map = LinkedHashMap<String, String>()
        val json = GsonSingleton.getInstance().toJson(festivalDay.holidayItem)
        map["data"] = json
        ActivityRouter.startActivity(view.context, "smweather://sm.galbedex.com/holiday/detail", map)
    }
}
