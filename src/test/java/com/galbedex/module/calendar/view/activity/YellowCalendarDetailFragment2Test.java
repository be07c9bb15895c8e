/*
 * Puts the almanac day fragment in a bare AppCompatActivity with a date argument and waits until
 * its view model holds that day's almanac. It then presses the next-day, previous-day and today
 * buttons in its list, waiting each time for the matching date. The await helper idles the main
 * looper and polls the view model's local result, and the button helper finds a button by its
 * label anywhere in a view tree. The list is measured and laid out again before each search so its
 * rows exist as child views.
 */
package com.galbedex.module.calendar.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.BaseSmApplication;
import com.galbedex.lib.db.entity.YellowMainJson;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The almanac day page for a chosen date, then a day forward, a day back and back to today. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseSmApplication.class)
public class YellowCalendarDetailFragment2Test {

    /**
     * Polls up to 400 times, 20 ms apart, and returns only data whose date equals date, so a
     * result still holding the previous day never ends the wait; otherwise it throws an
     * AssertionError naming the date.
     */
    private static YellowMainJson await(YellowCalendarDetailFragment2 f, LocalDate date) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (f.getMViewModel().getLocalResult().getValue() != null) {
                YellowMainJson j = f.getMViewModel().getLocalResult().getValue().getData();
                if (j != null && date.equals(j.getDate())) return j;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no almanac for " + date);
    }

    /**
     * Depth-first: the view itself if it is a Button with exactly that text, else each child in
     * order; null when none matches, and the later clicks use the result unchecked.
     */
    private static Button button(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void dayPageMovesBackAndForth() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        YellowCalendarDetailFragment2 f = new YellowCalendarDetailFragment2();
        Bundle args = new Bundle();
        args.putString("date", "2024-02-10");
        f.setArguments(args);
        // commitNow runs the add at once, so the fragment has its view and view model before await
        // starts polling.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();

        YellowMainJson day = await(f, new LocalDate(2024, 2, 10));
        assertNotNull(day.getJrsy());
        assertTrue(day.getNongli(), day.getNongli().contains("正月") || day.getNongli().contains("初一"));
        assertEquals("2024年2月10日", f.getCurrentDate());

        RecyclerView rv = f.getMBinding().yellowActivityRv;
        // Plain ints serve as measure specs here; what matters is that layout creates the rows'
        // child views for the button search.
        rv.measure(1080, 4000); rv.layout(0, 0, 1080, 4000);
        Button next = button(rv, "后一天");
        assertNotNull(next);
        next.performClick();
        await(f, new LocalDate(2024, 2, 11));
        assertEquals("2024年2月11日", f.getCurrentDate());
        rv.measure(1080, 4000); rv.layout(0, 0, 1080, 4000);
        button(rv, "前一天").performClick();
        await(f, new LocalDate(2024, 2, 10));
        rv.measure(1080, 4000); rv.layout(0, 0, 1080, 4000);
        button(rv, "今天").performClick();
        // Today is whatever LocalDate.now() gives when the test runs, so the wait and the check
        // both use it rather than a fixed date.
        await(f, LocalDate.now());
        assertEquals(LocalDate.now(), f.getCurrentLocalDate());
        TextView title = rv.findViewById(com.galbedex.module.calendar.R.id.almanac_title);
        assertNotNull(title);
    }
}
