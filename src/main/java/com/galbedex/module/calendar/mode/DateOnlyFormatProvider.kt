/*
 * Creates a fresh SimpleDateFormat with pattern yyyy-MM-dd on each invoke, so callers don't share
 * one non-thread-safe formatter.
 */
package com.galbedex.module.calendar.mode

import java.text.SimpleDateFormat

internal object DateOnlyFormatProvider : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        val simpleDateFormat = java.text.DateFormat.getInstance() as SimpleDateFormat
        simpleDateFormat.applyPattern("yyyy-MM-dd")
        return simpleDateFormat
    }
}
