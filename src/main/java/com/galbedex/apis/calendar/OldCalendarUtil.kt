package com.galbedex.apis.calendar

/**
 * The lunar calendar core. Java reaches its members as `OldCalendarUtil.Companion.x()` or directly
 * (`@JvmStatic`).
 */
class OldCalendarUtil {
    companion object {
        /** Gregorian rule: every fourth year, but not full centuries unless divisible by 400. */
        @JvmStatic
        fun isLeapYear(year: Int): Boolean {
            return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
        }
    }
}
