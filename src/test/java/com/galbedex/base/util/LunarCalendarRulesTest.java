package com.galbedex.base.util;

import static org.junit.Assert.*;

import com.fhs.datapicker.view.CalendarTransform;
import com.galbedex.apis.calendar.OldCalendarUtil;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LunarCalendarRulesTest {

    private static CNCalendar day(int y, int m, int d) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(y, m - 1, d, 15, 30);
        return new CNCalendar(cal);
    }

    @Test
    public void pillarsFollowTheJieAndTheSixtyDayCycle() {
        // 2024-02-10 is 正月初一 of the 甲辰 (dragon) year, itself a 甲辰 day in the 丙寅 month.
        CalendarTransform.Lunar lunar = CalendarTransform.solarToLunar(new CalendarTransform.Solar(2024, 2, 10));
        assertEquals(1, lunar.lunarMonth);
        assertEquals(1, lunar.lunarDay);
        assertArrayEquals(new String[]{"甲辰", "丙寅", "甲辰"}, day(2024, 2, 10).getYearGanZhiArray(-1));
        assertEquals('龙', CNCalendar.ANIMALS.charAt(day(2024, 2, 10).getYearGanZhiIndex() % 12));
        // The day before 立春 (2024-02-04) still belongs to 癸卯, in its 乙丑 month.
        assertArrayEquals(new String[]{"癸卯", "乙丑", "丁酉"}, day(2024, 2, 3).getYearGanZhiArray(-1));
        assertEquals("戊午", CNCalendar.ganZhi(day(2000, 1, 1).getDayIndexFromJiazi2()));
        // Hour pillar: the 子 hour of a 甲 day is 甲子, of an 乙 day 丙子.
        assertEquals("甲子", day(2024, 2, 10).getYearGanZhiArray(0)[3]);
        assertEquals("丁亥", day(2024, 2, 11).getYearGanZhiArray(11)[3]);
        // 建 falls on the day whose branch is the month's: 2024-02-10 (辰) in the 寅 month is 满.
        assertEquals(2, day(2024, 2, 10).getMonthDzIndex());
        assertEquals(2, day(2024, 2, 10).getChineseTwelveJx());
    }

    @Test
    public void hoursSplitAtOddClockHours() {
        OldCalendarUtil.Companion util = OldCalendarUtil.INSTANCE;
        assertEquals(0, util.getHourIndex(23));
        assertEquals(0, util.getHourIndex(0));
        assertEquals(1, util.getHourIndex(1));
        assertEquals(1, util.getHourIndex(2));
        assertEquals(6, util.getHourIndex(11));
        assertEquals(11, util.getHourIndex(22));
        assertEquals("23:00-00:59", util.getHourName(0));
        assertEquals("11:00-12:59", util.getHourName(6));
        assertTrue(util.isLeapYear(2000));
        assertFalse(util.isLeapYear(1900));
    }

    @Test
    public void solarTermsComeFromTheSunsLongitude() {
        List<String> dates = Solar24Terms.getSolarData(2026);
        List<String> names = Solar24Terms.getSolarName(2026);
        assertEquals("冬至", names.get(23));
        assertEquals("1222", dates.get(23));
        assertEquals("0204", dates.get(names.indexOf("立春")));
        // Terms within minutes of midnight, where the plain 21st-century formula needs exceptions.
        assertEquals("0218", dates.get(names.indexOf("雨水")));
        assertEquals("1221", Solar24Terms.getSolarData(2021).get(23));
        assertEquals("0521", Solar24Terms.getSolarData(2008).get(names.indexOf("小满")));
        assertEquals(Arrays.asList("0106", "0120", "0204", "0219", "0305", "0320", "0404", "0419", "0505", "0520", "0605", "0621",
                "0706", "0722", "0807", "0822", "0907", "0922", "1008", "1023", "1107", "1122", "1206", "1221"),
                Solar24Terms.getSolarData(2024));

        CalendarTransform.Solar today = new CalendarTransform.Solar(2026, 3, 1);
        com.galbedex.lib.db.entity.HolidayDay.HolidayItem item =
                Solar24Terms.getSolar24Json(RuntimeEnvironment.getApplication(), today, "冬至");
        assertEquals("2026-12-22", item.getTime());
        assertEquals("冬月十四", item.lunarTime);
        assertTrue(item.content.contains("270°"));
        assertNull(Solar24Terms.getSolar24Json(RuntimeEnvironment.getApplication(), today, "春节"));
    }

    @Test
    public void almanacItemsFollowTheirRules() {
        OldCalendarUtil.Companion util = OldCalendarUtil.INSTANCE;
        android.content.Context context = RuntimeEnvironment.getApplication();
        // 甲子 day: 冲马(戊午), 煞南; 纳音 海中金; 胎神 占门碓外东南.
        int[] chongSha = util.getChongShaIndexes(0);
        assertEquals("冲马(戊午)", util.getInfoMap(context, chongSha[0], 2).get("name"));
        assertEquals("正南", util.getDirections()[chongSha[1]]);
        assertEquals("海中金", util.getInfoMap(context, 1, 5).get("name"));
        assertEquals("占门碓外东南", util.getItemText(context, 0, 8));
        assertEquals("占大门外正西", util.getItemText(context, 15, 8));
        assertEquals("占房床外东南", util.getItemText(context, 59, 8));
        assertEquals("甲不开仓财物耗散", util.getItemText(context, 0, 0));
        assertEquals("破日", util.getItemText(context, 6, 6));
        // 值神: in a 寅 month 青龙 is on 子 days, 明堂 on 丑 days; 寅 days are 天刑 (黑道).
        assertEquals("青龙", util.getInfoMap(context, util.getZhiShenIndex(context, 2, 0), 4).get("name"));
        assertEquals("黑道", util.getInfoMap(context, util.getZhiShenIndex(context, 2, 2), 4).get("type"));
        // 二十八宿 follow the week: 2024-02-26 (a Monday, 庚申 day) is 毕月乌; the next day 觜火猴.
        CNCalendar monday = day(2024, 2, 26);
        Calendar cal = Calendar.getInstance();
        cal.set(2024, Calendar.FEBRUARY, 26);
        assertEquals("毕月乌", util.getItemText(context, util.getXiuIndex(context, cal, monday.getDayIndexFromJiazi2()), 30));
        cal.set(2024, Calendar.FEBRUARY, 27);
        assertEquals("觜火猴", util.getItemText(context, util.getXiuIndex(context, cal, monday.getDayIndexFromJiazi2() + 1), 30));
        // 紫白九星: from the 甲子 day nearest 冬至 一白 ascends; from the one nearest 夏至 九紫 descends.
        LocalDate start = jiaZiNear(2023, 23);
        assertEquals(0, util.getNineStarIndex(start));
        assertEquals(1, util.getNineStarIndex(start.plusDays(1)));
        LocalDate summer = jiaZiNear(2024, 11);
        assertEquals(8, util.getNineStarIndex(summer));
        assertEquals(7, util.getNineStarIndex(summer.plusDays(1)));
        assertEquals("大安", util.getInfoMap(context, 0, 7).get("name"));
    }

    /** The 甲子 day nearest the given term (11 夏至, 23 冬至) of the year. */
    private static LocalDate jiaZiNear(int year, int term) {
        long solstice = Solar24Terms.getTermDays(year)[term];
        long g = Math.floorMod(solstice + 17, 60L);
        long jiaZi = g <= 30 ? solstice - g : solstice + 60 - g;
        return new LocalDate(1970, 1, 1).plusDays((int) jiaZi);
    }
}
