/*
 * Reads events from the Android calendar provider and groups their occurrences by local day into
 * MainSchedulingBean entries. It also turns a system event into the app's schedule form, finds a
 * birthday's next date and checks backlog ownership. Each search queries CalendarContract.Events
 * into EventRow objects and collects start times: a lone DTSTART, an RRULE expansion or an RDATE
 * list, minus EXDATEs and separately changed instances. Each start is passed to addOccurrence. The
 * day-keyed cacheMap and the result list are filled in place, so passing one pair to several
 * searches merges their events into one bean per day.
 */
package com.galbedex.base.util

import com.galbedex.base.UserDataManager

import android.content.ContentResolver
import android.database.Cursor
import android.provider.CalendarContract
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.CalendarEvent
import com.galbedex.lib.db.entity.MainSchedulingBean
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

// 系统日历事件读取（单次、RRULE、RDATE），生日的下一次时间，待办的创建人检查
class CalendarScheduleUtil {

    /** One row of CalendarContract.Events. */
    private class EventRow(cursor: Cursor) {
        /**
         * Column indexes follow PROJECTION's order; changing one means changing the other.
         */
        val id: Long = cursor.getLong(0)
        val calendarId: String? = cursor.getString(1)
        val title: String? = cursor.getString(2)
        val description: String? = cursor.getString(3)
        val location: String? = cursor.getString(4)
        val dtstart: Long = cursor.getLong(5)
        /**
         * Checked with isNull so that a missing DTEND stays null instead of being read as a
         * number.
         */
        val dtend: Long? = if (cursor.isNull(6)) null else cursor.getLong(6)
        val duration: String? = cursor.getString(7)
        /**
         * Only the value 1 counts as all-day; 0, null and anything else give a timed event.
         */
        val allDay: Boolean = cursor.getInt(8) == 1
        val rrule: String? = cursor.getString(9)
        val rdate: String? = cursor.getString(10)
        val exdate: String? = cursor.getString(11)

        /** All-day events are stored at UTC midnight, so they are expanded in UTC. */
        val timeZone: TimeZone = if (allDay) UTC else
            cursor.getString(12)?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()

        /** The length of one occurrence: DURATION for recurring events, else DTEND - DTSTART. */
        val length: Long = if (!duration.isNullOrBlank()) parseDuration(duration)
        else if (dtend != null) dtend - dtstart else 0L
    }

    companion object {
        private val UTC: TimeZone = TimeZone.getTimeZone("UTC")
        /**
         * 86,400,000 ms. Used to widen queries by one day and to turn D/W duration units and
         * end-of-day values into milliseconds.
         */
        private const val DAY = 24 * 60 * 60 * 1000L
        /**
         * Index + 1 equals Calendar.DAY_OF_WEEK: "SU" at 0 gives 1 (SUNDAY), "MO" at 1 gives 2
         * (MONDAY).
         */
        private val WEEK_DAYS = listOf("SU", "MO", "TU", "WE", "TH", "FR", "SA")

        private val PROJECTION = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.DURATION,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.RRULE,
            CalendarContract.Events.RDATE,
            CalendarContract.Events.EXDATE,
            CalendarContract.Events.EVENT_TIMEZONE
        )

        /**
         * In SQL, STATUS != x is not true when STATUS is NULL, so the explicit IS NULL keeps
         * events that have no status set.
         */
        private const val NOT_DELETED = "${CalendarContract.Events.DELETED} = 0 AND " +
                "(${CalendarContract.Events.STATUS} IS NULL OR ${CalendarContract.Events.STATUS} != ${CalendarContract.Events.STATUS_CANCELED})"

