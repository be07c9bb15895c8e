/*
 * Reuses the month grid as a single week. rowCount returns 1, firstCellDate returns the Sunday of
 * the selected week, and paging moves by whole weeks.
 */
package com.galbedex.base.views.widget.ncalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/** One week row (Sunday first) of the same day cells as {@link MonthCalendar}; pages by week. */
public class WeekCalendar extends MonthCalendar {

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int rowCount() {
        // Read from the superclass constructor; with fewer than six rows, the grid draws every
        // cell in the in-page colour.
        return 1;
    }

    @Override
    public void page(int weeks) {
        select(getSelectedDate().plusWeeks(weeks));
    }

    @Override
    protected LocalDate firstCellDate() {
        LocalDate selected = getSelectedDate();
        // getDayOfWeek runs from Monday = 1 to Sunday = 7, and % 7 turns Sunday into 0; for
        // example, a Wednesday (3) minus 3 days gives the Sunday before it.
        return selected.minusDays(selected.getDayOfWeek() % DateTimeConstants.DAYS_PER_WEEK);
    }
}
