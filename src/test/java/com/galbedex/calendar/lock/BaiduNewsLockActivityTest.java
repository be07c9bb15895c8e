/*
 * Checks the lock-screen page end to end. With lock display enabled in user settings, ads on and
 * the lock switch set, a screen-off broadcast must start BaiduNewsLockActivity. The page must show
 * the clock, the solar-plus-lunar date, the current hour's yi/ji and a news list, and it must
 * close to MainActivity on a long enough swipe. Expected texts are computed independently with
 * CalendarTransform and OldCalendarUtil and compared with the TextViews. tearDown turns ads back
 * off, because this test turns them on.
 */
package com.galbedex.calendar.lock;

import static app.db.helper.LunarDbTestSupport.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fhs.datapicker.view.CalendarTransform;
import com.fz.ad.http.AdExKt;
import com.fz.ad.http.MaoStoreKt;
import com.galbedex.apis.calendar.OldCalendarUtil;
import com.galbedex.base.UserDataManager;
import com.galbedex.calendar.R;
import com.galbedex.calendar.views.MainActivity;
import com.galbedex.common.swipeback.SwipeBackLayout;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BaiduNewsLockActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AdExKt.setAdEnabled(false);
    }

    /**
     * Drags from x=2 at the left edge, through x=40, to TOX at a fixed y of 40, with events 10 ms
     * apart; dispatchTouchEvent sends each event through the normal interception path.
     */
    private static void swipe(View view, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = 40;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void screenOffShowsClockLunarDateHourYiJiAndNewsThenSwipeCloses() throws Exception {
        // Started in the test, before the broadcast, so the page's feed request reaches it.
        StandInServer.start();
        UserDataManager.getInstance().getUserSetting().setShowLockActivity(true);
        AdExKt.setAdEnabled(true);
        // The lock switch is written straight into the switch store instead of being fetched.
        MaoStoreKt.getSp_mao().edit().putInt("lock_screen_switch_code", 1).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Runs the receiver and whatever it posts, so the start request is queued before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BaiduNewsLockActivity.class.getName(), opened.getComponent().getClassName());

        BaiduNewsLockActivity page = Robolectric.buildActivity(BaiduNewsLockActivity.class, opened).setup().get();
        Calendar now = Calendar.getInstance();
        // Only the HH:mm shape is checked, since the minute can change between rendering and the
        // assert.
        assertTrue(((TextView) page.findViewById(R.id.time_tv)).getText().toString().matches("\\d\\d:\\d\\d"));
        CalendarTransform.Solar solar = new CalendarTransform.Solar();
        solar.solarYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 matches the shown month: March is 2, giving 3.
        solar.solarMonth = now.get(Calendar.MONTH) + 1;
        solar.solarDay = now.get(Calendar.DAY_OF_MONTH);
        CalendarTransform.Lunar lunar = CalendarTransform.solarToLunar(solar);
        String date = ((TextView) page.findViewById(R.id.date_tv)).getText().toString();
        // The text must begin with the solar month and day, e.g. 3 and 15 give 3月15日, and end with
        // the lunar month and day names from the same converter.
        assertTrue(date, date.startsWith(solar.solarMonth + "月" + solar.solarDay + "日"));
        assertTrue(date, date.endsWith(CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap)
                + CalendarTransform.getLunarDayByNumber(lunar.lunarDay)));

        // the hour's yi/ji from the lunar database, the feed from the news server
        await(() -> page.findViewById(R.id.yiji_total_layout).getVisibility() == View.VISIBLE ? true : null);
        // The hour index comes from the 24-hour clock and is turned into the hour name the
        // current_hour text must start with.
        String hourName = OldCalendarUtil.Companion.getHourName(OldCalendarUtil.Companion.getHourIndex(now.get(Calendar.HOUR_OF_DAY)));
        assertTrue(((TextView) page.findViewById(R.id.current_hour)).getText().toString().startsWith(hourName));
        assertTrue(((TextView) page.findViewById(R.id.yi_layout)).getText().length() > 0);
        RecyclerView rv = page.findViewById(R.id.rv);
        // At least five feed items must have reached the adapter.
        await(() -> rv.getAdapter().getItemCount() >= 5 ? true : null);
        assertEquals(View.VISIBLE, rv.getVisibility());
        // REQUESTS records served paths, so this check ties the list to the feed path on the
        // server.
        assertTrue(StandInServer.REQUESTS.contains("/cpu.baidu.example/cpu/feed"));

        SwipeBackLayout swipeBack = page.findViewById(R.id.swipe_back_layout);
        // Width is read after setup's layout; 0.2 of it must slide back and 0.6 must finish, e.g.
        // 216 px and 648 px for a 1080 px width.
        int width = swipeBack.getWidth();
        swipe(swipeBack, width * 0.2f);
        assertFalse("a short drag slides back", page.isFinishing());
        swipe(swipeBack, width * 0.6f);
        assertTrue(page.isFinishing());
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The position extra is read as a string and must be "0".
        assertEquals("0", main.getStringExtra("position"));
    }
}
