/*
 * Writes several values through FzCalendarPrefUtils, calls init again, and checks that each value
 * reads back. These include the show count, the device oaid as PhoneUtils reports it, a switch
 * code, and an interface cache time judged by DateUtils.isCacheTimeout.
 */
package com.fz.ad.internal;

import static org.junit.Assert.*;

import android.app.Application;

import com.fz.ad.http.bean.DeviceParamDto;
import com.fz.ad.utils.AppUtils;
import com.fz.ad.utils.DateUtils;
import com.fz.ad.utils.PhoneUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FzCalendarPrefUtilsTest {

    @Test
    public void preferencesKeepFlagsDeviceValuesSwitchesAndCacheTimes() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        FzCalendarPrefUtils prefs = FzCalendarPrefUtils.INSTANCE;
        // A fresh application state counts as the first entry of the day.
        assertTrue(prefs.isTodayFirstEnter());
        prefs.setAdShowCount(prefs.getAdShowCount() + 1);
        DeviceParamDto dto = new DeviceParamDto();
        dto.setOaid("oaid-1");
        prefs.saveDeviceParamDto(dto);
        prefs.saveSwitchCodeByKey(FzCalendarPrefUtils.NEW_GUIDE_SWITCH_CODE, 1);
        // No time has been saved for home_time yet, so it counts as timed out.
        assertTrue(DateUtils.isCacheTimeout("home_time"));
        prefs.saveInterfaceCacheTime("home_time", System.currentTimeMillis());

        // Calling init again means the asserts below check values read back after re-initialising,
        // not just values held since they were set.
        prefs.init(app);
        assertEquals(1, prefs.getAdShowCount());
        assertEquals("oaid-1", PhoneUtils.getOaid());
        assertEquals(1, prefs.getSwitchCodeByKey(FzCalendarPrefUtils.NEW_GUIDE_SWITCH_CODE));
        assertFalse(DateUtils.isCacheTimeout("home_time"));
        // A time one millisecond older than CACHE_TIMEOUT is enough to make the entry stale again.
        prefs.saveInterfaceCacheTime("home_time", System.currentTimeMillis() - DateUtils.CACHE_TIMEOUT - 1);
        assertTrue(DateUtils.isCacheTimeout("home_time"));
        // the first run and the made-up IMEI are recorded once
        assertEquals(PhoneUtils.getFirstLinkTime(), prefs.getFirstLinkTime());
        // The generated IMEI starts with the fake prefix, and repeated reads return the same
        // value.
        assertTrue(PhoneUtils.getImei().startsWith("fake"));
        assertEquals(PhoneUtils.getImei(), PhoneUtils.getImei());
    }
}
