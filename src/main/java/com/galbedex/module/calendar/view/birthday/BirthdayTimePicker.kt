/*
 * Builds, on each invocation, a picker dialog seeded with the current local time, with lunar mode
 * and the year, month and day wheels hidden. The chosen value goes to a
 * BirthdayDateSelectedListener that is given this picker.
 */
package com.galbedex.module.calendar.view.birthday

import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.DateTimePickerDialog
import com.galbedex.base.util.SmCompat
import java.util.Calendar

/**
 * 创建时间选择器
 */
class BirthdayTimePicker(val activity: BirthdayEditActivity) : () -> DateTimePickerDialog {

    override fun invoke(): DateTimePickerDialog {
        CalendarTransform.Solar().let {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            it.solarYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so one is added; January, read as 0, is stored as
            // 1.
            it.solarMonth = calendar.get(Calendar.MONTH) + 1
            it.solarDay = calendar.get(Calendar.DAY_OF_MONTH)
            it.hour = calendar.get(Calendar.HOUR_OF_DAY)
            it.mins = calendar.get(Calendar.MINUTE)
            // The date fields are still filled even though their wheels are hidden below.
            return SmCompat.getTimePickerBuilder(activity, it)
                .showLunar(false)
                .showYearWheelView(false)
                .showMonthWheelView(false)
                .showDayWheelView(false)
                .showLunarButton(false)
                .setOnDateSelectedListener(BirthdayDateSelectedListener(this))
                .create()
        }
    }

}
