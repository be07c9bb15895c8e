/*
 * Returns a SimpleDateFormat set to a zero-padded year, month and day pattern with Chinese unit
 * characters.
 */
package com.galbedex.module.calendar.view.activity

import java.text.DateFormat
import java.text.SimpleDateFormat

object DetailDateFormat : () -> SimpleDateFormat {
    override fun invoke() = (DateFormat.getInstance() as SimpleDateFormat).apply {
        applyPattern("yyyy年MM月dd日")
    }
}
