package com.galbedex.base.util;

import java.util.Calendar;

/**
 * Small date helpers for the schedule lists.
 */
public class MyTimeUtils {

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The week day of a time in the default time zone: 2024-03-04 gives "星期一".
     */
    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