        /**
         * Events without RRULE and RDATE whose start falls in [begin, end), one entry a day in
         * [result] (days found in [cacheMap] are reused). The query is a day wider on each side
         * because all-day events are stored at UTC midnight.
         */
        @JvmStatic
        fun searchSingleSchedule(
            contentResolver: ContentResolver, begin: Date, end: Date,
            cacheMap: MutableMap<Long, MainSchedulingBean>, result: MutableList<MainSchedulingBean>
        ) {
            // Rows with an RRULE or RDATE are left to the other two searches, so a single event is
            // read only here.
            val selection = "$NOT_DELETED AND " +
                    "(${CalendarContract.Events.RRULE} IS NULL OR ${CalendarContract.Events.RRULE} = '') AND " +
                    "(${CalendarContract.Events.RDATE} IS NULL OR ${CalendarContract.Events.RDATE} = '') AND " +
                    "${CalendarContract.Events.DTSTART} >= ? AND ${CalendarContract.Events.DTSTART} < ?"
            // One Calendar in the default zone serves as scratch for every row; addOccurrence and
            // todayStart overwrite its time.
            val dayCalendar = Calendar.getInstance()
            // Widening by a day lets all-day rows in. In a zone five hours behind UTC, a day's
            // local midnight is 05:00 UTC, later than the stored 00:00 UTC of that date.
            // addOccurrence then applies the exact [begin, end) check to the local start.
            for (row in queryEvents(contentResolver, selection, arrayOf("${begin.time - DAY}", "${end.time + DAY}"))) {
                addOccurrence(row, row.dtstart, dayCalendar, begin, end, cacheMap, result)
            }
        }

        /**
         * Events with an RRULE, expanded from DTSTART (FREQ DAILY, WEEKLY, MONTHLY, YEARLY with
         * INTERVAL, COUNT, UNTIL, BYDAY, BYMONTHDAY, BYMONTH, WKST); EXDATEs and instances changed
         * on their own (rows with ORIGINAL_ID) are left out. [calendar] gives the local days.
         */
        @JvmStatic
        fun searchRRuleSchedule(
            contentResolver: ContentResolver, calendar: Calendar, begin: Date, end: Date,
            cacheMap: MutableMap<Long, MainSchedulingBean>, result: MutableList<MainSchedulingBean>
        ) {
            // There is no lower bound on DTSTART: a rule that started long ago can still recur
            // inside the range.
            val selection = "$NOT_DELETED AND ${CalendarContract.Events.RRULE} IS NOT NULL AND " +
                    "${CalendarContract.Events.RRULE} != '' AND ${CalendarContract.Events.DTSTART} < ?"
            val rows = queryEvents(contentResolver, selection, arrayOf("${end.time + DAY}"))
            // Returning early skips the second query for changed instances.
            if (rows.isEmpty()) return
            val changed = queryChangedInstances(contentResolver)
            for (row in rows) {
                // Skips match by exact milliseconds, so an EXDATE hides an occurrence only if it
                // equals the expanded start.
                val skip = parseDateList(row.exdate, row.timeZone).toHashSet()
                // searchSingleSchedule does not exclude rows with ORIGINAL_ID. A changed instance
                // without RRULE or RDATE shows there at its own time, and a cancelled one is
                // dropped by NOT_DELETED. Its original slot is skipped here so it is not shown
                // twice.
                changed[row.id]?.let { skip.addAll(it) }
                // rrule is non-null by the selection. The window is a day wider on each side for
                // the same all-day reason as in searchSingleSchedule.
                val times = expandRRule(row.rrule!!, row.dtstart, row.timeZone, begin.time - DAY, end.time + DAY)
                for (time in times) {
                    // The caller's calendar is passed as scratch, so its time is overwritten.
                    if (!skip.contains(time)) addOccurrence(row, time, calendar, begin, end, cacheMap, result)
                }
            }
        }

        /**
         * Events with an RDATE list: each RDATE, and DTSTART when the event has no RRULE (with
         * one, searchRRuleSchedule adds it). A time already listed for the event that day is not
         * added twice.
         */
        @JvmStatic
        fun searchRDateSchedule(
            contentResolver: ContentResolver, calendar: Calendar, begin: Date, end: Date,
            cacheMap: MutableMap<Long, MainSchedulingBean>, result: MutableList<MainSchedulingBean>
        ) {
            // RDATE is a free-form list with no time column to bound, so every RDATE row is read
            // and filtered in addOccurrence.
            val selection = "$NOT_DELETED AND ${CalendarContract.Events.RDATE} IS NOT NULL AND " +
                    "${CalendarContract.Events.RDATE} != ''"
            val rows = queryEvents(contentResolver, selection, null)
            if (rows.isEmpty()) return
            val changed = queryChangedInstances(contentResolver)
            for (row in rows) {
                val skip = parseDateList(row.exdate, row.timeZone).toHashSet()
                changed[row.id]?.let { skip.addAll(it) }
                val times = parseDateList(row.rdate, row.timeZone).toMutableList()
                // DTSTART belongs to the recurrence set; with an RRULE, expandRRule already yields
                // it. addOccurrence's same-start check stops an RDATE equal to DTSTART from
                // showing twice.
                if (row.rrule.isNullOrEmpty()) times.add(0, row.dtstart)
                for (time in times) {
                    if (!skip.contains(time)) addOccurrence(row, time, calendar, begin, end, cacheMap, result)
                }
            }
        }

