/*
 * Sorts to-dos, schedules and birthdays with three comparators and checks the order, covering
 * stability, extreme start times and birthdays already past this year.
 */
package com.galbedex.module.calendar.mode;

import static org.junit.Assert.*;

import com.galbedex.base.presenter.ScheduleStartTimeComparator;
import com.galbedex.lib.db.entity.BackLogDetailJson;
import com.galbedex.lib.db.entity.BirthdayDetailJson;
import com.galbedex.lib.db.entity.ScheduleDetailJson;
import java.util.ArrayList;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ComparatorsTest {

    @Test
    public void importantBacklogsComeFirstAndKeepTheirOrder() {
        List<BackLogDetailJson> list = new ArrayList<>();
        // Importances 0, 1, 2, 1 name t0 to t3. The sort gives t1t3t0t2, so only 1 ranks as
        // important, 2 ranks like 0, and equal rows keep their order.
        for (int importance : new int[]{0, 1, 2, 1}) {
            BackLogDetailJson b = new BackLogDetailJson();
            b.setIsImportant(importance);
            b.setText("t" + list.size());
            list.add(b);
        }
        list.sort(BackLogImportanceComparator.Companion.getInstance());
        StringBuilder order = new StringBuilder();
        for (BackLogDetailJson b : list) order.append(b.getText());
        assertEquals("t1t3t0t2", order.toString());
    }

    @Test
    public void schedulesSortByStartTimeWithoutOverflow() {
        ScheduleDetailJson late = new ScheduleDetailJson();
        late.setStarttimelong(Long.MAX_VALUE);
        ScheduleDetailJson early = new ScheduleDetailJson();
        // With MAX_VALUE and MIN_VALUE a subtraction would wrap, since MIN_VALUE - MAX_VALUE is 1,
        // and that would put late first.
        early.setStarttimelong(Long.MIN_VALUE);
        List<ScheduleDetailJson> list = new ArrayList<>(Arrays.asList(late, early));
        list.sort(ScheduleStartTimeComparator.INSTANCE);
        assertSame(early, list.get(0));
    }

    @Test
    public void birthdaysSortByTheirNextDay() {
        List<BirthdayDetailJson> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (LocalDate date : new LocalDate[]{today.minusDays(1), today.plusDays(10), today.plusDays(1)}) {
            BirthdayDetailJson b = new BirthdayDetailJson();
            b.setName("in " + today.until(date).getDays());
            // Birth dates in 1990 on the month and day of yesterday, ten days ahead and tomorrow,
            // without zero padding.
            b.setBirthTime("1990-" + date.getMonthValue() + "-" + date.getDayOfMonth());
            list.add(b);
        }
        list.sort(BirthdayNextTimeComparator.Companion.getInstance());
        assertEquals("in 1", list.get(0).getName());
        assertEquals("in 10", list.get(1).getName());
        // Yesterday's birthday comes next year.
        assertEquals("in -1", list.get(2).getName());
        // The test never sets nextBirthdayLog, so the values compared here are filled in by the
        // comparator or the entity.
        assertTrue(list.get(2).getNextBirthdayLog() > list.get(1).getNextBirthdayLog());
    }
}
