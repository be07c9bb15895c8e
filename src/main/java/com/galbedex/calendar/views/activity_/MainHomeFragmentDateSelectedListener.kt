/*
 * Turns the picker's choice into a LocalDate and hands it to the fragment's setDate.
 */
package com.galbedex.calendar.views.activity_

import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.DateTimePickerDialog
import org.joda.time.LocalDate

/** Moves the home page to the day picked in the date picker. */
internal class MainHomeFragmentDateSelectedListener(private val clickListener: MainHomeFragmentInitEventsClickListener) :
    DateTimePickerDialog.OnDateSelectListener {
    override fun onDate(solar: CalendarTransform.Solar?, lunar: CalendarTransform.Lunar?, timeString: String?) {
        // Prefers the solar value and converts the lunar one only when solar is null. With
        // neither, it returns without moving the page.
        val picked = solar ?: CalendarTransform.lunarToSolar(lunar ?: return)
        clickListener.fragment.setDate(LocalDate(picked.solarYear, picked.solarMonth, picked.solarDay))
    }
}
