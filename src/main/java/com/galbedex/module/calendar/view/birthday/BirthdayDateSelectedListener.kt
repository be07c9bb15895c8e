package com.galbedex.module.calendar.view.birthday

import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.DateTimePickerDialog
import com.galbedex.lib.common.util.StringUtil

/**
 * Puts the hour and minute picked in the reminder time picker on the birthday being edited.
 */
class BirthdayDateSelectedListener(private val picker: BirthdayTimePicker) : DateTimePickerDialog.OnDateSelectListener {
    override fun onDate(solar: CalendarTransform.Solar, lunar: CalendarTransform.Lunar?, timeString: String?) {
        picker.activity.setRemindTime(StringUtil.addZero(solar.hour) + ":" + StringUtil.addZero(solar.mins))
    }
}