        /**
         * The schedule form of a system calendar event, for the schedule editor: times from the
         * shown occurrence, starttime/endtime as "0-yyyy-MM-dd-HH-mm" (0 = solar).
         */
        @JvmStatic
        fun getScheduleDetailFromCalendarEvent(event: CalendarEvent): ScheduleDetailJson {
            val json = ScheduleDetailJson()
            val start = StringUtil.longValueOf(event.startTime, StringUtil.longValueOf(event.dtstart, 0))
            val end = StringUtil.longValueOf(event.endTime, StringUtil.longValueOf(event.dtend, start))
            json.title = event.title
            json.remark = event.description
            json.starttimelong = start
            json.endtimelong = end
            json.starttime = formatScheduleTime(start)
            json.endtime = formatScheduleTime(end)
            // Only the text "1" gives 1; null or any other value gives 0.
            json.allday = if ("1" == event.allDay) 1 else 0
            // islunar 0 agrees with the leading 0 that formatScheduleTime writes for a solar time.
            json.islunar = 0
            json.kind = 1
            json.fromSystemSchedule = 1
            json.calendar_id = event.calendar_id
            return json
        }

        /** The lunar date (with hour and minute) of the calendar's solar date. */
        @JvmStatic
        fun getLunarFromCalendar(calendar: Calendar): CalendarTransform.Lunar {
            // Calendar months are 0-based and Solar takes 1-based ones, hence the + 1.
            val solar = CalendarTransform.Solar(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
            )
            solar.hour = calendar.get(Calendar.HOUR_OF_DAY)
            solar.mins = calendar.get(Calendar.MINUTE)
            return CalendarTransform.solarToLunar(solar)
        }

