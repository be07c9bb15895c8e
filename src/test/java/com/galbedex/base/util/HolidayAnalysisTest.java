/*
 * Checks CalendarTransform's solar-lunar conversion and month and day naming, and how
 * HolidayAnalysis turns festival maps into HolidayDay items. The festival helper builds a map with
 * keys V (name), P (priority), Y (first year) and C (description). Tests pass priorities and years
 * as strings, doubles or null, then read back each item's type, priority, start time and lunar
 * text.
 */
package com.galbedex.base.util;

import static org.junit.Assert.*;

import com.fhs.datapicker.view.CalendarTransform;
import com.galbedex.lib.db.entity.HolidayDay;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class HolidayAnalysisTest {

    /**
     * P and Y are typed Object so tests can pass numbers, strings or null.
     */
    private static Map<String, Object> festival(String name, Object priority, Object year) {
        Map<String, Object> m = new HashMap<>();
        m.put("V", name);
        m.put("P", priority);
        m.put("Y", year);
        m.put("C", "about " + name);
        return m;
    }

    @Test
    public void lunarDatesConvertBothWaysWithLeapMonths() {
        CalendarTransform.Lunar newYear = CalendarTransform.solarToLunar(new CalendarTransform.Solar(2024, 2, 10));
        assertEquals(2024, newYear.lunarYear);
        assertEquals(1, newYear.lunarMonth);
        assertEquals(1, newYear.lunarDay);
        assertFalse(newYear.isleap);

        // 2023 had a leap second month, starting on 2023-03-22.
        CalendarTransform.Lunar leap = CalendarTransform.solarToLunar(new CalendarTransform.Solar(2023, 3, 22));
        assertTrue(leap.isleap);
        assertEquals(2, leap.lunarMonth);
        assertEquals(1, leap.lunarDay);
        // Converting the leap-month date back must reach the same solar day, so the leap flag and
        // month survive the round trip.
        CalendarTransform.Solar back = CalendarTransform.lunarToSolar(leap);
        assertEquals(2023, back.solarYear);
        assertEquals(3, back.solarMonth);
        assertEquals(22, back.solarDay);
        // Month and day names concatenate directly, and the leap flag adds the leap prefix to the
        // month name.
        assertEquals("闰二月廿九", CalendarTransform.getLunarMonthByNumber(2, true) + CalendarTransform.getLunarDayByNumber(29));
        assertEquals("腊月初十", CalendarTransform.getLunarMonthByNumber(12, false) + CalendarTransform.getLunarDayByNumber(10));
    }

    @Test
    public void festivalsAreParsedIntoTheDay() {
        HolidayAnalysis analysis = HolidayAnalysis.Companion.getInstance();
        HolidayDay day = new HolidayDay();
        day.setTime("2024-02-10");
        CalendarTransform.Lunar lunar = CalendarTransform.solarToLunar(new CalendarTransform.Solar(2024, 2, 10));

        // The lunar festival is matched under month-day key 0101 and the solar one under 0210.
        // Priority "2.0" parses to 2, and the double year 2020.0 gives start time 20200101.
        analysis.handleSingleDayChineseFestival(Collections.singletonList(festival("春节", "2.0", 2020.0)), "0101", lunar, day);
        // The entry that is not a map is skipped, so only two items result; the null priority
        // becomes 0.
        analysis.handleSingleDayFestival(Arrays.asList("not a map", festival("情人节", null, "1900")), "0210", day);

        List<HolidayDay.HolidayItem> items = day.getHolidays();
        assertEquals(2, items.size());
        HolidayDay.HolidayItem spring = items.get(0);
        assertEquals("春节", spring.name);
        // Type 1 marks the lunar festival and type 0 the solar one.
        assertEquals(1, spring.type);
        assertEquals(2, spring.priority);
        assertEquals("20200101", spring.startTime);
        // lunarTime joins lunar year, month and day without padding: 2024, 1, 1 gives 202411.
        assertEquals("202411", spring.lunarTime);
        assertEquals("2024-02-10", spring.getTime());
        assertEquals(0, items.get(1).type);
        assertEquals(0, items.get(1).priority);
        assertEquals("19000210", items.get(1).startTime);
    }

    @Test
    public void weekBasedFestivalGetsItsDateForTheYear() {
        HolidayDay day = new HolidayDay();
        day.setTime("2024-05-12");
        // Mother's Day: the second Sunday of May, dated in its first year; the month is the day's.
        Map<String, Object> f = festival("母亲节", "1", "1914");
        // Arguments 2 and SUNDAY select the second Sunday. The start time is that Sunday in May of
        // the first year 1914, the 10th, with May taken from the day's 2024-05-12.
        HolidayAnalysis.Companion.getInstance().handleSingleDayDynamicFestival(Collections.singletonList(f), 2, java.util.Calendar.SUNDAY, day);
        assertEquals(1, day.getHolidays().size());
        assertEquals(1, day.getHolidays().get(0).priority);
        assertEquals("19140510", day.getHolidays().get(0).startTime);
    }
}
