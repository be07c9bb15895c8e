package com.fz.ad.utils;

import com.fz.ad.internal.FzCalendarPrefUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates as the ad library stores them ("yyyy-MM-dd"), and the age of cached server answers.
 */
public final class DateUtils {
    /** A cached answer is used for 30 minutes. */
    public static final long CACHE_TIMEOUT = 30 * 60 * 1000L;
    private static final String DAY = "yyyy-MM-dd";

    private DateUtils() {
    }

    /** Today, "yyyy-MM-dd". */
    public static String getYearMonthDay() {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    /** Whole days between two "yyyy-MM-dd" dates, in either order; 0 when one cannot be read. */
    public static int calIntervalDays(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
        try {
            long millis = Math.abs(format.parse(date1).getTime() - format.parse(date2).getTime());
            return (int) TimeUnit.MILLISECONDS.toDays(millis + TimeUnit.HOURS.toMillis(1));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * True when the answer cached under the interface key is older than {@link #CACHE_TIMEOUT} (or
     * was never cached).
     */
    public static boolean isCacheTimeout(String interfaceTimeKey) {
        long saved = FzCalendarPrefUtils.INSTANCE.getInterfaceCacheTime(interfaceTimeKey);
        return System.currentTimeMillis() - saved > CACHE_TIMEOUT;
    }
}
