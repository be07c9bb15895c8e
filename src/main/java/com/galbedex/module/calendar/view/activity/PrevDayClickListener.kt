/*
 * Moves the date header one day back from the day the listener was built for, updates the
 * fragment's date text and LocalDate, and asks the view model to load that day.
 */
package com.galbedex.module.calendar.view.activity

import android.view.View
import org.joda.time.LocalDate
import java.util.Calendar
import java.util.Date

internal class PrevDayClickListener(private val adapter: YellowCalendarDetailFragment2.DateHeaderAdapter, private val dayMillis: Long) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The listener always starts from dayMillis, so repeated clicks on the same listener give the
        // same day.
        adapter.calendar.timeInMillis = dayMillis
        // A default Calendar is lenient, so underflow carries into the year: January 1 is day 1,
        // and setting 0 gives December 31 of the previous year.
        adapter.calendar.set(Calendar.DAY_OF_YEAR, adapter.calendar[Calendar.DAY_OF_YEAR] - 1)
        val time = adapter.calendar.timeInMillis
        adapter.fragment.currentDate = adapter.fragment.getTimeString(time, "yyyy年M月d日")
        adapter.fragment.currentLocalDate = LocalDate.fromDateFields(Date(time))
        adapter.fragment.mViewModel?.loadLocalCalendar(
            view!!.context,
            adapter.fragment.currentLocalDate!!
        )
    }
}
