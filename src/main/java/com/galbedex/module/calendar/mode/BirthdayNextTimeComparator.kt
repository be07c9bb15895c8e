/*
 * Orders birthday entries by next occurrence time, earliest first, and fills in that time on each
 * entry when it is missing.
 */
package com.galbedex.module.calendar.mode

import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.lib.db.entity.BirthdayDetailJson

import java.util.Comparator

// Sorts by the next birthday time, computing and storing it when not set yet.
internal class BirthdayNextTimeComparator : Comparator<BirthdayDetailJson> {

    companion object {
        val instance : BirthdayNextTimeComparator = BirthdayNextTimeComparator()
    }

    override fun compare(thisBirth: BirthdayDetailJson, thatBirth: BirthdayDetailJson): Int {
        // Zero means not yet computed; the computed time is stored on the entry, so later
        // comparisons reuse it.
        if (thisBirth.nextBirthdayLog == 0L) {
            thisBirth.nextBirthdayLog= CalendarScheduleUtil.getNextBirthTimeLong(thisBirth)
        }

        if (thatBirth.nextBirthdayLog == 0L) {
            thatBirth.nextBirthdayLog= CalendarScheduleUtil.getNextBirthTimeLong(thatBirth)
        }

        // Comparing rather than subtracting avoids truncating a Long difference to Int.
        return if (thisBirth.nextBirthdayLog > thatBirth.nextBirthdayLog) 1 else if (thisBirth.nextBirthdayLog < thatBirth.nextBirthdayLog) -1 else 0
    }
}
