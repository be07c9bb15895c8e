/*
 * Drives AdsViewModel, MaoRepo and PushRepo against StandInServer. The static ad-switch fetch and
 * the instance common-switch fetch both cache their results under the time and data keys they are
 * given. fetchServerTime returns a time close to the local clock, and reportTagInfo reaches the
 * push path. The test also rebuilds the SignUtils signature by hand to fix its exact format.
 */
package com.fz.ad.internal;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;

import com.fz.ad.MaoRepo;
import com.fz.ad.PushRepo;
import com.fz.ad.http.AdsSwitchResult;
import com.fz.ad.http.CommonSwitchResult;
import com.fz.ad.http.PushResult;
import com.fz.ad.utils.AppUtils;
import com.fz.ad.utils.SignUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdsViewModelTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        AppUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void switchesAreFetchedWithRxAndCachedAndTheServerTimeIsRead() throws Exception {
        // Nothing is cached under these keys before the first fetch.
        assertNull(AdsViewModel.getAdsSwitchResult("fortune_time", "fortune_data"));
        AtomicReference<AdsSwitchResult> ads = new AtomicReference<>();
        AdsViewModel.getCacheAdsSwitch("fortune_time", "fortune_data", "time_fortune_cp_code", "4.400", ads::set);
        // The answer comes through the callback; after that, getAdsSwitchResult reads the same
        // result from the cache keys.
        assertEquals("945000106", await(ads::get).getDetail().getAdsId());
        assertEquals("945000106", AdsViewModel.getAdsSwitchResult("fortune_time", "fortune_data").getDetail().getAdsId());

        AdsViewModel model = new AdsViewModel();
        AtomicReference<CommonSwitchResult> common = new AtomicReference<>();
        // The instance method follows the same pattern, delivering through the callback and then
        // serving from the cache under guide_time and guide_data.
        model.getCommonSwitch("guide_time", "guide_data", "new_guide_switch_code", common::set);
        assertEquals(1, await(common::get).getApkList().get(0).getStatus());
        assertEquals("new_guide_switch_code",
                model.getCommonSwitchResult("guide_time", "guide_data").getApkList().get(0).getName());

        AtomicReference<ServerTimeResult> time = new AtomicReference<>();
        MaoRepo.INSTANCE.fetchServerTime("official").subscribe(time::set);
        // The server time must be within one minute of the local clock.
        assertTrue(Math.abs(await(time::get).getTime() - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void pushTagIsReportedAsSignedJson() throws Exception {
        AtomicReference<PushResult> result = new AtomicReference<>();
        PushRepo.INSTANCE.reportTagInfo(1, "city", "北京").subscribe(result::set);
        assertEquals(200, await(result::get).getCode());
        // The push report is confirmed both by its code 200 and by its path appearing among the
        // recorded requests.
        assertTrue(StandInServer.REQUESTS.contains("/push.example/app/tagNotice/reportTagInfo"));

        // the signature: MD5 of the fields sorted by name, then the secret
        Map<String, String> fields = new HashMap<>();
        // Only these two fields are signed; in the expected input they appear in name order,
        // channel before tagName, joined by & and followed directly by the secret.
        fields.put("tagName", "city");
        fields.put("channel", "official");
        // %032X zero-pads the unsigned MD5 value to 32 upper-case hex digits, which is the format
        // getSignature must return.
        String expected = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest("channel=official&tagName=cityYOUR_APP_SECRET".getBytes(StandardCharsets.UTF_8))));
        // The secret is looked up from the app key and passed in separately from the fields.
        assertEquals(expected, SignUtils.getSignature(fields, SignUtils.getSecretByKey("YOUR_APP_KEY")));
    }
}
