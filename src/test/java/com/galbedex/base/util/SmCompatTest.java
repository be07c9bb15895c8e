/*
 * Checks the SmCompat helpers under Robolectric: the privacy text's two clickable spans and the
 * view intents they fire, weekday names for a day index, theme colour lookup with its fallbacks,
 * and the clamping of a solar day to its month's length, plus the lunar and day-number lookups.
 * Each test builds what it needs, so the four tests share no state and may run in any order.
 */
package com.galbedex.base.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.widget.TextView;
import com.fhs.datapicker.view.CalendarTransform;
import com.galbedex.base.R;
import com.galbedex.lib.net.retrofit.SmUrlConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmCompatTest {

    @Test
    public void privacyTextHasTwoLinksOpeningAgreementAndPrivacy() {
        // A set-up activity is needed so its shadow can record the activities started by the span
        // clicks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView tv = new TextView(activity);
        SmCompat.setPrivacyText(tv);
        Spanned text = (Spanned) tv.getText();
        // The assertions treat index 0 as the agreement link and index 1 as the privacy link, so
        // the two spans must come back in that order.
        PrivacyClickSpan[] spans = text.getSpans(0, text.length(), PrivacyClickSpan.class);
        assertEquals(2, spans.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());

        // An unknown package gets the main app's pages.
        spans[0].onClick(tv);
        // getNextStartedActivity removes the intent it returns, so the next call below sees only
        // the privacy click.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        assertEquals(SmUrlConfiguration.URL_YUNZHUO_USER_AGREEMENT, agreement.getDataString());
        spans[1].onClick(tv);
        assertEquals(SmUrlConfiguration.URL_YUNZHUO_PRIVACY, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void weekNamesFollowCalendarDayOfWeek() {
        // getWeek takes 1 for Sunday through 7 for Saturday, and the boolean picks the 周 form over
        // the 星期 form; an index outside 1..7, such as 8, yields an empty string.
        assertEquals("周日", SmCompat.getWeek(true, 1));
        assertEquals("星期六", SmCompat.getWeek(false, 7));
        assertEquals("", SmCompat.getWeek(true, 8));
        // getWeekByLocalDate numbers days the ISO way, where 7 is Sunday, so it gives the same
        // name as getWeek(true, 1).
        assertEquals("周日", SmCompat.getWeekByLocalDate(7));
    }

    @Test
    public void themeColourComesFromTheThemeElseTheFallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity's theme must resolve colorPrimary to #E03C31, so the text_99 fallback is
        // not used.
        assertEquals(Color.parseColor("#E03C31"),
                SmCompat.getThemeColor(activity, androidx.appcompat.R.attr.colorPrimary, R.color.text_99));
        // a theme that does not set smTitleColor: the fallback, else 0
        android.content.res.Resources.Theme theme = activity.getResources().newTheme();
        // A bare AppCompat theme leaves the app's own attributes such as smTitleColor unset, which
        // sends the lookup to its fallback.
        theme.applyStyle(androidx.appcompat.R.style.Theme_AppCompat, true);
        android.content.Context plain = new android.view.ContextThemeWrapper(activity, theme);
        assertEquals(Color.parseColor("#333333"), SmCompat.getThemeColor(plain, R.attr.smTitleColor, R.color.text_33));
        // With no fallback resource given, an unresolved attribute gives 0.
        assertEquals(0, SmCompat.getThemeColor(plain, R.attr.smTipColor));
    }

    @Test
    public void checkTimeClampsShortMonthsAndLeapFebruary() {
        CalendarTransform.Solar april = new CalendarTransform.Solar(2023, 4, 31);
        // checkTime changes the Solar in place: 31 April becomes 30.
        SmCompat.checkTime(april);
        assertEquals(30, april.solarDay);
        CalendarTransform.Solar february = new CalendarTransform.Solar(2024, 2, 31);
        // 2024 is a leap year, so 31 February clamps to 29; 30 February in 2023 below clamps to
        // 28.
        SmCompat.checkTime(february);
        assertEquals(29, february.solarDay);
        CalendarTransform.Solar common = new CalendarTransform.Solar(2023, 2, 30);
        SmCompat.checkTime(common);
        assertEquals(28, common.solarDay);
        // getLunar splits a lunar day into its two characters: 21 gives 廿 then 一.
        assertArrayEquals(new String[]{"廿", "一"}, SmCompat.getLunar(21));
        // Day 10 maps to two drawables, the chu prefix first and the 10 image second.
        assertArrayEquals(new int[]{R.drawable.icon_number_chu, R.drawable.icon_number_10}, SmCompat.getDayNumber(10));
    }
}
