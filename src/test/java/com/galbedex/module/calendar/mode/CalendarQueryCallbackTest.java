/*
 * Runs a yi search for 开市 over February 2024 through DbHelper. It checks that every day returned
 * lists the term among its allowed activities, includes one expected day and leaves out another.
 */
package com.galbedex.module.calendar.mode;

import static org.junit.Assert.*;

import app.db.helper.DbHelper;
import app.db.helper.LunarDbTestSupport;
import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.lib.db.entity.YijiDetailItemJson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarQueryCallbackTest {

    @Test
    public void yiSearchListsTheDaysOfTheRangeThatAllowTheTerm() throws Exception {
        AtomicReference<List<YijiDetailItemJson>> found = new AtomicReference<>();
        // Results arrive through the subscriber's onNext, so they are kept in an AtomicReference
        // that await polls from the test thread.
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).query(new CalendarQueryCallback(
                "开市", new LocalDate(2024, 2, 1), new LocalDate(2024, 2, 29), true, true,
                new SimpleSubscriber<List<YijiDetailItemJson>>() {
                    @Override
                    public void onNext(List<YijiDetailItemJson> list) {
                        found.set(list);
                    }
                }));
        List<YijiDetailItemJson> days = LunarDbTestSupport.await(found::get);
        List<String> dates = new ArrayList<>();
        for (YijiDetailItemJson day : days) {
            // jrsy is a space-separated term list: each day must hold 开市 and have a jrsj value.
            assertTrue(Arrays.asList(day.getJrsy().split(" ")).contains("开市"));
            assertNotNull(day.getJrsj());
            dates.add(day.getTime());
        }
        // 2024-02-10 is a 满日 (宜开市); 2024-02-14 (a 申 day) is its 破日.
        assertTrue(dates.contains("2024-02-10"));
        assertFalse(dates.contains("2024-02-14"));
        // At least six days of the month must qualify.
        assertTrue(days.size() >= 6);
    }
}
