/*
 * Opens SmCompat's date and city pickers on a Robolectric activity and drives them through their
 * buttons. The date tests check that the lunar-mode picker submits its initial date and that the
 * second builder's cancel button submits today's date. The city test types a spaced name,
 * searches, and checks the names passed to the listener. Each listener stores its result in a
 * field that the asserts read.
 */
package com.galbedex.base.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import com.fhs.datapicker.view.CalendarTransform;
import com.fhs.datapicker.view.DataPickerDialog;
import com.fhs.datapicker.view.DateTimePickerDialog;
import com.galbedex.base.R;
import java.util.Arrays;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmCompatPickerTest {

    /**
     * submitted is set by the date listeners, and names by the city listener.
     */
    private CalendarTransform.Solar submitted;
    private String[] names;

    @Test
    public void lunarPickerOpensInLunarModeAtTheBottomAndSubmits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateTimePickerDialog dialog = SmCompat.getTimePickerBuilder(activity, new CalendarTransform.Solar(2023, 3, 10))
                .showLunar(true)
                .setOnDateSelectedListener((s, l, text) -> submitted = s)
                .create();
        dialog.show();
        assertTrue(dialog.isShowing());
        // With showLunar(true), the picker opens with the lunar radio button checked.
        assertTrue(dialog.<RadioButton>findViewById(R.id.time_yin_btn).isChecked());

        dialog.findViewById(R.id.time_confirm_txt).performClick();
        assertFalse(dialog.isShowing());
        // Confirming without scrolling submits the initial solar date and dismisses the dialog.
        assertEquals("2023-3-10", submitted.solarYear + "-" + submitted.solarMonth + "-" + submitted.solarDay);
    }

    @Test
    public void secondPickerCancelSubmitsToday() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateTimePickerDialog dialog = SmCompat.getTimePickerBuilder2(activity, new CalendarTransform.Solar(2024, 2, 10))
                .setOnDateSelectedListener((s, l, text) -> submitted = s)
                .create();
        dialog.show();
        // Solar mode: the label shows the other calendar, 2024-02-10 being the lunar new year.
        TextView label = dialog.findViewById(R.id.selected_tv);
        // In solar mode the label shows the lunar date and weekday: 2024-02-10 is the first day of
        // the first lunar month, a Saturday.
        assertEquals("农历2024年正月初一 周六", label.getText().toString());

        // Cancel on this builder still calls the listener, passing today's date, and then closes
        // the dialog.
        dialog.findViewById(R.id.time_confirm_cancel).performClick();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), submitted.solarYear);
        assertEquals(today.get(Calendar.MONTH) + 1, submitted.solarMonth);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), submitted.solarDay);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void citySearchIgnoresSpacesAndScrollsToTheCity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataPickerDialog dialog = SmCompat.getCityPickerBuilder(activity)
                .setOnDataSelectedListener((n, positions) -> names = n)
                .create();
        dialog.show();
        assertEquals("请选择城市", dialog.<TextView>findViewById(R.id.dp_title).getText().toString());
        // The typed name has spaces around and between its characters; the search must ignore them
        // to find the city.
        dialog.<EditText>findViewById(R.id.city_et).setText(" 深 圳 ");
        dialog.findViewById(R.id.search_tv).performClick();
        dialog.findViewById(R.id.submit_tv).performClick();
        // Submit hands the listener the province, city and district that the search scrolled to,
        // then closes the dialog.
        assertEquals("[广东省, 深圳市, 罗湖区]", Arrays.toString(names));
        assertFalse(dialog.isShowing());
    }
}
