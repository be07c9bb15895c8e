/*
 * Opens the holiday detail route for one solar term by setting up an SmClickAgentListener at click
 * time and handing the click to it.
 */
package com.galbedex.module.calendar.view.activity

import android.view.View
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.util.Solar24Terms
import com.galbedex.base.views.base.SmClickAgentListener
import com.galbedex.common.GsonSingleton

internal class JieqiClickListener(
    private val jieqi: String,
    private val solar: CalendarTransform.Solar?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        SmClickAgentListener("smweather://sm.galbedex.com/holiday/detail").let {
            it.key = "calendar_jieqi_item"
            it.tagTitle = "黄历-节气-$jieqi"
            // The term data is built only when clicked, from the clicked view's context, the
            // stored solar date and the term name, and is sent as a JSON string under "data".
            it.map = mutableMapOf<String, String>().apply {
                val data = Solar24Terms.getSolar24Json(view!!.context, solar, jieqi)
                put("data", GsonSingleton.getInstance().toJson(data))
            }
            it.onClick(view)
        }
    }
}
