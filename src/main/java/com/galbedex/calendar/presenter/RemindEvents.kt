/*
 * Groups the Me tab's loaded reminders into a date-sorted list of (day, events) pairs within an
 * inclusive day range. Schedule beans keep their own events. Holidays, upcoming birthdays and
 * pending to-dos are wrapped in new CalendarEvent objects. All of them pass one range check before
 * going into a map keyed by day.
 */
package com.galbedex.calendar.presenter

import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.lib.db.entity.CalendarEvent
import com.galbedex.lib.db.entity.MainScheluesJson
import org.joda.time.LocalDate
import java.util.Date

/**
 * Turns what NewMeViewModel loads for the Me tab (schedules, holidays, birthdays, to-dos) into the
 * events of each day, in date order, as the today list and the whole-reminder page show them.
 */
object RemindEvents {

    /**
     * A null json gives an empty list. With from equal to to, as the today list passes, at most
     * one pair comes back.
     */
    fun byDay(json: MainScheluesJson?, from: LocalDate, to: LocalDate): List<Pair<LocalDate, List<CalendarEvent>>> {
        if (json == null) return emptyList()
        // A sorted map keeps the days in ascending order, so the result needs no further sort.
        val days = sortedMapOf<LocalDate, MutableList<CalendarEvent>>()
        fun add(day: LocalDate, event: CalendarEvent) {
            // Both ends are inclusive: a day equal to from or to is kept, and a day one past to is
            // dropped.
            if (!day.isBefore(from) && !day.isAfter(to)) days.getOrPut(day) { ArrayList() }.add(event)
        }
        // Schedule beans are placed by their longDate millis, converted in the default time zone.
        // Their events are marked clickable in place, so the loaded objects themselves change.
        json.list?.forEach { bean ->
            val day = LocalDate.fromDateFields(Date(bean.longDate))
            bean.list?.forEach { add(day, it.also { e -> e.isItemCanClick = true }) }
        }
        json.holidays?.forEach { holiday ->
            val day = LocalDate.parse(holiday.time)
            holiday.holidays?.forEach { item ->
                add(day, CalendarEvent().also {
                    it.title = item.name
                    // Holiday events carry the text 节日 in startTime, where a schedule would have
                    // its time.
                    it.startTime = "节日"
                })
            }
        }
        json.birthdays?.forEach { birthday ->
            val next = CalendarScheduleUtil.getNextBirthTimeLong(birthday)
            if (next > 0) add(LocalDate.fromDateFields(Date(next)), CalendarEvent().also {
                it.birthday = birthday
                it.isItemCanClick = true
            })
        }
        // Only unfinished to-dos (isDone 0) with a positive time and a non-null time string are
        // listed.
        json.backlogs?.forEach { backlog ->
            if (backlog.isDone == 0 && backlog.timelong > 0 && backlog.timestr != null) {
                add(LocalDate.fromDateFields(Date(backlog.timelong)), CalendarEvent().also {
                    it.backlog = backlog
                    it.isItemCanClick = true
                })
            }
        }
        return days.map { Pair(it.key, it.value) }
    }
}
