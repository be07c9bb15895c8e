/*
 * Resets the fragment to the today given at construction: a fresh Solar with today's year, month
 * and day, the preformatted todayStr and today's LocalDate, then asks the view model to load it.
 */
package com.galbedex.module.calendar.view.activity

import android.view.View
import com.fhs.datapicker.view.CalendarTransform
import org.joda.time.LocalDate

internal class TodayClickListener(
    private val adapter: YellowCalendarDetailFragment2.DateHeaderAdapter,
    private val today: LocalDate,
    private val todayStr: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A new Solar replaces the old one, and TimePickerClickListener passes selectedSolar to
        // the picker builder, so the next picker is seeded with today.
        adapter.fragment.selectedSolar = CalendarTransform.Solar()
        adapter.fragment.selectedSolar?.solarYear = today.year
        adapter.fragment.selectedSolar?.solarMonth = today.monthOfYear
        adapter.fragment.selectedSolar?.solarDay = today.dayOfMonth
        adapter.fragment.currentDate = todayStr
        adapter.fragment.currentLocalDate = today
        adapter.fragment.mViewModel?.loadLocalCalendar(
            view!!.context,
            adapter.fragment.currentLocalDate!!
        )
    }
}
