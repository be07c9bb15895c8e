/*
 * Opens the shichen route for the fragment's current date, passing that date and the stored scyj
 * string to an SmClickAgentListener, which then receives the click.
 */
package com.galbedex.module.calendar.view.activity

import android.view.View
import com.galbedex.base.views.base.SmClickAgentListener
import com.galbedex.lib.common.util.StringUtil

internal class ShichenClickListener(
    private val adapter: YellowCalendarDetailFragment2.ShichenAdapter,
    private val scyj: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        SmClickAgentListener("smweather://sm.galbedex.com/calendar/shichen").also {
            // Builds a year-month-day string from currentLocalDate, with month and day passed
            // through StringUtil.addZero; currentLocalDate must be set before any click.
            val date = adapter.fragment.currentLocalDate!!.year.toString() + "-" +
                    StringUtil.addZero(adapter.fragment.currentLocalDate!!.monthOfYear) + "-" +
                    StringUtil.addZero(adapter.fragment.currentLocalDate!!.dayOfMonth)
            it.map = mutableMapOf<String, String>().apply {
                put("data", date)
                put("data2", scyj)
            }
            it.tagTitle = "黄历-时辰宜忌"
            it.key = "main_calendar_shichen"
        }.onClick(v)
    }
}
