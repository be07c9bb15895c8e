/*
 * Keeps one picked moment as a Gregorian date with hour and minute and shows it on up to five
 * wheels, either as a Gregorian or as a lunar date. Every change, from a wheel, setSelectedTime or
 * a mode switch, goes through that one Solar: setSelected clamps it to the year range and month
 * length, lunar edits are converted to lunar, changed and converted back, and fillWheels rebuilds
 * each wheel's items and position from it. After a wheel change the OnDateChangedListener gets the
 * new date in the current mode, and onSubmitClick hands over both forms with a text rendering. The
 * Builder fills a BuildParams that the dialog keeps and reads in onCreate, which needs a content
 * layout; the mode is fixed there unless show(DATA_TYPE) chose it first.
 */
package com.fhs.datapicker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fhs.datapicker.R;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A date and time picker with wheels for year, month, day, hour and minute, that shows either
 * solar dates (公历, {@link DATA_TYPE#YANGLI}) or lunar dates (农历, {@link DATA_TYPE#YINLI}, with
 * leap months). The wheels live in the caller's content layout under the ids
 * {@code dp_wheel_year/month/day/hour/min}; a missing wheel is a hidden one.
 */
public class DateTimePickerDialog extends Dialog {

    public enum DATA_TYPE {
        /** Solar calendar. */
        YANGLI,
        /** Lunar calendar. */
        YINLI
    }

    /**
     * Called from onCreate while creating is true, after the wheels are filled and before gravity
     * and animation are applied to the window.
     */
    public interface OnContentLayoutCreatedListener {
        void onCreated(DateTimePickerDialog dialog);
    }

    /** Hears every settled wheel: solar mode gives (solar, null), lunar mode (null, lunar). */
    public interface OnDateChangedListener {
        void onDate(CalendarTransform.Solar solar, CalendarTransform.Lunar lunar, String data);
    }

    /** Hears the submitted date, as both solar and lunar. */
    public interface OnDateSelectListener {
        void onDate(CalendarTransform.Solar solar, CalendarTransform.Lunar lunar, String timeString);
    }

    /**
     * The dialog keeps this object and getBuildParams returns it, so the setters here still take
     * effect when the dialog reads them later.
     */
    public static class BuildParams {
        private int contentLayout;
        private boolean showSelectedDivider = true;
        /**
         * Year wheel index is year - startYear in both modes; in lunar mode the entries stand for
         * lunar years.
         */
        private int startYear = 1901;
        private int endYear = 2049;
        private int showItemCount = 5;
        /**
         * A negative value keeps each wheel's own padding; setUpWheel applies it only when it is 0
         * or more.
         */
        private int itemHeightPadding = -1;
        private int selectedItemBgColor = Color.TRANSPARENT;
        private int selectedTextColor = 0xFF333333;
        /**
         * In sp, turned into px by sp() before reaching the wheel.
         */
        private int itemTextSize = 16;
        private int selectedTextSize = 18;
        /**
         * null makes the constructor start from the current time.
         */
        private CalendarTransform.Solar selectedTime;
        /**
         * 0 keeps the dialog's default window animations.
         */
        private int animStyle;
        private int gravity = Gravity.BOTTOM;
        /**
         * Read in onCreate only when show(DATA_TYPE) has not already set the mode.
         */
        private boolean showSolar = true;
        private boolean showSolarButton = true;
        private boolean showLunarButton = true;
        private boolean showYear = true;
        private boolean showMonth = true;
        private boolean showDay = true;
        private boolean showHour = true;
        private boolean showMin = true;
        private OnContentLayoutCreatedListener onContentLayoutCreatedListener;
        private OnDateChangedListener onDateChangedListener;
        private OnDateSelectListener onDateSelectListener;

        /** Whether the dialog opens on solar dates. */
        public boolean isShowSolar() {
            return showSolar;
        }

        public boolean isShowSolarButton() {
            return showSolarButton;
        }

        public boolean isShowLunarButton() {
            return showLunarButton;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        /**
         * The Builder has no setter for this listener, so it is set here through getBuildParams().
         */
        public void setOnDateChangedListener(OnDateChangedListener listener) {
            onDateChangedListener = listener;
        }
    }

    public static class Builder {
        private final Context context;
        private final BuildParams params = new BuildParams();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentLayout(int layoutRes) {
            params.contentLayout = layoutRes;
            return this;
        }

        public Builder setShowSelectedDivider(boolean show) {
            params.showSelectedDivider = show;
            return this;
        }

        /** First year on the year wheel. */
        public Builder setStarTime(int year) {
            params.startYear = year;
            return this;
        }

        /** Last year on the year wheel. */
        public Builder setEndTime(int year) {
            params.endYear = year;
            return this;
        }

        public Builder setShowItemCount(int count) {
            params.showItemCount = count;
            return this;
        }

        /** Space above and below each item's text, in px. */
        public Builder setItemHeightPadding(int px) {
            params.itemHeightPadding = px;
            return this;
        }

        public Builder setSelectedItemBgColor(int color) {
            params.selectedItemBgColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            params.selectedTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder setItemTextSize(int sp) {
            params.itemTextSize = sp;
            return this;
        }

        /** In sp. */
        public Builder setSelectedTextSize(int sp) {
            params.selectedTextSize = sp;
            return this;
        }

        /**
         * The dialog constructor copies and clamps it, so edits to the object after create() do
         * not reach the dialog.
         */
        public Builder setSelectedTime(CalendarTransform.Solar solar) {
            params.selectedTime = solar;
            return this;
        }

        public Builder setDialogAnimStyle(int styleRes) {
            params.animStyle = styleRes;
            return this;
        }

        public Builder setOnContentLayoutCreatedListener(OnContentLayoutCreatedListener listener) {
            params.onContentLayoutCreatedListener = listener;
            return this;
        }

        /** false opens the dialog on solar dates, true on lunar dates. */
        public Builder showLunar(boolean lunar) {
            params.showSolar = !lunar;
            return this;
        }

        public Builder showLunarButton(boolean show) {
            params.showLunarButton = show;
            return this;
        }

        public Builder showYearWheelView(boolean show) {
            params.showYear = show;
            return this;
        }

        public Builder showMonthWheelView(boolean show) {
            params.showMonth = show;
            return this;
        }

        public Builder showDayWheelView(boolean show) {
            params.showDay = show;
            return this;
        }

        public Builder showHourWheelView(boolean show) {
            params.showHour = show;
            return this;
        }

        public Builder showMinWheelView(boolean show) {
            params.showMin = show;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectListener listener) {
            params.onDateSelectListener = listener;
            return this;
        }

        public DateTimePickerDialog create() {
            return new DateTimePickerDialog(context, params);
        }
    }

    private final BuildParams params;
    private WheelView yearWv;
    private WheelView monthWv;
    private WheelView dayWv;
    private WheelView hourWv;
    private WheelView minWv;
    /**
     * null until onCreate or show(DATA_TYPE) sets it.
     */
    private DATA_TYPE type;
    /** The picked moment, always held as a solar date with hour and minute. */
    private CalendarTransform.Solar selected;
    /**
     * True only while the created listener runs, so a show(DATA_TYPE) call from there does not
     * start a second show().
     */
    private boolean creating;
    /**
     * True once the wheels are looked up; before that, changes are only stored and fillWheels is
     * not called.
     */
    private boolean created;

    private final WheelView.OnItemSelectedListener wheelListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelView wheel, int index) {
            onWheelChanged(wheel, index);
        }
    };

    protected DateTimePickerDialog(Context context, BuildParams params) {
        super(context, R.style.datapicker_dialog);
        this.params = params;
        // Clamping uses the start and end years set on the Builder before create().
        setSelected(params.selectedTime != null ? params.selectedTime : new CalendarTransform.Solar());
    }

    public BuildParams getBuildParams() {
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (params.contentLayout == 0) {
            throw new IllegalStateException("DateTimePickerDialog needs a content layout");
        }
        setContentView(params.contentLayout);
        // A wheel missing from the layout stays null; fill skips it and onWheelChanged never
        // matches it.
        yearWv = setUpWheel(R.id.dp_wheel_year, params.showYear);
        monthWv = setUpWheel(R.id.dp_wheel_month, params.showMonth);
        dayWv = setUpWheel(R.id.dp_wheel_day, params.showDay);
        hourWv = setUpWheel(R.id.dp_wheel_hour, params.showHour);
        minWv = setUpWheel(R.id.dp_wheel_min, params.showMin);
        // Set before fillWheels so calls made from the created listener refill the wheels at once.
        created = true;
        if (type == null) {
            // type is already set when show(DATA_TYPE) opened the dialog, and that choice wins
            // over showSolar.
            type = params.showSolar ? DATA_TYPE.YANGLI : DATA_TYPE.YINLI;
        }
        fillWheels();
        if (params.onContentLayoutCreatedListener != null) {
            creating = true;
            try {
                params.onContentLayoutCreatedListener.onCreated(this);
            } finally {
                creating = false;
            }
        }
        // After onCreated, which may still change the gravity.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(params.gravity);
            if (params.animStyle != 0) {
                window.setWindowAnimations(params.animStyle);
            }
        }
    }

    private WheelView setUpWheel(int id, boolean show) {
        WheelView wheel = findViewById(id);
        if (wheel == null) {
            return null;
        }
        // A hidden wheel is still filled and listened to, so its value keeps following the picked
        // date.
        wheel.setVisibility(show ? View.VISIBLE : View.GONE);
        wheel.setVisibleCount(params.showItemCount);
        if (params.itemHeightPadding >= 0) {
            wheel.setItemHeightPadding(params.itemHeightPadding);
        }
        wheel.setTextSize(sp(params.itemTextSize));
        wheel.setSelectedTextSize(sp(params.selectedTextSize));
        wheel.setSelectedTextColor(params.selectedTextColor);
        wheel.setSelectedBgColor(params.selectedItemBgColor);
        wheel.setShowDivider(params.showSelectedDivider);
        wheel.setOnItemSelectedListener(wheelListener);
        return wheel;
    }

    private float sp(int value) {
        // applyDimension scales by the display's scaled density, so a user's font size setting
        // also scales the text.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Turns the wheels to solar or lunar dates, keeping the picked day, and shows the dialog if it
     * is not showing yet.
     */
    public void show(DATA_TYPE dataType) {
        type = dataType;
        if (created) {
            // Only the solar switch re-clamps the date here; the lunar path is clamped by
            // lunarInRange inside fillWheels.
            if (dataType == DATA_TYPE.YANGLI) {
                setSelected(selected);
            }
            fillWheels();
        } else {
            // Before creation only the mode is recorded, for onCreate to pick up.
            params.showSolar = dataType == DATA_TYPE.YANGLI;
        }
        // onCreate runs inside the first show(), while isShowing() is still false, so the creating
        // check is what stops a nested show().
        if (!isShowing() && !creating) {
            show();
        }
    }

    /** Puts the wheels on {@code solar} (kept inside the year range). */
    public void setSelectedTime(CalendarTransform.Solar solar) {
        setSelected(solar);
        if (created) {
            // Before onCreate the date is only stored; onCreate fills the wheels from it.
            fillWheels();
        }
    }

    /** Hands the picked date, solar and lunar, to the OnDateSelectListener and closes. */
    public void onSubmitClick() {
        // A copy, so the listener cannot change selected.
        CalendarTransform.Solar solar = copy(selected);
        // The lunar form is computed from the solar date in both modes.
        CalendarTransform.Lunar lunar = CalendarTransform.solarToLunar(solar);
        if (params.onDateSelectListener != null) {
            params.onDateSelectListener.onDate(solar, lunar, format(solar, lunar));
        }
        dismiss();
    }

    private void setSelected(CalendarTransform.Solar solar) {
        CalendarTransform.Solar s = copy(solar);
        if (s.solarYear < params.startYear) {
            // A date before the range moves to 1 January of startYear and one after it to 31
            // December of endYear, keeping hour and minute; e.g. 1890-06-15 10:20 with startYear
            // 1901 becomes 1901-01-01 10:20.
            s = at(params.startYear, 1, 1, s);
        } else if (s.solarYear > params.endYear) {
            s = at(params.endYear, 12, 31, s);
        }
        // Keeps the day inside the month after a month or year change; e.g. 31 January with the
        // month wheel moved to February 2023 becomes 28 February. YearMonth.of throws if the month
        // is outside 1..12.
        s.solarDay = Math.max(1, Math.min(s.solarDay, YearMonth.of(s.solarYear, s.solarMonth).lengthOfMonth()));
        selected = s;
    }

    private void onWheelChanged(WheelView wheel, int index) {
        if (type == DATA_TYPE.YANGLI) {
            CalendarTransform.Solar s = copy(selected);
            if (wheel == yearWv) {
                // The wheel index counts from startYear, matching the list fillWheels builds.
                s.solarYear = params.startYear + index;
            } else if (wheel == monthWv) {
                s.solarMonth = index + 1;
            } else if (wheel == dayWv) {
                s.solarDay = index + 1;
            } else if (wheel == hourWv) {
                s.hour = index;
            } else if (wheel == minWv) {
                s.mins = index;
            }
            setSelected(s);
        } else {
            // Lunar edits start from the picked day as a lunar date already moved into the year
            // range.
            CalendarTransform.Lunar l = lunarInRange();
            if (wheel == yearWv) {
                l.lunarYear = params.startYear + index;
                // The leap flag survives only if the new year's leap month is the same month;
                // otherwise the date falls back to the regular month of that number.
                l.isleap = l.isleap && CalendarTransform.leapMonth(l.lunarYear) == l.lunarMonth;
            } else if (wheel == monthWv) {
                // The month wheel lists leap months too, so its index goes through the same list
                // fillWheels built, not index + 1.
                int[] month = lunarMonths(l.lunarYear).get(index);
                l.lunarMonth = month[0];
                l.isleap = month[1] == 1;
            } else if (wheel == dayWv) {
                l.lunarDay = index + 1;
            } else if (wheel == hourWv) {
                l.hour = index;
            } else if (wheel == minWv) {
                l.mins = index;
            }
            // A move from a 30-day month to a 29-day one turns day 30 into day 29.
            l.lunarDay = Math.min(l.lunarDay, lunarMonthDays(l.lunarYear, l.lunarMonth, l.isleap));
            // Converted back so selected stays a Gregorian date in both modes.
            selected = CalendarTransform.lunarToSolar(l);
        }
        // Wheels are refilled before the listener runs, so their lists match the date it receives.
        fillWheels();
        if (params.onDateChangedListener != null) {
            // The listener gets fresh copies, and only the form of the current mode, the other
            // argument being null.
            CalendarTransform.Solar solar = copy(selected);
            CalendarTransform.Lunar lunar = CalendarTransform.solarToLunar(solar);
            if (type == DATA_TYPE.YANGLI) {
                params.onDateChangedListener.onDate(solar, null, format(solar, lunar));
            } else {
                params.onDateChangedListener.onDate(null, lunar, format(solar, lunar));
            }
        }
    }

    private void fillWheels() {
        List<String> years = new ArrayList<>();
        for (int y = params.startYear; y <= params.endYear; y++) {
            years.add(y + "年");
        }
        List<String> months = new ArrayList<>();
        List<String> days = new ArrayList<>();
        int yearIndex;
        int monthIndex;
        int dayIndex;
        if (type == DATA_TYPE.YINLI) {
            CalendarTransform.Lunar l = lunarInRange();
            // lunarInRange may move the date, so selected is overwritten to match what the wheels
            // will show.
            selected = CalendarTransform.lunarToSolar(l);
            yearIndex = l.lunarYear - params.startYear;
            List<int[]> lunarMonths = lunarMonths(l.lunarYear);
            monthIndex = 0;
            for (int i = 0; i < lunarMonths.size(); i++) {
                int[] m = lunarMonths.get(i);
                months.add(CalendarTransform.getLunarMonthByNumber(m[0], m[1] == 1));
                // Both the number and the leap flag must match, since a leap month shares its
                // number with the regular one; with no match the first month is shown.
                if (m[0] == l.lunarMonth && (m[1] == 1) == l.isleap) {
                    monthIndex = i;
                }
            }
            int count = lunarMonthDays(l.lunarYear, l.lunarMonth, l.isleap);
            for (int d = 1; d <= count; d++) {
                days.add(CalendarTransform.getLunarDayByNumber(d));
            }
            // Lunar days are 1-based, so day 1 sits at index 0.
            dayIndex = l.lunarDay - 1;
        } else {
            yearIndex = selected.solarYear - params.startYear;
            for (int m = 1; m <= 12; m++) {
                months.add(m + "月");
            }
            monthIndex = selected.solarMonth - 1;
            // Day count follows the picked year and month, e.g. 29 for February 2024.
            int count = YearMonth.of(selected.solarYear, selected.solarMonth).lengthOfMonth();
            for (int d = 1; d <= count; d++) {
                days.add(d + "日");
            }
            dayIndex = selected.solarDay - 1;
        }
        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            // Locale.US keeps ASCII digits whatever the device locale.
            hours.add(String.format(Locale.US, "%02d时", h));
        }
        List<String> mins = new ArrayList<>();
        for (int m = 0; m < 60; m++) {
            mins.add(String.format(Locale.US, "%02d分", m));
        }
        fill(yearWv, years, yearIndex);
        fill(monthWv, months, monthIndex);
        fill(dayWv, days, dayIndex);
        // Hour and minute values double as wheel indexes, since both lists start at 0.
        fill(hourWv, hours, selected.hour);
        fill(minWv, mins, selected.mins);
    }

    private static void fill(WheelView wheel, List<String> items, int index) {
        if (wheel != null) {
            wheel.setItems(items, index);
        }
    }

    /** The picked day as a lunar date, moved inside the lunar years startYear..endYear. */
    private CalendarTransform.Lunar lunarInRange() {
        CalendarTransform.Lunar l = CalendarTransform.solarToLunar(selected);
        if (l.lunarYear < params.startYear || l.lunarYear > params.endYear) {
            boolean before = l.lunarYear < params.startYear;
            l.lunarYear = before ? params.startYear : params.endYear;
            l.lunarMonth = before ? 1 : 12;
            l.isleap = false;
            // A date past the range moves to the last day of the regular twelfth month of endYear;
            // one before it moves to lunar 1/1 of startYear.
            l.lunarDay = before ? 1 : lunarMonthDays(l.lunarYear, 12, false);
        }
        return l;
    }

    /** The months of a lunar year in order, each as {month, 1 if leap else 0}. */
    private static List<int[]> lunarMonths(int year) {
        // A leap month is listed right after its regular month; e.g. with leap month 4 the list
        // holds 13 entries and index 4 is {4, 1}.
        List<int[]> months = new ArrayList<>();
        int leap = CalendarTransform.leapMonth(year);
        for (int m = 1; m <= 12; m++) {
            months.add(new int[]{m, 0});
            if (m == leap) {
                months.add(new int[]{m, 1});
            }
        }
        return months;
    }

    /**
     * A leap month's length comes from bit 16, a regular month's from its own bit.
     */
    private static int lunarMonthDays(int year, int month, boolean leap) {
        return leap ? CalendarTransform.leapDays(year) : CalendarTransform.monthDays(year, month);
    }

    /** "2024年5月1日" or "2024年闰四月初一", with " 08:30" when the hour wheel is shown. */
    private String format(CalendarTransform.Solar solar, CalendarTransform.Lunar lunar) {
        String date = type == DATA_TYPE.YINLI
                ? lunar.lunarYear + "年" + CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap)
                + CalendarTransform.getLunarDayByNumber(lunar.lunarDay)
                : solar.solarYear + "年" + solar.solarMonth + "月" + solar.solarDay + "日";
        if (params.showHour) {
            date += String.format(Locale.US, " %02d:%02d", solar.hour, solar.mins);
        }
        return date;
    }

    /**
     * Builds a new date on the given day while keeping the time of day of time.
     */
    private static CalendarTransform.Solar at(int year, int month, int day, CalendarTransform.Solar time) {
        CalendarTransform.Solar s = new CalendarTransform.Solar(year, month, day);
        s.hour = time.hour;
        s.mins = time.mins;
        return s;
    }

    /**
     * A fresh object, so later changes to the copy never reach the original.
     */
    private static CalendarTransform.Solar copy(CalendarTransform.Solar solar) {
        return at(solar.solarYear, solar.solarMonth, solar.solarDay, solar);
    }
}
