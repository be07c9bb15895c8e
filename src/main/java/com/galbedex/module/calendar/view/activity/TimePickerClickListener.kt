/*
 * Opens a date-only picker seeded with the fragment's selectedSolar. When a date is chosen, it is
 * stored as the new selectedSolar, the header text and LocalDate are rebuilt from it, and the view
 * model reloads the calendar for that day.
 */
package com.galbedex.module.calendar.view.activity

import android.view.View
import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.DateTimePickerDialog
import com.galbedex.base.util.SmCompat
import org.joda.time.LocalDate

internal class TimePickerClickListener(private val adapter: YellowCalendarDetailFragment2.DateHeaderAdapter) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Storing the dialog on the adapter keeps it reachable from the adapter after this call
        // returns.
        adapter.timePicker = SmCompat.getTimePickerBuilder2(
            adapter.fragment.context, adapter.fragment.selectedSolar
        )
            .setOnDateSelectedListener(object : DateTimePickerDialog.OnDateSelectListener {
                override fun onDate(
                    solar: CalendarTransform.Solar?,
                    lunar: CalendarTransform.Lunar?,
                    timeString: String?
                ) {
                    // When the picker gives no solar date, the lunar one is converted with
                    // lunarToSolar, so the fields below read a solar date.
                    adapter.fragment.selectedSolar =
                        solar ?: CalendarTransform.lunarToSolar(lunar)
                    // Month and day are not zero-padded here, so 5 March 2024 becomes 2024年3月5日.
                    adapter.fragment.currentDate =
                        "${adapter.fragment.selectedSolar?.solarYear}年" + "${adapter.fragment.selectedSolar?.solarMonth}月" + "${adapter.fragment.selectedSolar?.solarDay}日"
                    adapter.fragment.currentLocalDate = LocalDate(
                        adapter.fragment.selectedSolar!!.solarYear,
                        adapter.fragment.selectedSolar!!.solarMonth,
                        adapter.fragment.selectedSolar!!.solarDay
                    )
                    adapter.fragment.mViewModel?.loadLocalCalendar(
                        adapter.fragment.context!!,
                        adapter.fragment.currentLocalDate!!
                    )
                }
            })
            .showHourWheelView(false)
            .showMinWheelView(false)
            .create()
        adapter.timePicker?.show()
    }
}
