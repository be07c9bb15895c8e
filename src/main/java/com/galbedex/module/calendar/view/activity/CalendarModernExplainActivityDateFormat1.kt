/*
 * Builds a new SimpleDateFormat from the default date instance, re-patterned to print year, month
 * and day as digits.
 */
package com.galbedex.module.calendar.view.activity

import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * 创建格式为 yyyyMMdd 的日期格式
 */
internal object CalendarModernExplainActivityDateFormat1 : () -> SimpleDateFormat {

    override fun invoke(): SimpleDateFormat {
        val sdf: SimpleDateFormat =
            DateFormat.getDateInstance() as SimpleDateFormat
        // Replaces the locale's pattern, so locale only affects parsing details, not layout.
        sdf.applyPattern("yyyyMMdd")
        return sdf
    }
}
