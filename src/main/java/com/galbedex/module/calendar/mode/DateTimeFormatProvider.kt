/*
 * Returns a new SimpleDateFormat per invoke; applyPattern swaps the default date-only pattern for
 * yyyy-MM-dd HH:mm, adding time.
 */
package com.galbedex.module.calendar.mode

import java.text.SimpleDateFormat

internal object DateTimeFormatProvider : () -> SimpleDateFormat {

    override fun invoke(): SimpleDateFormat {
        val simpleDateFormat = java.text.DateFormat.getDateInstance() as SimpleDateFormat
        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm")
        return simpleDateFormat
    }
}