        /**
         * Local midnight of the next day the birthday comes, today included; 0 when birthTime
         * holds no month and day. birthTime is "yyyy-MM-dd" (or "MM-dd") in the birthday's own
         * calendar: kind 1 is lunar (a leap-month birthday comes in the month of that number, a
         * 30th in a 29-day month on the 29th), anything else solar (Feb 29 comes on Feb 28 in
         * common years).
         */
        @JvmStatic
        fun getNextBirthTimeLong(birthday: BirthdayDetailJson?): Long {
            // parseMonthDay(null) returns null, so a null birthday returns 0 here and birthday!!
            // below never sees null.
            val monthDay = parseMonthDay(birthday?.birthTime) ?: return 0L
            val today = Calendar.getInstance()
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)
            // Comparing against local midnight with >= means a birthday falling today returns
            // today.
            val todayLong = today.timeInMillis
            return if (birthday!!.kind == 1) {
                // Starts from the lunar year containing today. If this year's date is already
                // past, the following lunar year is used.
                val lunarYear = getLunarFromCalendar(today).lunarYear
                val thisYear = lunarBirthday(lunarYear, monthDay.first, monthDay.second)
                if (thisYear >= todayLong) thisYear else lunarBirthday(lunarYear + 1, monthDay.first, monthDay.second)
            } else {
                val year = today.get(Calendar.YEAR)
                val thisYear = solarBirthday(year, monthDay.first, monthDay.second)
                // Suppose today is past Feb 29 in a common year. Feb 29 becomes Feb 28 through
                // solarBirthday's clamp; that is before today, so next year's date is returned.
                if (thisYear >= todayLong) thisYear else solarBirthday(year + 1, monthDay.first, monthDay.second)
            }
        }

        /**
         * Only the creator may change a backlog: true when it belongs to nobody yet (uid null or
         * 0, made while logged out) or to the logged-in user.
         */
        @JvmStatic
        fun checkBacklogUser(backlog: BackLogDetailJson): Boolean {
            val uid = backlog.uid
            return uid == null || uid == 0L || uid == UserDataManager.getInstance().getUserId()
        }

        /** A backlog without a user (uid 0) was never sent to the server: deleting it is local only. */
        @JvmStatic
        fun checkJustDelFromDB(uid: Long): Boolean {
            // Negative uids are treated like 0.
            return uid <= 0L
        }

        /** The error shown when someone other than the creator tries to save a backlog. */
        @JvmStatic
        fun getNotCorrectUser(): Throwable {
            return ReturnJsonCodeException("您不是创建人，无法修改")
        }

        private fun queryEvents(contentResolver: ContentResolver, selection: String, args: Array<String>?): List<EventRow> {
            val rows = ArrayList<EventRow>()
            // The query may return null, for example without calendar permission, and then the
            // list is empty; use closes the cursor.
            contentResolver.query(CalendarContract.Events.CONTENT_URI, PROJECTION, selection, args, null)?.use {
                while (it.moveToNext()) {
                    rows.add(EventRow(it))
                }
            }
            return rows
        }

        /** ORIGINAL_ID -> ORIGINAL_INSTANCE_TIMEs of instances that were changed or cancelled on their own. */
        private fun queryChangedInstances(contentResolver: ContentResolver): Map<Long, List<Long>> {
            val changed = HashMap<Long, MutableList<Long>>()
            contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                arrayOf(CalendarContract.Events.ORIGINAL_ID, CalendarContract.Events.ORIGINAL_INSTANCE_TIME),
                "${CalendarContract.Events.ORIGINAL_ID} IS NOT NULL", null, null
            )?.use {
                while (it.moveToNext()) {
                    // getOrPut groups every changed instance of one original event into the same
                    // list.
                    changed.getOrPut(it.getLong(0)) { ArrayList() }.add(it.getLong(1))
                }
            }
            return changed
        }

        /** Adds one occurrence starting at [startUtc] to its local day when that start is in [begin, end). */
        private fun addOccurrence(
            row: EventRow, startUtc: Long, dayCalendar: Calendar, begin: Date, end: Date,
            cacheMap: MutableMap<Long, MainSchedulingBean>, result: MutableList<MainSchedulingBean>
        ) {
            // All-day starts are moved from their UTC date to the same local date's midnight;
            // timed starts stay as UTC millis.
            val start = if (row.allDay) utcDateToLocal(startUtc, dayCalendar) else startUtc
            // This is the exact range check that the widened queries leave to this method, made on
            // the local start.
            if (start < begin.time || start >= end.time) return
            // A one-day all-day event (length DAY) stored at UTC midnight of a date ends at local
            // midnight of the next date.
            val stop = if (row.allDay) utcDateToLocal(startUtc + row.length, dayCalendar) else startUtc + row.length
            dayCalendar.timeInMillis = start
            dayCalendar.set(Calendar.HOUR_OF_DAY, 0)
            dayCalendar.set(Calendar.MINUTE, 0)
            dayCalendar.set(Calendar.SECOND, 0)
            dayCalendar.set(Calendar.MILLISECOND, 0)
            // The day key is local midnight of the start in dayCalendar's zone. It must be read
            // before todayStart reuses the same Calendar.
            val day = dayCalendar.timeInMillis
            var bean = cacheMap[day]
            if (bean == null) {
                bean = MainSchedulingBean()
                bean.longDate = day
                bean.moon = MyTimeUtils.getWeek(day)
                bean.list = ArrayList()
                cacheMap[day] = bean
                // A new bean goes into both the map and the result, so result holds each day once,
                // in the order days are first found, not sorted.
                result.add(bean)
            }
            val eventId = row.id.toString()
            // The same event at the same start on one day is added once. This merges RDATE and
            // RRULE hits, and repeated runs with one cacheMap.
            if (bean.list.any { it.event_id == eventId && it.startTime == start.toString() }) return
            val event = CalendarEvent()
            event.event_id = eventId
            event.calendar_id = row.calendarId
            event.title = row.title
            event.description = row.description
            event.location = row.location
            // dtstart keeps the series' first start, while startTime and endTime hold this
            // occurrence.
            event.dtstart = row.dtstart.toString()
            event.dtend = row.dtend?.toString()
            event.duration = row.duration
            event.startTime = start.toString()
            event.endTime = stop.toString()
            event.allDay = if (row.allDay) "1" else "0"
            event.rrule = row.rrule
            event.rdate = row.rdate
            event.setToday(day == todayStart(dayCalendar))
            bean.list.add(event)
        }

        private fun todayStart(calendar: Calendar): Long {
            // Overwrites whatever time the Calendar held.
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /** Local midnight of the date that [utc] has in UTC (how all-day events are stored). */
        private fun utcDateToLocal(utc: Long, local: Calendar): Long {
            val c = Calendar.getInstance(UTC)
            c.timeInMillis = utc
            // clear() drops leftover fields such as milliseconds, so the result is exactly
            // midnight in local's zone.
            local.clear()
            local.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            return local.timeInMillis
        }

        /**
         * The starts (UTC millis) in [from, to) of the recurrence set RRULE + DTSTART, in the
         * event's time zone. COUNT and UNTIL are counted from DTSTART.
         */
        private fun expandRRule(rrule: String, dtstart: Long, zone: TimeZone, from: Long, to: Long): List<Long> {
            val parts = HashMap<String, String>()
            // An optional "RRULE:" prefix is removed; keys and values are upper-cased, and items
            // without '=' are ignored.
            for (item in rrule.removePrefix("RRULE:").split(';')) {
                val kv = item.split('=', limit = 2)
                if (kv.size == 2) parts[kv[0].trim().uppercase()] = kv[1].trim().uppercase()
            }
            // Without FREQ there are no occurrences.
            val freq = parts["FREQ"] ?: return emptyList()
            // INTERVAL below 1, missing or unparsable becomes 1.
            val interval = maxOf(1, parts["INTERVAL"]?.toIntOrNull() ?: 1)
            // -1 means no COUNT limit.
            val count = parts["COUNT"]?.toIntOrNull() ?: -1
            // A date-only UNTIL is read as that day's last millisecond in the event's zone, so the
            // whole day is included.
            val until = parts["UNTIL"]?.let { parseIcalTime(it, zone, true) } ?: Long.MAX_VALUE
            // BYDAY entries as (ordinal, Calendar.DAY_OF_WEEK); ordinal 0 means every such day.
            val byDay = parts["BYDAY"]?.split(',')?.mapNotNull { item ->
                val day = WEEK_DAYS.indexOf(item.takeLast(2))
                // "2MO" gives (2, 2), "-1FR" gives (-1, 6) and "TU" gives (0, 3). Items with an
                // unknown day name are dropped, and a non-numeric prefix becomes 0.
                if (day < 0) null else Pair(item.dropLast(2).ifEmpty { "0" }.toIntOrNull() ?: 0, day + 1)
            } ?: emptyList()
            // BYMONTHDAY values may be negative and count back from the month's end; BYMONTH
            // values are 1-based.
            val byMonthDay = parts["BYMONTHDAY"]?.split(',')?.mapNotNull { it.toIntOrNull() } ?: emptyList()
            val byMonth = parts["BYMONTH"]?.split(',')?.mapNotNull { it.toIntOrNull() } ?: emptyList()
            // A missing or unknown WKST gives Monday.
            val weekStart = WEEK_DAYS.indexOf(parts["WKST"] ?: "MO").let { if (it < 0) Calendar.MONDAY else it + 1 }

            // c is shared scratch: at() and daysOfMonth() clear and reset it, so its fields hold
            // only the last date they set.
            val c = Calendar.getInstance(zone)
            c.timeInMillis = dtstart
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val dayOfMonth = c.get(Calendar.DAY_OF_MONTH)
            val weekDay = c.get(Calendar.DAY_OF_WEEK)
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            // Every occurrence reuses DTSTART's local wall-clock time, so it stays at the same
            // local hour across daylight-saving changes.
            val second = c.get(Calendar.SECOND)

            // The Calendar is lenient, so day overflow rolls into later months: day 35 of a 31-day
            // month gives the 4th of the next month.
            fun at(y: Int, m: Int, d: Int): Long {
                c.clear()
                c.set(y, m, d, hour, minute, second)
                return c.timeInMillis
            }

            // The days of month m of year y that the rule picks (1-based, ascending).
            fun daysOfMonth(y: Int, m: Int): List<Int> {
                c.clear()
                c.set(y, m, 1)
                val max = c.getActualMaximum(Calendar.DAY_OF_MONTH)
                val firstWeekDay = c.get(Calendar.DAY_OF_WEEK)
                val days = sortedSetOf<Int>()
                if (byMonthDay.isNotEmpty()) {
                    for (v in byMonthDay) {
                        // -1 in a 30-day month gives 30; values outside 1..max are dropped.
                        val d = if (v > 0) v else max + v + 1
                        if (d in 1..max) days.add(d)
                    }
                    if (byDay.isNotEmpty()) {
                        // Weekday of day d is (firstWeekDay - 1 + d - 1) % 7 + 1. If the 1st is a
                        // Tuesday (3), the 6th gives (2 + 5) % 7 + 1 = 1, Sunday. BYDAY ordinals
                        // are ignored here; only the weekday must match.
                        days.retainAll { d -> byDay.any { (firstWeekDay - 1 + d - 1) % 7 + 1 == it.second } }
                    }
                } else if (byDay.isNotEmpty()) {
                    for ((ordinal, wd) in byDay) {
                        val all = (1..max).filter { d -> (firstWeekDay - 1 + d - 1) % 7 + 1 == wd }
                        when {
                            ordinal == 0 -> days.addAll(all)
                            ordinal > 0 && ordinal <= all.size -> days.add(all[ordinal - 1])
                            // -1 picks the month's last such weekday. An ordinal beyond the count,
                            // such as 5 when there are four Fridays, adds nothing.
                            ordinal < 0 && -ordinal <= all.size -> days.add(all[all.size + ordinal])
                        }
                    }
                } else if (dayOfMonth <= max) {
                    // With no BY rules, DTSTART's day is used. A month without that day, such as
                    // the 31st in a 30-day month, gets no occurrence.
                    days.add(dayOfMonth)
                }
                return days.toList()
            }

            val out = ArrayList<Long>()
            var found = 0
            var period = 0
            // The period cap bounds the loop for rules that never reach `to`, such as a daily rule
            // whose candidates all fall before DTSTART.
            while (period < 100000) {
                // The period's first day: once it is past the range, so is every later start.
                val periodBegin = when (freq) {
                    "DAILY" -> at(year, month, dayOfMonth + period * interval)
                    "WEEKLY" -> at(year, month, dayOfMonth - (weekDay - weekStart + 7) % 7 + period * interval * 7)
                    "MONTHLY" -> at(year, month + period * interval, 1)
                    else -> at(year + period * interval, 0, 1)
                }
                // Candidates only fall on or after their period's first day, so once that day
                // passes `to` or UNTIL, every later candidate does too.
                if (periodBegin >= to || periodBegin > until) return out
                val candidates = ArrayList<Long>()
                when (freq) {
                    "DAILY" -> {
                        c.clear()
                        c.set(year, month, dayOfMonth + period * interval, hour, minute, second)
                        // With BYDAY, a daily period yields its day only when its weekday is
                        // listed.
                        if (byDay.isEmpty() || byDay.any { it.second == c.get(Calendar.DAY_OF_WEEK) }) {
                            candidates.add(c.timeInMillis)
                        }
                    }
                    "WEEKLY" -> {
                        // Steps back to the week start on or before DTSTART. A Wednesday DTSTART
                        // (4) with WKST Monday (2) goes back (4 - 2 + 7) % 7 = 2 days.
                        val first = dayOfMonth - (weekDay - weekStart + 7) % 7 + period * interval * 7
                        for (i in 0 until 7) {
                            val time = at(year, month, first + i)
                            // at() has just set c to that day, so DAY_OF_WEEK belongs to the
                            // candidate.
                            val wd = c.get(Calendar.DAY_OF_WEEK)
                            if (if (byDay.isEmpty()) wd == weekDay else byDay.any { it.second == wd }) candidates.add(time)
                        }
                    }
                    "MONTHLY" -> {
                        c.clear()
                        c.set(year, month + period * interval, 1)
                        val y = c.get(Calendar.YEAR)
                        // Lenient normalisation turns a month index past 11 into a later year:
                        // month 0 plus 14 gives month 2 of the next year.
                        val m = c.get(Calendar.MONTH)
                        for (d in daysOfMonth(y, m)) candidates.add(at(y, m, d))
                    }
                    "YEARLY" -> {
                        val y = year + period * interval
                        // BYMONTH is converted to 0-based months and sorted, so candidates stay in
                        // ascending order.
                        for (m in if (byMonth.isEmpty()) listOf(month) else byMonth.map { it - 1 }.sorted()) {
                            if (byDay.isEmpty() && byMonthDay.isEmpty()) {
                                // Here daysOfMonth only reports whether the month has DTSTART's
                                // day, so a Feb 29 yearly rule yields occurrences only in leap
                                // years.
                                if (daysOfMonth(y, m).isNotEmpty()) candidates.add(at(y, m, dayOfMonth))
                            } else {
                                for (d in daysOfMonth(y, m)) candidates.add(at(y, m, d))
                            }
                        }
                    }
                    else -> return out
                }
                for (time in candidates) {
                    // The first period can begin before DTSTART. Those candidates are neither
                    // counted nor returned.
                    if (time < dtstart) continue
                    // Candidates ascend within a period, so the first one past UNTIL, past `to` or
                    // beyond COUNT ends the whole expansion.
                    if (time > until || time >= to || (count >= 0 && found >= count)) return out
                    // COUNT also counts occurrences before `from`, which are counted but not
                    // returned.
                    found++
                    if (time >= from) out.add(time)
                }
                period++
            }
            return out
        }

        /**
         * RDATE/EXDATE text as the calendar provider keeps it: lines of "[TZID;]value,value",
         * each value a date (yyyyMMdd), a time (yyyyMMddTHHmmss[Z]) or a period (start/end).
         */
        private fun parseDateList(text: String?, zone: TimeZone): List<Long> {
            if (text.isNullOrBlank()) return emptyList()
            val times = ArrayList<Long>()
            for (line in text.split('\n')) {
                // Splits at the last ':' or ';'. "TZID=zone;v1,v2" gives parameter "TZID=zone" and
                // values v1 and v2; a line with neither sign is all values.
                val split = maxOf(line.lastIndexOf(':'), line.lastIndexOf(';'))
                val params = if (split >= 0) line.substring(0, split).split(';', ':') else emptyList()
                // The first parameter not starting with VALUE= is taken as the zone id, with or
                // without "TZID=". TimeZone.getTimeZone gives GMT for an id it does not know.
                val tzid = params.map { it.trim() }.firstOrNull { it.isNotEmpty() && !it.startsWith("VALUE=") }
                val lineZone = tzid?.let { TimeZone.getTimeZone(it.removePrefix("TZID=")) } ?: zone
                for (value in line.substring(split + 1).split(',')) {
                    // Only the start of a period (before '/') is kept; values that do not parse
                    // are skipped.
                    parseIcalTime(value.substringBefore('/'), lineZone, false)?.let { times.add(it) }
                }
            }
            return times
        }

        /** yyyyMMdd or yyyyMMddTHHmmss[Z]; a bare date is that day's start, or its last moment with [endOfDay]. */
        private fun parseIcalTime(value: String, zone: TimeZone, endOfDay: Boolean): Long? {
            val v = value.trim()
            // Anything shorter than a date yields null.
            if (v.length < 8) return null
            val y = v.substring(0, 4).toIntOrNull() ?: return null
            val m = v.substring(4, 6).toIntOrNull() ?: return null
            val d = v.substring(6, 8).toIntOrNull() ?: return null
            // A trailing Z means UTC whatever zone is passed.
            val c = Calendar.getInstance(if (v.endsWith("Z")) UTC else zone)
            c.clear()
            // A time part needs 'T' at index 8 and at least 15 characters; unreadable hour, minute
            // or second digits become 0.
            if (v.length >= 15 && v[8] == 'T') {
                c.set(y, m - 1, d, v.substring(9, 11).toIntOrNull() ?: 0,
                    v.substring(11, 13).toIntOrNull() ?: 0, v.substring(13, 15).toIntOrNull() ?: 0)
                return c.timeInMillis
            }
            c.set(y, m - 1, d, 0, 0, 0)
            // With endOfDay, a date gives midnight + 86,399,999 ms.
            return if (endOfDay) c.timeInMillis + DAY - 1 else c.timeInMillis
        }

        /** RFC 5545 durations as the provider keeps them: "P3600S", "PT1H30M", "P1D", "P2W", "-PT15M". */
        private fun parseDuration(text: String): Long {
            var s = text.trim().uppercase()
            var sign = 1
            if (s.startsWith("-")) {
                sign = -1
                s = s.substring(1)
            } else if (s.startsWith("+")) {
                s = s.substring(1)
            }
            // Text not starting with P after the sign yields 0.
            if (!s.startsWith("P")) return 0L
            var total = 0L
            var number = 0L
            for (ch in s.substring(1)) {
                when (ch) {
                    in '0'..'9' -> number = number * 10 + (ch - '0')
                    'W' -> total += number * 7 * DAY
                    'D' -> total += number * DAY
                    'H' -> total += number * 3600_000L
                    'M' -> total += number * 60_000L
                    'S' -> total += number * 1000L
                }
                // Each non-digit, including 'T', resets the pending number. "PT1H30M" gives
                // 3,600,000 + 1,800,000 = 5,400,000 ms, and "-PT15M" gives -900,000.
                if (ch !in '0'..'9') number = 0
            }
            return sign * total
        }

        private fun formatScheduleTime(time: Long): String {
            val c = Calendar.getInstance()
            c.timeInMillis = time
            // Formatted in the default time zone; the leading "0-" marks a solar time.
            return "0-" + c.get(Calendar.YEAR) + "-" + StringUtil.addZero(c.get(Calendar.MONTH) + 1) + "-" +
                    StringUtil.addZero(c.get(Calendar.DAY_OF_MONTH)) + "-" +
                    StringUtil.addZero(c.get(Calendar.HOUR_OF_DAY)) + "-" + StringUtil.addZero(c.get(Calendar.MINUTE))
        }

        /** Month and day of birthTime: the two numbers after a 4-digit year, else its first two numbers. */
        private fun parseMonthDay(birthTime: String?): Pair<Int, Int>? {
            if (birthTime == null) return null
            val numbers = Regex("\\d+").findAll(birthTime).map { it.value }.toList()
            val yearAt = numbers.indexOfFirst { it.length == 4 }
            // A 4-digit number followed by at least two more numbers makes those the month and
            // day, so a year, 05 and 20 give (5, 20). Otherwise the first two numbers are used:
            // "05-20" gives (5, 20), while a year followed only by 05 gives month = the year, and
            // then null.
            val at = if (yearAt >= 0 && yearAt + 2 < numbers.size) yearAt + 1 else 0
            if (numbers.size < at + 2) return null
            val month = numbers[at].toInt()
            val day = numbers[at + 1].toInt()
            return if (month in 1..12 && day in 1..31) Pair(month, day) else null
        }

        private fun solarBirthday(year: Int, month: Int, day: Int): Long {
            val c = Calendar.getInstance()
            c.clear()
            c.set(year, month - 1, 1)
            // The day is set only after the month, so the maximum belongs to that month. Day 31 in
            // a 30-day month gives the 30th, and 29 in a common-year February gives the 28th.
            c.set(Calendar.DAY_OF_MONTH, minOf(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)))
            return c.timeInMillis
        }

        private fun lunarBirthday(lunarYear: Int, month: Int, day: Int): Long {
            val lunar = CalendarTransform.Lunar()
            lunar.lunarYear = lunarYear
            lunar.lunarMonth = month
            // Days above 30 are capped at 30 before conversion.
            lunar.lunarDay = minOf(day, 30)
            var solar = CalendarTransform.lunarToSolar(lunar)
            // A 29-day month has no 30th: lunarToSolar then lands on the next month's first day.
            if (lunar.lunarDay == 30 && CalendarTransform.solarToLunar(solar).lunarDay != 30) {
                lunar.lunarDay = 29
                solar = CalendarTransform.lunarToSolar(lunar)
            }
            val c = Calendar.getInstance()
            c.clear()
            // The solar month is 1-based and Calendar's is 0-based. The result is local midnight
            // of that date.
            c.set(solar.solarYear, solar.solarMonth - 1, solar.solarDay)
            return c.timeInMillis
        }
    }
}
