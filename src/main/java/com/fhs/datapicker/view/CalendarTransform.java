/*
 * Converts between Gregorian dates and Chinese lunar dates by counting days from a fixed base day,
 * using one packed int per lunar year to know each month's length and where the leap month falls.
 * solarToLunar turns a Gregorian date into a day offset, then subtracts whole lunar years and then
 * months, taking a leap month right after its regular month. lunarToSolar adds the same lengths in
 * the same order and turns the sum back into a date. Solar and Lunar are plain mutable holders
 * that carry hour and minute across unchanged, and two helpers render lunar month and day numbers
 * as Chinese text.
 */
package com.fhs.datapicker.view;

import java.util.Calendar;

/**
 * Solar (Gregorian) and lunar (Chinese) dates, converted both ways for 1900 to 2100.
 */
public class CalendarTransform {
    /**
     * One entry a lunar year from 1900: bits 4..15 tell whether months 12..1 have 30 days, bits
     * 0..3 give the leap month (0 for none), bit 16 whether that leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};
    /**
     * Indexed by month - 1, so 11 gives 冬 and 12 gives 腊; getLunarMonthByNumber appends 月.
     */
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * Picked by (day - 1) / 10: days 1..10 take 初, 11..20 take 十 and 21..30 take 廿, so the last
     * entry is reached only by a day above 30.
     */
    private static final String[] TENS = {"初", "十", "廿", "三"};
    /**
     * Picked by (day - 1) % 10, so day 10 maps to 十 instead of a zero digit.
     */
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /** Lunar 1900-01-01 fell on 1900-01-31, day 0 of the count. */
    private static final long BASE_DAY = epochDay(1900, 1, 31);

    /**
     * Mutable Gregorian date with 1-based month and day, the form LocalDate expects; hour and mins
     * are copied through conversions.
     */
    public static class Solar {
        public int solarYear;
        public int solarMonth;
        public int solarDay;
        public int hour;
        public int mins;

        /** Now. */
        public Solar() {
            Calendar c = Calendar.getInstance();
            solarYear = c.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so January arrives as 0 and is stored as 1.
            solarMonth = c.get(Calendar.MONTH) + 1;
            solarDay = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            mins = c.get(Calendar.MINUTE);
        }

        /**
         * Leaves hour and mins at 0.
         */
        public Solar(int year, int month, int day) {
            solarYear = year;
            solarMonth = month;
            solarDay = day;
        }
    }

    /**
     * Mutable lunar date; lunarMonth is 1..12 and isleap marks the leap copy of that month, which
     * follows the regular month of the same number.
     */
    public static class Lunar {
        public int lunarYear;
        public int lunarMonth;
        public int lunarDay;
        public boolean isleap;
        public int hour;
        public int mins;
    }

    /**
     * LocalDate.of throws DateTimeException for impossible dates such as February 30, so callers
     * must pass real Gregorian dates.
     */
    private static long epochDay(int y, int m, int d) {
        return java.time.LocalDate.of(y, m, d).toEpochDay();
    }

    static int leapMonth(int year) {
        // year - 1900 indexes the table, so a year outside 1900..2100 throws
        // ArrayIndexOutOfBoundsException; the low four bits are the leap month number, 0 when
        // there is none.
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    static int leapDays(int year) {
        // A year without a leap month yields 0, which lets yearDays add leapDays unconditionally.
        if (leapMonth(year) == 0) {
            return 0;
        }
        // Bit 16 set means 30 days, clear means 29.
        return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    static int monthDays(int year, int month) {
        // 0x10000 >> month tests bit 15 for month 1 down to bit 4 for month 12, e.g. month 3 tests
        // 0x2000; month must be 1..12, since other values land on unrelated bits.
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /**
     * Length of one lunar year, twelve regular months plus the leap month if any; both conversions
     * step over whole years with it.
     */
    private static int yearDays(int year) {
        int sum = 0;
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(year, m);
        }
        return sum + leapDays(year);
    }

    public static Lunar solarToLunar(Solar solar) {
        // Days since BASE_DAY: 1900-01-31 is offset 0, and 1900-02-02 is offset 2, which ends as
        // lunar month 1 day 3 because month 1 has at least 29 days.
        int offset = (int) (epochDay(solar.solarYear, solar.solarMonth, solar.solarDay) - BASE_DAY);
        int year = 1900;
        // Subtracts whole lunar years until the rest fits inside the current one, leaving offset
        // in 0..yearDays(year) - 1.
        while (offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        Lunar lunar = new Lunar();
        lunar.lunarYear = year;
        lunar.hour = solar.hour;
        lunar.mins = solar.mins;
        // The leap month is tried right after its regular month, the same order lunarToSolar adds
        // lengths in, so the two conversions agree.
        int leap = leapMonth(year);
        for (int month = 1; month <= 12; month++) {
            int days = monthDays(year, month);
            if (offset < days) {
                lunar.lunarMonth = month;
                // offset counts the days already passed in this month, so the 1-based day is one
                // more.
                lunar.lunarDay = offset + 1;
                return lunar;
            }
            offset -= days;
            if (month == leap) {
                days = leapDays(year);
                if (offset < days) {
                    lunar.lunarMonth = month;
                    lunar.lunarDay = offset + 1;
                    lunar.isleap = true;
                    return lunar;
                }
                offset -= days;
            }
        }
        throw new IllegalArgumentException("date out of range");
    }

    public static Solar lunarToSolar(Lunar lunar) {
        long offset = 0;
        // Sum of every whole lunar year from 1900 up to, not including, the target year.
        for (int y = 1900; y < lunar.lunarYear; y++) {
            offset += yearDays(y);
        }
        int leap = leapMonth(lunar.lunarYear);
        // Adds each month before the target, plus the leap month when it is among them; e.g. with
        // leap 4 and target month 6, months 1..5 and leap month 4 are added.
        for (int m = 1; m < lunar.lunarMonth; m++) {
            offset += monthDays(lunar.lunarYear, m);
            if (m == leap) {
                offset += leapDays(lunar.lunarYear);
            }
        }
        // A leap date follows the whole regular month of the same number, so that month's length
        // is added as well; isleap on a month that is not the leap month counts as the regular
        // month.
        if (lunar.isleap && lunar.lunarMonth == leap) {
            offset += monthDays(lunar.lunarYear, lunar.lunarMonth);
        }
        // offset counts days before the month and lunarDay is 1-based, hence the - 1.
        java.time.LocalDate date = java.time.LocalDate.ofEpochDay(BASE_DAY + offset + lunar.lunarDay - 1);
        Solar solar = new Solar(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        solar.hour = lunar.hour;
        solar.mins = lunar.mins;
        return solar;
    }

    /** 1 and false give "正月", 4 and true "闰四月". */
    public static String getLunarMonthByNumber(int month, boolean isleap) {
        // month outside 1..12 makes MONTHS throw ArrayIndexOutOfBoundsException; e.g. 12 and false
        // give 腊月.
        return (isleap ? "闰" : "") + MONTHS[month - 1] + "月";
    }

    /** 1 gives "初一", 10 "初十", 20 "二十", 30 "三十". */
    public static String getLunarDayByNumber(int day) {
        // 20 and 30 are answered here because the general rule below would give 十十 and 廿十.
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // e.g. 11 gives 十 + 一 = 十一 and 25 gives 廿 + 五 = 廿五.
        return TENS[(day - 1) / 10] + DIGITS[(day - 1) % 10];
    }
}
