package com.fhs.datapicker.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.RadioGroup;
import com.fhs.datapicker.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerDialogTest {

    private final List<Object[]> changes = new ArrayList<>();
    private final Object[] submitted = new Object[3];

    private DateTimePickerDialog picker(Activity activity, CalendarTransform.Solar start) {
        return new DateTimePickerDialog.Builder(activity)
                .setContentLayout(R.layout.dialog_sm_date_time_picker)
                .setStarTime(1901).setEndTime(2049).setShowItemCount(3)
                .setSelectedTime(start)
                .showHourWheelView(false).showMinWheelView(false)
                .setOnContentLayoutCreatedListener(dialog -> {
                    RadioGroup group = dialog.findViewById(R.id.time_radio_group);
                    group.setOnCheckedChangeListener((g, id) -> dialog.show(id == R.id.time_yang_btn
                            ? DateTimePickerDialog.DATA_TYPE.YANGLI : DateTimePickerDialog.DATA_TYPE.YINLI));
                    group.check(dialog.getBuildParams().isShowSolar() ? R.id.time_yang_btn : R.id.time_yin_btn);
                    dialog.getBuildParams().setOnDateChangedListener((s, l, text) -> changes.add(new Object[]{s, l, text}));
                    dialog.findViewById(R.id.time_confirm_txt).setOnClickListener(v -> dialog.onSubmitClick());
                })
                .setOnDateSelectedListener((s, l, text) -> {
                    submitted[0] = s;
                    submitted[1] = l;
                    submitted[2] = text;
                })
                .create();
    }

    @Test
    public void solarWheelThenLunarWheelThenSubmit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateTimePickerDialog dialog = picker(activity, new CalendarTransform.Solar(2023, 3, 10));
        dialog.show();
        assertTrue(dialog.isShowing());
        WheelView month = dialog.findViewById(R.id.dp_wheel_month);
        WheelView day = dialog.findViewById(R.id.dp_wheel_day);
        assertEquals(2, month.getSelectedIndex());
        assertEquals(31, day.getItemCount());

        // Solar mode: one row down on the month wheel gives 2023-04-10, a solar-only change.
        WheelDrag.drag(month, 1);
        assertEquals(1, changes.size());
        CalendarTransform.Solar solar = (CalendarTransform.Solar) changes.get(0)[0];
        assertNull(changes.get(0)[1]);
        assertEquals(4, solar.solarMonth);
        assertEquals(10, solar.solarDay);
        assertEquals(30, day.getItemCount());

        // Lunar mode: 2023-04-10 is the 20th of the leap second month, third in 正月, 二月, 闰二月.
        dialog.<RadioGroup>findViewById(R.id.time_radio_group).check(R.id.time_yin_btn);
        assertEquals(2, month.getSelectedIndex());
        assertEquals(19, day.getSelectedIndex());

        WheelDrag.drag(month, 1);
        CalendarTransform.Lunar lunar = (CalendarTransform.Lunar) changes.get(1)[1];
        assertNull(changes.get(1)[0]);
        assertEquals(3, lunar.lunarMonth);
        assertFalse(lunar.isleap);
        assertEquals("2023年三月二十", changes.get(1)[2]);

        dialog.findViewById(R.id.time_confirm_txt).performClick();
        CalendarTransform.Solar s = (CalendarTransform.Solar) submitted[0];
        CalendarTransform.Lunar l = (CalendarTransform.Lunar) submitted[1];
        assertEquals("2023-5-9", s.solarYear + "-" + s.solarMonth + "-" + s.solarDay);
        assertEquals(2023, l.lunarYear);
        assertEquals(3, l.lunarMonth);
        assertEquals(20, l.lunarDay);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void solarDayIsKeptInsideTheMonthAndYearsInsideTheRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateTimePickerDialog dialog = picker(activity, new CalendarTransform.Solar(2060, 1, 31));
        dialog.show();
        WheelView year = dialog.findViewById(R.id.dp_wheel_year);
        assertEquals(2049 - 1901, year.getSelectedIndex());
        // 2049-12-31 one month back would be November 31st: it becomes November 30th.
        dialog.setSelectedTime(new CalendarTransform.Solar(2049, 12, 31));
        WheelDrag.drag(dialog.findViewById(R.id.dp_wheel_month), -1);
        CalendarTransform.Solar solar = (CalendarTransform.Solar) changes.get(0)[0];
        assertEquals(11, solar.solarMonth);
        assertEquals(30, solar.solarDay);
    }
}
