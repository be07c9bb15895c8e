/*
 * Tests the ad helpers in AdExKt against the request paths recorded in StandInServer.REQUESTS. It
 * covers per-position caching in toAdConfig, commonSwitch reading switch values from the server
 * data, and the show and click reports built from toAdParam. Callbacks arrive asynchronously, so
 * each test stores the answer in an AtomicReference and waits for it with await from
 * UserDataManagerTest. tearDown clears the data property and turns adEnabled off, so switch state
 * does not carry over from one test to the next.
 */
package com.fz.ad.http;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;

import com.fz.ad.utils.AppUtils;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdExTest {
    static final String GET_SWITCH = "/adswitch.example/AdsSwitch/GetSwitch";
    static final String REPORT = "/adswitch.example/AdsReport/Report";

    @Before
    public void setUp() throws Exception {
        // The server and AppUtils are set up before any request is made.
        StandInServer.start();
        AppUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // This undoes the data directory that the switches test points at ads-on.
        System.clearProperty("calendar.server.data");
        AdExKt.setAdEnabled(false);
    }

    /**
     * Counts recorded requests whose path matches exactly. Tests compare against a count taken at
     * their start instead of assuming zero.
     */
    static long count(String path) {
        return StandInServer.REQUESTS.stream().filter(path::equals).count();
    }

    /** The config of an ad position as toAdConfig delivers it ({@code null} included). */
    public static AdsSwitchResult config(String code) throws Exception {
        // The result is wrapped in an array, so a null config is still a non-null answer and ends
        // the wait in await.
        AtomicReference<Object[]> answer = new AtomicReference<>();
        AdExKt.toAdConfig(code, "", r -> {
            answer.set(new Object[]{r});
            return Unit.INSTANCE;
        });
        return (AdsSwitchResult) await(answer::get)[0];
    }

    @Test
    public void adConfigIsAskedOnceAndKeptForHalfAnHour() throws Exception {
        long before = count(GET_SWITCH);
        assertEquals("887000101", config("time_first_kp_code2").getDetail().getAdsId());
        assertEquals("887000101", config("time_first_kp_code2").getDetail().getAdsId());
        // The second call is answered from the cache, so only one GET_SWITCH request is added.
        assertEquals(before + 1, count(GET_SWITCH));

        // half an hour later
        MaoStoreKt.getSp_mao().edit().putLong("time_first_kp_code2_request_time",
                System.currentTimeMillis() - Duration.ofMinutes(31).toMillis()).commit();
        // The stored request time was moved back 31 minutes, which makes the cache stale, so this
        // call goes to the server again and the count becomes before + 2.
        assertEquals(200, config("time_first_kp_code2").getStatus());
        assertEquals(before + 2, count(GET_SWITCH));
        // a position the server has no ad for
        assertNull(config("time_no_such_code"));
    }

    @Test
    public void switchesComeFromTheServerAndTheAdSwitchFromItsData() throws Exception {
        AtomicReference<Object[]> open = new AtomicReference<>();
        AdExKt.commonSwitch("cal_common_switch_code|new_guide_switch_code", isOpen -> {
            open.set(new Object[]{isOpen});
            return Unit.INSTANCE;
        });
        // With the default data the common switch is off. The same call also stores the new-guide
        // switch as 1 and the qifu tab switch as 0.
        assertEquals(false, await(open::get)[0]);
        assertEquals(1, AdExKt.getNewGuideSwitch());
        assertEquals(0, AdExKt.getQifuTabSwitch());
        assertFalse(AdExKt.getAdEnabled());

        // a server whose data turns the ads on
        System.setProperty("calendar.server.data", "src/test/resources/ads-on");
        // Resetting the reference to null makes await wait for the new callback instead of
        // returning the old answer.
        open.set(null);
        AdExKt.commonSwitch("cal_common_switch_code", isOpen -> {
            open.set(new Object[]{isOpen});
            return Unit.INSTANCE;
        });
        assertEquals(true, await(open::get)[0]);
        assertTrue(AdExKt.getAdEnabled());
        assertEquals(0, AdExKt.getNewGuideSwitch());
    }

    @Test
    public void configBecomesAdParamsWhoseShowsAndClicksAreReported() throws Exception {
        // toAdParam copies the source, app id and ads id out of the config for this position.
        AdParam param = AdExKt.toAdParam(config("time_second_kp_code1"));
        assertEquals(20, param.getSource());
        assertEquals("500200001", param.getAppId());
        assertEquals("8002000103", param.getAdsId());
        assertEquals("开屏广告", AdExKt.typeName(param));

        long before = count(REPORT);
        AdExKt.reportAdShow(param, "title", "desc");
        AdExKt.reportAdClick(param, null, null);
        // The supplier returns null until both reports are recorded, so await keeps polling until
        // the count reaches before + 2.
        await(() -> count(REPORT) == before + 2 ? true : null);
        // an own ad (source 0) has no SDK to report for
        AdExKt.reportAdShow(new AdParam(1, 0, "", "x", "own", 1, 0, null, null), null, null);
        // A fixed 300 ms wait gives a report time to arrive before checking that none was sent.
        Thread.sleep(300);
        assertEquals(before + 2, count(REPORT));
    }
}
