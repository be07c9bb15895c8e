package com.galbedex.base.views.widget.ncalendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fhs.datapicker.view.CalendarTransform;
import com.galbedex.base.util.Solar24Terms;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A month of day cells (Sunday first, six weeks): each cell shows the solar day and below it the
 * solar term of that day, else the lunar month on its first day, else the lunar day. A tap selects
 * the day, a sideways swipe turns the page; days handed to {@link #setMarkedDates} (a chosen yi/ji
 * type's good days) are ringed.
 */
public class MonthCalendar extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(LocalDate date);
    }

    private static final int SELECTED = 0xFFD43C33;
    private final TextView[] cells;
    private final LocalDate[] cellDates;
    private final Set<LocalDate> marked = new HashSet<>();
    private LocalDate selectedDate = LocalDate.now();
    private OnDateSelectedListener listener;
    private float downX, downY;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int rows = rowCount();
        cells = new TextView[rows * 7];
        cellDates = new LocalDate[rows * 7];
        float density = getResources().getDisplayMetrics().density;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(12);
                cell.setMinHeight((int) (48 * density));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(cellDates[index]);
                    }
                });
                cells[index] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    /** Rows of days this calendar shows. */
    protected int rowCount() {
        return 6;
    }

    /** The Sunday the first cell shows. */
    protected LocalDate firstCellDate() {
        LocalDate first = selectedDate.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % DateTimeConstants.DAYS_PER_WEEK);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public LocalDate getSelectedDate() {
        return selectedDate;
    }

    /** Shows the page holding date and selects it, without telling the listener. */
    public void setSelectedDate(LocalDate date) {
        selectedDate = date;
        render();
    }

    /** Selects date, moving to its page, and tells the listener. */
    public void select(LocalDate date) {
        setSelectedDate(date);
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }

    /** Pages forward (1) or back (-1) by a month; the same day, clamped to the month, is selected. */
    public void page(int months) {
        select(selectedDate.plusMonths(months));
    }

    /** A sideways move past the touch slop is a swipe: it is taken from the day cells. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(ev);
    }

    /** A swipe to the left pages forward, to the right back. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && isSwipe(ev)) {
            page(ev.getX() < downX ? 1 : -1);
        }
        return true;
    }

    private boolean isSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(ev.getY() - downY);
    }

    public void setMarkedDates(Collection<LocalDate> dates) {
        marked.clear();
        if (dates != null) {
            marked.addAll(dates);
        }
        render();
    }

    public Set<LocalDate> getMarkedDates() {
        return marked;
    }

    public String getCellText(LocalDate date) {
        for (int i = 0; i < cellDates.length; i++) {
            if (date.equals(cellDates[i])) {
                return cells[i].getText().toString();
            }
        }
        return null;
    }

    /** The text under a day's number: its solar term, else the lunar month or day. */
    public static String lunarText(LocalDate date) {
        long[] terms = Solar24Terms.INSTANCE.getTermDays(date.getYear());
        long epochDay = Solar24Terms.INSTANCE.epochDay(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        for (int i = 0; i < terms.length; i++) {
            if (terms[i] == epochDay) {
                return Solar24Terms.NAMES[i];
            }
        }
        CalendarTransform.Lunar lunar = CalendarTransform.solarToLunar(
                new CalendarTransform.Solar(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()));
        return lunar.lunarDay == 1 ? CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap)
                : CalendarTransform.getLunarDayByNumber(lunar.lunarDay);
    }

    private void render() {
        LocalDate day = firstCellDate();
        for (int i = 0; i < cells.length; i++, day = day.plusDays(1)) {
            cellDates[i] = day;
            TextView cell = cells[i];
            cell.setText(day.getDayOfMonth() + "\n" + lunarText(day));
            boolean inPage = rowCount() < 6 || day.getMonthOfYear() == selectedDate.getMonthOfYear();
            boolean isSelected = day.equals(selectedDate);
            cell.setTextColor(isSelected ? Color.WHITE : inPage ? Color.BLACK : Color.LTGRAY);
            GradientDrawable bg = null;
            if (isSelected || marked.contains(day)) {
                bg = new GradientDrawable();
                bg.setCornerRadius(8);
                if (isSelected) {
                    bg.setColor(SELECTED);
                } else {
                    bg.setStroke(2, SELECTED);
                }
            }
            cell.setBackground(bg);
            cell.setSelected(isSelected);
        }
    }
}
