/*
 * Exercises CalendarScheduleUtil's reading of the system calendar, and its helpers for birthdays,
 * backlog ownership and week names. A SQLite-backed provider registered under the calendar
 * authority answers the Events URI. The three search calls therefore run their real selections
 * over rows each test inserts. setUp pins the default zone to New York so local times cross a DST
 * change, and tearDown closes the database and restores the zone. Birthday expectations are
 * computed from today's date, so they hold on any run day.
 */
package com.galbedex.base.util;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import androidx.collection.ArrayMap;
import org.robolectric.RuntimeEnvironment;
import com.fhs.datapicker.view.CalendarTransform;
import com.galbedex.lib.db.entity.BackLogDetailJson;
import com.galbedex.lib.db.entity.BirthdayDetailJson;
import com.galbedex.lib.db.entity.CalendarEvent;
import com.galbedex.lib.db.entity.MainSchedulingBean;
import com.galbedex.lib.db.entity.ScheduleDetailJson;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarScheduleUtilTest {

    /** The system calendar's Events table, answered by SQLite so selections run as written. */
    public static class FakeCalendarProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, and setUp builds a new
            // provider for each test, so every test starts with an empty events table.
            db = SQLiteDatabase.create(null);
            // Column names match the CalendarContract.Events constants used by insert. deleted and
            // allDay default to 0, so rows inserted without them count as live, timed events.
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id TEXT, title TEXT, description TEXT,"
                    + " eventLocation TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT, allDay INTEGER DEFAULT 0,"
                    + " rrule TEXT, rdate TEXT, exdate TEXT, eventTimezone TEXT, deleted INTEGER DEFAULT 0,"
                    + " eventStatus INTEGER, original_id INTEGER, originalInstanceTime INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri is ignored and selection and args go straight to SQLite, so the util's WHERE
            // clauses are evaluated exactly as written against the one table.
            return db.query("events", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given URI; insert below parses it back with
            // getLastPathSegment.
            return Uri.withAppendedPath(uri, "" + db.insert("events", null, values));
        }

        @Override
        public void shutdown() {
            db.close();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * delete and update report zero rows and change nothing, since these tests only read after
         * inserting.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private TimeZone savedZone;
    private ContentResolver resolver;
    private FakeCalendarProvider provider;

    @Before
    public void setUp() {
        // The previous default zone is saved so tearDown can restore it for later test classes.
        savedZone = TimeZone.getDefault();
        // A zone west of UTC with a DST change on 2024-03-10.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        provider = Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void tearDown() {
        provider.shutdown();
        TimeZone.setDefault(savedZone);
    }

    /**
     * Builds epoch millis for a wall-clock time in the current default zone. m is 1-based and
     * converted to Calendar's 0-based month, and clear() zeros seconds and millis. Example:
     * local(2024, 3, 5, 10, 0) is 10:00 on 5 March in New York.
     */
    private static long local(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c.getTimeInMillis();
    }

    /**
     * Copies extra, then sets title, calendar id "1" and start time, adding the New York zone only
     * when extra names none. Returns the row id read from the inserted URI.
     */
    private long insert(String title, long start, ContentValues extra) {
        ContentValues v = new ContentValues(extra);
        v.put(Events.TITLE, title);
        v.put(Events.CALENDAR_ID, "1");
        v.put(Events.DTSTART, start);
        if (!v.containsKey(Events.EVENT_TIMEZONE)) v.put(Events.EVENT_TIMEZONE, "America/New_York");
        return Long.parseLong(resolver.insert(Events.CONTENT_URI, v).getLastPathSegment());
    }

    /**
     * Reads kv as alternating key and value strings, so it needs an even length; ("a", "1", "b",
     * "2") gives a=1 and b=2.
     */
    private static ContentValues values(String... kv) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) v.put(kv[i], kv[i + 1]);
        return v;
    }

    /**
     * Returns the start of the given date in the default zone, as epoch millis.
     */
    private static long midnight(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void systemEventsAreExpandedIntoDaysOfTheRange() {
        insert("dentist", local(2024, 3, 5, 10, 0), values(Events.DTEND, "" + local(2024, 3, 5, 11, 0)));
        // "later" starts on 5 April, past the range end, and must not appear in the results.
        insert("later", local(2024, 4, 5, 10, 0), values(Events.DTEND, "" + local(2024, 4, 5, 11, 0)));
        // The all-day row is stored at UTC midnight of 8 March with zone UTC and a one-day
        // duration. It is expected on the local 8th, even though UTC midnight is the evening of
        // the 7th in New York.
        ContentValues allDay = values(Events.DURATION, "P1D", Events.EVENT_TIMEZONE, "UTC");
        allDay.put(Events.ALL_DAY, 1);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(2024, 2, 8);
        insert("holiday", utc.getTimeInMillis(), allDay);
        // Mon and Wed, ten times from Mon 02-26; 03-11 excluded, 03-13 moved to 03-14.
        long gym = insert("gym", local(2024, 2, 26, 18, 0), values(Events.RRULE, "FREQ=WEEKLY;BYDAY=MO,WE;COUNT=10",
                Events.DURATION, "PT1H", Events.EXDATE, "20240311T180000"));
        // This row points at gym through ORIGINAL_ID and at its 13 March 18:00 instance through
        // ORIGINAL_INSTANCE_TIME. That instance is therefore listed only as "gym moved" on the
        // 14th.
        ContentValues moved = values(Events.DTEND, "" + local(2024, 3, 14, 19, 0));
        moved.put(Events.ORIGINAL_ID, gym);
        moved.put(Events.ORIGINAL_INSTANCE_TIME, local(2024, 3, 13, 18, 0));
        insert("gym moved", local(2024, 3, 14, 18, 0), moved);
        // rent repeats on the last Friday of each month from 26 January; in March that is the
        // 29th.
        insert("rent", local(2024, 1, 26, 9, 0), values(Events.RRULE, "FREQ=MONTHLY;BYDAY=-1FR", Events.DURATION, "PT1H"));
        // bill repeats every two months on the 15th from 15 January, so 15 March is in range and
        // February is skipped.
        insert("bill", local(2024, 1, 15, 9, 0), values(Events.RRULE, "FREQ=MONTHLY;INTERVAL=2;BYMONTHDAY=15", Events.DURATION, "PT1H"));
        // walk runs every other day from 28 February. With the 29 February leap day, that gives 1,
        // 3 and 5 March, and UNTIL ends the series on the 5th.
        insert("walk", local(2024, 2, 28, 8, 0), values(Events.RRULE, "FREQ=DAILY;INTERVAL=2;UNTIL=20240305", Events.DURATION, "PT1H"));
        // class starts on 2 March, and RDATE adds 9 and 16 March, giving three dates in range.
        insert("class", local(2024, 3, 2, 14, 0), values(Events.RDATE, "20240309T140000,20240316T140000", Events.DURATION, "PT2H"));

        // The range is all of March in local time: begin is 1 March 00:00 and end is 1 April
        // 00:00.
        Date begin = new Date(local(2024, 3, 1, 0, 0));
        Date end = new Date(local(2024, 4, 1, 0, 0));
        ArrayList<MainSchedulingBean> result = new ArrayList<>();
        // cacheMap is passed to all three searches and is looked up below by local-midnight millis
        // to reach a day's bean.
        ArrayMap<Long, MainSchedulingBean> cacheMap = new ArrayMap<>();
        Calendar calendar = Calendar.getInstance();
        // Single events, RRULE events and RDATE events are searched separately, each call
        // appending day beans to result.
        CalendarScheduleUtil.Companion.searchSingleSchedule(resolver, begin, end, cacheMap, result);
        CalendarScheduleUtil.Companion.searchRRuleSchedule(resolver, calendar, begin, end, cacheMap, result);
        CalendarScheduleUtil.Companion.searchRDateSchedule(resolver, calendar, begin, end, cacheMap, result);

        List<String> found = new ArrayList<>();
        for (MainSchedulingBean day : result) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(day.getLongDate());
            // Each day bean is dated at local midnight, and its moon field holds the week name
            // from MyTimeUtils.getWeek.
            assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
            assertEquals(MyTimeUtils.getWeek(day.getLongDate()), day.getMoon());
            for (CalendarEvent e : day.getList()) found.add(c.get(Calendar.DAY_OF_MONTH) + " " + e.getTitle());
        }
        // The sort compares strings, so "14" precedes "2" and the expected list is in text order,
        // not day order. Gym's ten dates from 26 February leave 4, 6, 18, 20, 25 and 27 March,
        // plus the moved 14th.
        found.sort(null);
        assertEquals("[1 walk, 14 gym moved, 15 bill, 16 class, 18 gym, 2 class, 20 gym, 25 gym, 27 gym,"
                + " 29 rent, 3 walk, 4 gym, 5 dentist, 5 walk, 6 gym, 8 holiday, 9 class]", found.toString());

        // 18:00 stays 18:00 after the clocks go forward on 03-10.
        CalendarEvent gym18 = cacheMap.get(local(2024, 3, 18, 0, 0)).getList().get(0);
        // The series began at 18:00 EST, and the 18 March instance is still at 18:00 local, now
        // EDT, rather than shifted by the hour lost on the 10th.
        assertEquals("" + local(2024, 3, 18, 18, 0), gym18.getStartTime());
        assertEquals("" + local(2024, 3, 18, 19, 0), gym18.getEndTime());
        // The holiday row's allDay value of 1 reaches the CalendarEvent as the string "1".
        assertEquals("1", cacheMap.get(local(2024, 3, 8, 0, 0)).getList().get(0).getAllDay());
    }

    @Test
    public void systemEventOpensAsASchedule() {
        CalendarEvent event = new CalendarEvent();
        event.setTitle("dentist");
        event.setDescription("bring card");
        event.setCalendar_id("3");
        event.setAllDay("0");
        event.setStartTime("" + local(2024, 3, 5, 9, 5));
        event.setEndTime("" + local(2024, 3, 5, 10, 0));
        ScheduleDetailJson json = CalendarScheduleUtil.getScheduleDetailFromCalendarEvent(event);
        // starttime is a 0 prefix followed by zero-padded year, month, day, hour and minute: 09:05
        // on 5 March 2024 gives 0-2024-03-05-09-05.
        assertEquals("0-2024-03-05-09-05", json.getStarttime());
        assertEquals(local(2024, 3, 5, 10, 0), json.getEndtimelong());
        assertEquals("bring card", json.getRemark());
        // fromSystemSchedule is set to 1, and the event's calendar_id is carried over.
        assertEquals(1, json.getFromSystemSchedule());
        assertEquals("3", json.getCalendar_id());
    }

    private static BirthdayDetailJson birthday(int kind, String birthTime) {
        BirthdayDetailJson b = new BirthdayDetailJson();
        b.setKind(kind);
        b.setBirthTime(birthTime);
        return b;
    }

    @Test
    public void solarBirthdayComesThisYearOrNext() {
        LocalDate today = LocalDate.now();
        LocalDate soon = today.plusDays(3);
        LocalDate past = today.minusDays(3);
        // kind 0 is a solar birthday. The birth year 1990 does not affect the result: the next
        // occurrence of the month and day is returned at local midnight.
        assertEquals(midnight(soon), CalendarScheduleUtil.getNextBirthTimeLong(birthday(0, "1990-" + soon.getMonthValue() + "-" + soon.getDayOfMonth())));
        // A date three days past is gone for this year, so the expected date is the same day next
        // year.
        assertEquals(midnight(past.plusYears(1)), CalendarScheduleUtil.getNextBirthTimeLong(birthday(0, "1990-" + past.getMonthValue() + "-" + past.getDayOfMonth())));
        // A birthTime with only month and day that falls today still yields today's midnight, so
        // today counts as upcoming.
        assertEquals(midnight(today), CalendarScheduleUtil.getNextBirthTimeLong(birthday(0, today.getMonthValue() + "-" + today.getDayOfMonth())));
        // An empty birthTime yields 0.
        assertEquals(0L, CalendarScheduleUtil.getNextBirthTimeLong(birthday(0, "")));
    }

    @Test
    public void leapDayBirthdayComesOnFeb28InCommonYears() {
        LocalDate today = LocalDate.now();
        // The expected date is the last day of February this year, or of next year once that day
        // has passed: the 29th in a leap year, otherwise the 28th.
        LocalDate next = LocalDate.of(today.getYear(), 2, 1);
        next = next.withDayOfMonth(next.lengthOfMonth());
        if (next.isBefore(today)) {
            next = LocalDate.of(today.getYear() + 1, 2, 1);
            next = next.withDayOfMonth(next.lengthOfMonth());
        }
        assertEquals(midnight(next), CalendarScheduleUtil.getNextBirthTimeLong(birthday(0, "2000-02-29")));
    }

    @Test
    public void lunarBirthdayFollowsTheLunarCalendar() {
        // kind 1 reads 1990-08-15 as a lunar date. The result must fall within 385 days of today's
        // midnight, enough for a lunar year with a leap month. It must also convert back to lunar
        // month 8, day 15, outside a leap month.
        long next = CalendarScheduleUtil.getNextBirthTimeLong(birthday(1, "1990-08-15"));
        long today = midnight(LocalDate.now());
        assertTrue(next >= today && next < today + 385L * 24 * 3600 * 1000);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(next);
        CalendarTransform.Lunar lunar = CalendarScheduleUtil.getLunarFromCalendar(c);
        assertEquals(8, lunar.lunarMonth);
        assertEquals(15, lunar.lunarDay);
        assertFalse(lunar.isleap);
    }

    @Test
    public void onlyTheCreatorMayChangeABacklog() {
        BackLogDetailJson local = new BackLogDetailJson();
        // A backlog with no uid set passes the check.
        assertTrue(CalendarScheduleUtil.checkBacklogUser(local));
        BackLogDetailJson someones = new BackLogDetailJson();
        someones.setUid(42L);
        // Nobody is logged in here.
        assertFalse(CalendarScheduleUtil.checkBacklogUser(someones));
        // checkJustDelFromDB is true for uid 0 and false for 42.
        assertTrue(CalendarScheduleUtil.checkJustDelFromDB(0L));
        assertFalse(CalendarScheduleUtil.checkJustDelFromDB(42L));
        assertEquals("您不是创建人，无法修改", CalendarScheduleUtil.getNotCorrectUser().getMessage());
    }

    @Test
    public void weekName() {
        // 23:59 on Monday 4 March and 00:00 on Sunday 10 March test both ends of a day; the 10th
        // is also the DST change day.
        assertEquals("星期一", MyTimeUtils.getWeek(local(2024, 3, 4, 23, 59)));
        assertEquals("星期日", MyTimeUtils.getWeek(local(2024, 3, 10, 0, 0)));
    }
}
