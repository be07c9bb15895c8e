/*
 * Tests GetModel from HttpManager against the server started by StandInServer and the app's Room
 * database. The tests cover schedules merged by day from local rows and the server, recovery after
 * a failed sync, sky data read from the database before the network, the lunar database version
 * check with a cached online state, and home and news data with their cached variants.
 * StandInServer.REQUESTS lists the paths the server received, and its size is compared before and
 * after calls to show which calls were answered without the server. tearDown logs out because the
 * user is held process-wide.
 */
package com.galbedex.base.model.net.impl;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;

import android.app.Application;
import com.galbedex.base.SmApplication;
import com.galbedex.base.UserDataManager;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.net.HttpManager;
import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.lib.db.ISmDBCommon;
import com.galbedex.lib.db.entity.MainSchedulingBean;
import com.galbedex.lib.db.entity.ScheduleDetailJson;
import com.galbedex.lib.db.entity.SkyDataJson;
import com.galbedex.lib.db.entity.UserSystem;
import com.galbedex.lib.db.session.SessionFactory;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GetModelImplTest {
    private Application app;
    private final GetModel model = HttpManager.getGetModeImpl();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        SmApplication.init(app);
        CacheProviderManager.init(app);
    }

    @After
    public void tearDown() {
        UserDataManager.getInstance().logout(null);
    }

    /**
     * Asks for one week: the two dates are 604800000 ms apart, which is 7 × 86400000. The result
     * is the first list that subscribe sets.
     */
    private List<MainSchedulingBean> schedules(Long uid, boolean preferNet) throws Exception {
        AtomicReference<List<MainSchedulingBean>> days = new AtomicReference<>();
        model.getCalendarScheduling(app, new Date(1798070400000L), new Date(1798675200000L), uid, 1, preferNet)
                .subscribe(days::set);
        return await(days::get);
    }

    @Test
    public void schedulesMergeTheAppDatabaseAndTheServerByDay() throws Exception {
        ISmDBCommon<ScheduleDetailJson> db = SessionFactory.INSTANCE.getRoomSession(app, ScheduleDetailJson.class);
        ScheduleDetailJson local = new ScheduleDetailJson();
        local.setTitle("冬至家宴");
        // Starts 266400000 ms (3 days 2 hours) after the window's start and ends 3600000 ms (one
        // hour) later, so the row falls inside the week.
        local.setStarttimelong(1798336800000L);
        local.setEndtimelong(1798340400000L);
        db.insert(local);
        db.releaseHelper();

        // With uid 0 and preferNet false, only the local row shows, as one day holding 冬至家宴.
        List<MainSchedulingBean> offline = schedules(0L, false);
        assertEquals(1, offline.size());
        assertEquals("冬至家宴", offline.get(0).getList().get(0).getAppSchedule().getTitle());

        UserSystem user = new UserSystem();
        user.setUid(10001L);
        UserDataManager.getInstance().setUserSystem(user);
        // Logged in and preferring the net, the result has two days, and the first holds the
        // server's schedule with server id 9001.
        List<MainSchedulingBean> online = schedules(10001L, true);
        assertEquals(2, online.size());
        assertEquals("年终总结会", online.get(0).getList().get(0).getAppSchedule().getTitle());
        assertEquals(Long.valueOf(9001), online.get(0).getList().get(0).getAppSchedule().getIdfromserver());
    }

    @Test
    public void aScheduleSyncThatFailsLetsTheNextOneRun() throws Exception {
        UserSystem user = new UserSystem();
        user.setUid(10001L);
        UserDataManager.getInstance().setUserSystem(user);
        String server = System.getProperty(RetrofitManager.SERVER);
        // RetrofitManager reads the server address from this property, and port 1 on loopback
        // makes the request fail. The finally block puts the old address back.
        System.setProperty(RetrofitManager.SERVER, "http://127.0.0.1:1/");
        try {
            // A failed sync gives an empty list rather than an error. The next call must still
            // fetch from the server, so the failure does not block later syncs.
            assertTrue(schedules(10001L, true).isEmpty());
        } finally {
            System.setProperty(RetrofitManager.SERVER, server);
        }
        assertEquals("年终总结会", schedules(10001L, true).get(0).getList().get(0).getAppSchedule().getTitle());
    }

    @Test
    public void skyDataComesFromTheDatabaseFirstThenTheNetwork() throws Exception {
        ISmDBCommon<SkyDataJson> db = SessionFactory.INSTANCE.getRoomSession(app, SkyDataJson.class);
        int before = StandInServer.REQUESTS.size();
        AtomicReference<SkyDataJson> day = new AtomicReference<>();
        // Day 22 comes from the server and leaves two rows in the database. One of them is day 14,
        // which the next call reads without a request.
        model.getSkyData(db, 2026, 12, 22).subscribe(day::set);
        assertEquals(22, await(day::get).getDay());
        assertEquals(2, db.selectAll().size());

        AtomicReference<SkyDataJson> stored = new AtomicReference<>();
        model.getSkyData(db, 2026, 12, 14).subscribe(stored::set);
        assertEquals(14, await(stored::get).getDay());
        AtomicReference<SkyDataJson> none = new AtomicReference<>();
        // Day 1 is neither stored nor fetched; the answer is a SkyDataJson with day 0 instead of
        // an error or no value at all.
        model.getSkyData(db, 2026, 12, 1).subscribe(none::set);
        assertEquals(0, await(none::get).getDay());
        assertEquals("only the first asks the server", before + 1, StandInServer.REQUESTS.size());
        db.releaseHelper();
    }

    @Test
    public void aNewerLunarDatabaseIsDownloadedAndTheOnlineStateIsCached() throws Exception {
        // checkCalendarDbVersion gives nothing to wait on, so the test polls until the download
        // path shows up among the received requests.
        model.checkCalendarDbVersion(app);
        assertNotNull(await(() -> StandInServer.REQUESTS.contains("/api.calendar.example/calendar/db/lunar.db") ? "" : null));

        AtomicReference<String> online = new AtomicReference<>();
        // With false the online state is asked from the server. With true, "1" must come back from
        // the cache and the request count must stay the same.
        model.checkOnline(false, new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                online.set(s);
            }
        });
        assertEquals("1", await(online::get));
        AtomicReference<String> cached = new AtomicReference<>();
        int before = StandInServer.REQUESTS.size();
        model.checkOnline(true, new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                cached.set(s);
            }
        });
        assertEquals("1", await(cached::get));
        assertEquals(before, StandInServer.REQUESTS.size());
    }

    @Test
    public void homeAndNewsDataArriveAndCachedCallsAnswerWithoutTheServer() throws Exception {
        AtomicReference<Object> tabs = new AtomicReference<>(), find = new AtomicReference<>(), yiji = new AtomicReference<>();
        // In this first round every call passes false and reaches the server; the observers never
        // stop, so they keep the LiveData active.
        model.getInfoTabs(false).observeForever(d -> tabs.set(d.getData()));
        model.getMainFindData(false).observeForever(d -> find.set(d.getData()));
        model.getMainRecommendedYijiList(false).observeForever(d -> yiji.set(d.getData()));
        assertEquals(2, ((List<?>) await(tabs::get)).size());
        assertNotNull(await(find::get));
        assertEquals(2, ((List<?>) await(yiji::get)).size());

        AtomicReference<Object> news = new AtomicReference<>(), tools = new AtomicReference<>(), view = new AtomicReference<>(), yellow = new AtomicReference<>();
        model.getMainInfoList(1, 1, new SimpleSubscriber<List<com.galbedex.lib.db.entity.MainInfoJson>>() {
            @Override
            public void onNext(List<com.galbedex.lib.db.entity.MainInfoJson> list) {
                news.set(list.get(0).getTitle());
            }
        });
        model.getMainMeToolList(new SimpleSubscriber<com.galbedex.lib.db.entity.SmMainMeJson>() {
            @Override
            public void onNext(com.galbedex.lib.db.entity.SmMainMeJson json) {
                tools.set(json);
            }
        });
        model.getMainViewData("杭州", false, new SimpleSubscriber<com.galbedex.lib.db.entity.MainViewJson>() {
            @Override
            public void onNext(com.galbedex.lib.db.entity.MainViewJson json) {
                view.set(json.getAdvertnum());
            }
        });
        model.getYellowCalendarData("2026-12-16", new com.galbedex.base.model.net.callback.ResultUICallback<com.galbedex.lib.db.entity.YellowMainAdJson>() {
            @Override
            public void onNext(com.galbedex.lib.db.entity.YellowMainAdJson json) {
                yellow.set(json);
            }
        });
        assertEquals("今日节气：冬至将至，注意保暖", await(news::get));
        assertNotNull(await(tools::get));
        assertEquals(2, await(view::get));
        assertNotNull(await(yellow::get));

        // The second round passes true, and both answers come from what the first round cached, so
        // the request count does not change.
        int before = StandInServer.REQUESTS.size();
        AtomicReference<Object> cachedTabs = new AtomicReference<>(), cachedView = new AtomicReference<>();
        model.getInfoTabs(true).observeForever(d -> cachedTabs.set(d.getData()));
        model.getMainViewData("杭州", true, new SimpleSubscriber<com.galbedex.lib.db.entity.MainViewJson>() {
            @Override
            public void onNext(com.galbedex.lib.db.entity.MainViewJson json) {
                cachedView.set(json.getAdvertnum());
            }
        });
        assertEquals(2, ((List<?>) await(cachedTabs::get)).size());
        assertEquals(2, await(cachedView::get));
        assertEquals(before, StandInServer.REQUESTS.size());
        AtomicReference<Object> otherArea = new AtomicReference<>();
        // A different area also passes true but is not in the cache, so exactly one request is
        // made.
        model.getMainViewData("北京", true, new SimpleSubscriber<com.galbedex.lib.db.entity.MainViewJson>() {
            @Override
            public void onNext(com.galbedex.lib.db.entity.MainViewJson json) {
                otherArea.set(json);
            }
        });
        assertNotNull(await(otherArea::get));
        assertEquals("another area is not answered from the first one's cache", before + 1, StandInServer.REQUESTS.size());
    }
}
