/*
 * Exercises the UserDataManager singleton against the server that StandInServer.start() brings up.
 * The tests cover storing, refreshing and logging out a user, city lists with and without a login,
 * a location lookup fed by system properties, limits on push token uploads, and change
 * announcements. The manager is process-wide, so tearDown logs out after every test and the next
 * one starts with no user. Answers arrive asynchronously, so the tests poll with await, which also
 * runs tasks waiting on the main looper.
 */
package com.galbedex.base;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import app.common.api.location.LocationCallback;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.net.HttpManager;
import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.base.router.RouterParams;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.db.entity.SmLocationJson;
import com.galbedex.lib.db.entity.UserSystem;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.lib.net.retrofit.ResponseData;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserDataManagerTest {
    private Application app;
    /**
     * The instance is shared by every test in the process, so any state it holds outlives a single
     * test.
     */
    private final UserDataManager manager = UserDataManager.getInstance();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.StandInServer.start();
        SmApplication.init(app);
        CacheProviderManager.init(app);
    }

    @After
    public void tearDown() {
        manager.logout(null);
    }

    /**
     * Polls at most 250 times, 20 ms apart (about 5 s), and returns the first non-null value, or
     * null on timeout. Each round idles the main looper so callbacks and LiveData updates posted
     * to it are delivered. It is public and static so that GetModelImplTest can reuse it.
     */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250 && value.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return value.get();
    }

    private static UserSystem user(long uid) {
        UserSystem user = new UserSystem();
        user.setUid(uid);
        return user;
    }

    @Test
    public void userIsStoredRefreshedFromTheServerAndLoggedOut() throws Exception {
        manager.setUserSystem(user(10001L));
        // The uid set a line above is read straight back, with no server call between them.
        assertEquals(10001L, manager.getUserId());

        manager.refreshUser();
        // the live data is the process's: wait for the answer about this user
        assertEquals("小历", await(() -> {
            ResponseData<UserSystem> value = manager.getUserLiveData().getValue();
            // Returning null keeps await polling, so any value without data, or one about another
            // uid, counts as not yet arrived.
            return value != null && value.getData() != null && value.getData().getUid() == 10001L ? value : null;
        }).getData().getUsername());

        // After logout the current user is gone, but uid 10001 is still remembered as both the
        // last login user and the uid that user data needs. The logout LiveData also becomes true.
        manager.logout(null);
        assertNull(manager.getUserSystem());
        assertEquals(10001L, manager.getLastLoginUserId(app));
        assertEquals(10001L, manager.getUserDateNeedUid(app));
        assertTrue(manager.getLogoutLiveData().getValue());
    }

    @Test
    public void citiesAreLocalWithoutLoginAndFromTheServerWithIt() throws Exception {
        // Each answer's message, or its error's message, is appended with ';' so the order of the
        // three adds can be checked as one string.
        AtomicReference<String> answers = new AtomicReference<>("");
        SimpleSubscriber<ReturnJson> add = new SimpleSubscriber<ReturnJson>() {
            @Override
            public void onNext(ReturnJson json) {
                answers.set(answers.get() + json.getMsg() + ";");
            }

            @Override
            public void onError(Throwable e) {
                answers.set(answers.get() + e.getMessage() + ";");
            }
        };
        HttpManager.getGetModeImpl().addMyCity(-1, "上海", "101020100", add);
        HttpManager.getGetModeImpl().addMyCity(-1, "上海", "101020100", add);
        HttpManager.getGetModeImpl().addMyCity(-1, "广州", "101280101", add);
        // This is checked at once, without await, so these adds deliver their callbacks before
        // they return. Adding the same areacode a second time gives the "already added" message
        // instead of a second entry.
        assertEquals("添加成功;已添加该城市;添加成功;", answers.get());

        AtomicReference<List<WeatherCityJson>> local = new AtomicReference<>();
        // With no user the list holds only the two cities added above, and the second one added,
        // 广州, carries sort 1.
        manager.getMyCityList(true, callback(local));
        List<WeatherCityJson> cities = await(local::get);
        assertEquals(2, cities.size());
        assertEquals("广州", cities.get(1).getName());
        assertEquals(1, cities.get(1).getSort());
        assertEquals("101280101", cities.get(1).getLocation().getAreacode());

        // Once a user is set, the same call returns the server's list, whose second entry is 杭州
        // rather than a locally added city.
        manager.setUserSystem(user(10001L));
        AtomicReference<List<WeatherCityJson>> remote = new AtomicReference<>();
        manager.getMyCityList(true, callback(remote));
        assertEquals("杭州", await(remote::get).get(1).getName());

        AtomicReference<List<WeatherCityJson>> found = new AtomicReference<>();
        HttpManager.getGetModeImpl().searchCities("深圳", new SimpleSubscriber<List<WeatherCityJson>>() {
            @Override
            public void onNext(List<WeatherCityJson> list) {
                found.set(list);
            }
        });
        assertEquals("101280601", await(found::get).get(0).getNamecode());
    }

    /**
     * Wraps a reference in a city list callback and fails the test on onFailed, so a lookup error
     * surfaces as a test failure instead of an await timeout.
     */
    private static UserDataManager.OnGetMyCityListCallback callback(AtomicReference<List<WeatherCityJson>> into) {
        return new UserDataManager.OnGetMyCityListCallback() {
            @Override
            public void onCities(List<WeatherCityJson> cities) {
                into.set(cities);
            }

            @Override
            public void onFailed(Throwable e) {
                fail(e.getMessage());
            }
        };
    }

    @Test
    public void myLocationIsFoundKeptAndAnnounced() throws Exception {
        // These properties supply the city and province that the lookup finds here; the finally
        // block clears them so no other test sees them.
        System.setProperty("calendar.location.city", "杭州市");
        System.setProperty("calendar.location.province", "浙江省");
        try {
            AtomicReference<SmLocationJson> found = new AtomicReference<>();
            manager.findMyLocation(new LocationCallback() {
                @Override
                public void onFind(SmLocationJson location) {
                    found.set(location);
                }

                @Override
                public void onFailed(Throwable e) {
                    fail(e.getMessage());
                }
            });
            // One successful find updates the static current city, the saved user setting and the
            // location LiveData, which holds the very object passed to onFind.
            assertEquals("浙江省", await(found::get).getProvince());
            assertEquals("杭州市", UserDataManager.getCurrentCity());
            assertEquals("杭州市", manager.getUserSetting().getLastLocationCity());
            assertSame(found.get(), manager.getLocationLiveData().getValue());

            // An empty city must make the lookup call onFailed; a call to onFind fails the test.
            System.setProperty("calendar.location.city", "");
            AtomicReference<Throwable> failed = new AtomicReference<>();
            manager.findMyLocation(new LocationCallback() {
                @Override
                public void onFind(SmLocationJson location) {
                    fail();
                }

                @Override
                public void onFailed(Throwable e) {
                    failed.set(e);
                }
            });
            assertNotNull(await(failed::get));
        } finally {
            System.clearProperty("calendar.location.city");
            System.clearProperty("calendar.location.province");
        }
    }

    @Test
    public void pushTokenGoesUpAtMostOnceADayForOneUser() throws Exception {
        manager.setUserSystem(user(10001L));
        // Reads the "time" entry of sp_pushToken, which is written when a token is sent; null
        // means nothing has been sent yet.
        Supplier<String> sentAt = () -> app.getSharedPreferences("sp_pushToken", Context.MODE_PRIVATE).getString("time", null);
        manager.bindPushToken(app, "token-a", "getui");
        String first = await(sentAt);
        assertNotNull(first);

        // The short sleeps keep the two calls apart in time. The later sleep and the looper idle
        // give any second upload a chance to finish, and the unchanged "time" shows that none
        // happened.
        Thread.sleep(5);
        manager.bindPushToken(app, "token-a", "getui");
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(first, sentAt.get());

        // A different uid sends the same token again, which shows once the stored uid becomes
        // "10002".
        manager.setUserSystem(user(10002L));
        manager.bindPushToken(app, "token-a", "getui");
        assertEquals("10002", await(() -> {
            String uid = app.getSharedPreferences("sp_pushToken", Context.MODE_PRIVATE).getString("uid", null);
            return "10002".equals(uid) ? uid : null;
        }));
    }

    @Test
    public void changesAreAnnouncedByLiveDataAndBroadcast() {
        manager.postScheduleOrBirthdayNotify(UserDataManager.CALENDAR_CHANGED_USER_ADD);
        manager.notifyNewLogin();
        // The values are checked only after the main looper is idled, so any update posted to it
        // has been delivered.
        ShadowLooper.idleMainLooper();
        assertEquals(UserDataManager.CALENDAR_CHANGED_USER_ADD, manager.getAppScheduleLiveData().getValue());
        assertTrue(manager.getNewLoginLiveData().getValue());

        UserDataManager.sendCalendarTypeChanger(app);
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, because earlier intents in the shadow's list may
        // come from other calls.
        assertEquals(RouterParams.UserView.ACTION_CHANGED_CALENDAR_TYPE, sent.get(sent.size() - 1).getAction());
    }
}
