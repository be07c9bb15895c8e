/*
 * Sorts ScheduleDetailJson entries in ascending order of starttimelong, as a stateless singleton
 * comparator.
 */
package com.galbedex.base.presenter

import com.galbedex.lib.db.entity.ScheduleDetailJson

import java.util.Comparator

object ScheduleStartTimeComparator : Comparator<ScheduleDetailJson> {

    /**
     * Comparing starttimelong values rather than subtracting them avoids overflow when the result
     * is narrowed to Int; equal times return 0.
     */
    override fun compare(o1: ScheduleDetailJson, o2: ScheduleDetailJson): Int = when {
        o1.starttimelong > o2.starttimelong -> 1
        o1.starttimelong < o2.starttimelong -> -1
        else -> 0
    }
}
