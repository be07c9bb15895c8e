package com.fz.ad.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app writes them in paths and settings.
 */
public class DateUtils {
    /** Today as "yyyyMMdd", e.g. "20240601". */
    public static String getYearMonthDay() {
        return getYearMonthDay(System.currentTimeMillis());
    }

    /** The day of a time in milliseconds as "yyyyMMdd". */
    public static String getYearMonthDay(long timeMillis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(timeMillis));
    }
}
