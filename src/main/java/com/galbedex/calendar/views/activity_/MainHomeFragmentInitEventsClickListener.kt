/*
 * Opens a date-only picker that starts at the fragment's current date when the bound view is
 * tapped. The picker is kept on the fragment, and the selection is handed to a date-selected
 * listener that holds this click listener.
 */
package com.galbedex.calendar.views.activity_

import android.view.View
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.util.SmCompat

internal class MainHomeFragmentInitEventsClickListener(val fragment: MainHomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The start date is copied field by field from mLocalDate, which must be set before any
        // tap.
        val solar = CalendarTransform.Solar()
        solar.solarYear = fragment.mLocalDate!!.year
        solar.solarMonth = fragment.mLocalDate!!.monthOfYear
        solar.solarDay = fragment.mLocalDate!!.dayOfMonth
        fragment.mTimePicker = SmCompat.getTimePickerBuilder2(fragment.context, solar)
            .setOnDateSelectedListener(MainHomeFragmentDateSelectedListener(this))
            .showHourWheelView(false).showMinWheelView(false)
            .create()
        if (fragment.mTimePicker != null) {
            fragment.mTimePicker!!.show()
        }
    }
}
