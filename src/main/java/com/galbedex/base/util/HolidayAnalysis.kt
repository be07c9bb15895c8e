/*
 * Turns festival maps into HolidayItem entries appended to a HolidayDay, creating its holidays
 * list when absent; each map's V, P, Y and C entries become the item's name, priority, start-time
 * prefix and content. Fixed-date lunar festivals get type 1 and lunar date text, while
 * weekday-rule festivals resolve their date through one shared Calendar. A single lazily built
 * instance serves callers, and getCache reads soft-referenced range results.
 */
package com.galbedex.base.util

import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.HolidayDay
import java.lang.ref.SoftReference
import java.util.Calendar
import org.joda.time.LocalDate

// 针对各种节日进行解析，并提供按日期区间读取节日缓存
class HolidayAnalysis {
    /**
     * Keys are the two LocalDate strings joined with a hyphen; soft references let the garbage
     * collector drop a range's list, after which getCache returns null for it.
     */
    val cache: Map<String, SoftReference<List<HolidayDay>>> = LinkedHashMap()
    /**
     * One calendar is reused by every dynamic-festival call, which sets its year, month and
     * weekday.
     */
    private val tempCalendar: Calendar = Calendar.getInstance()

    companion object {
        private var instance: HolidayAnalysis? = null

        fun getInstance(): HolidayAnalysis {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                synchronized(HolidayAnalysis::class.java) {
                    if (instance == null) {
                        instance = HolidayAnalysis()
                    }
                }
            }
            return instance!!
        }
    }

    fun handleSingleDayChineseFestival(
        content: List<Map<String, Any>>, timeStr: String, lunar: CalendarTransform.Lunar,
        holidayDay: HolidayDay
    ) {
        for (itemFestival in content) {
            var holidays = holidayDay.holidays
            if (holidays == null) {
                holidays = ArrayList()
                holidayDay.holidays = holidays
            }
            val festival: HolidayDay.HolidayItem = HolidayDay.HolidayItem()
            festival.name = itemFestival["V"].toString()
            festival.setTime(holidayDay.getTime())
            // Going through Double accepts values such as 3 or 3.0 and yields 3; a missing or
            // non-numeric P gives 0.
            festival.priority = ("${itemFestival["P"]}".toDoubleOrNull() ?: 0.0).toInt()
            // A Y of 12.0 gives the prefix 12; an unparsable Y puts the text null before timeStr.
            festival.startTime = "${itemFestival["Y"].toString().toDoubleOrNull()?.toInt()}$timeStr"
            festival.type = 1
            festival.content = itemFestival["C"].toString()
            festival.lunarTime = "" + lunar.lunarYear + lunar.lunarMonth + lunar.lunarDay
            holidays.add(festival)
        }
    }

    fun handleSingleDayDynamicFestival(
        content: List<Map<String, Any>>, weekNum: Int, weekIndex: Int,
        holidayDay: HolidayDay
    ) {
        for (itemFestival in content) {
            var holidays = holidayDay.holidays
            if (holidays == null) {
                holidays = ArrayList()
                holidayDay.holidays = holidays
            }
            val festival: HolidayDay.HolidayItem = HolidayDay.HolidayItem()
            festival.name = itemFestival["V"].toString()
            festival.setTime(holidayDay.getTime())
            tempCalendar.set(Calendar.YEAR, StringUtil.integerValueOf(itemFestival["Y"].toString(), 0))
            // The festival's month is the day's ("yyyy-MM-dd"); weekNum counts that weekday within it.
            tempCalendar.set(Calendar.MONTH, holidayDay.time.substring(5, 7).toInt() - 1)
            // Setting the week-in-month and weekday fields last makes Calendar resolve the date
            // from them, so weekNum 2 with weekIndex Calendar.SUNDAY yields the month's second
            // Sunday.
            tempCalendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, weekNum)
            tempCalendar.set(Calendar.DAY_OF_WEEK, weekIndex)
            // The get calls force that recomputation, and the zero-based month is shifted up by
            // one before being appended.
            festival.startTime =
                tempCalendar.get(Calendar.YEAR).toString() + StringUtil.addZero(tempCalendar.get(Calendar.MONTH) + 1) + StringUtil.addZero(
                    tempCalendar.get(Calendar.DAY_OF_MONTH)
                )
            festival.priority = StringUtil.integerValueOf(itemFestival["P"].toString(), 0)
            festival.content = itemFestival["C"].toString()
            festival.type = 0
            holidays.add(festival)
        }
    }

    fun handleSingleDayFestival(content: List<*>, time: String, holidayDay: HolidayDay) {
        for (element in content) {
            // Elements that are not maps are skipped; map entries are then read through an
            // unchecked cast to String keys.
            if (element is Map<*, *>) {
                var holidays = holidayDay.holidays
                if (holidays == null) {
                    holidays = ArrayList()
                    holidayDay.holidays = holidays
                }
                // 处理节日
                val festival: HolidayDay.HolidayItem = HolidayDay.HolidayItem()
                val itemFestival = element as Map<String, Any>
                festival.name = itemFestival["V"].toString()
                festival.setTime(holidayDay.getTime())
                festival.priority = ("${itemFestival["P"]}".toDoubleOrNull() ?: 0.0).toInt()
                festival.startTime = "${itemFestival["Y"].toString().toDoubleOrNull()?.toInt()}$time"
                festival.type = 0
                festival.content = itemFestival["C"].toString()
                holidays.add(festival)
            }
        }
    }

    fun getCache(start: LocalDate, end: LocalDate): List<HolidayDay>? {
        val key = "$start-$end"
        // Returns null both when no entry exists for the range and when its list has been
        // reclaimed.
        return if (cache[key]?.get() != null) cache[key]?.get() else null
    }
}
