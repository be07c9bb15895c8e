/*
 * Checks that SystemSettingPojo gives defaults for unset values and keeps changes in the
 * setting_sp preferences, so a new instance reads them back. Setting the main calendar type also
 * sends its value on the LiveDataBus channel main_calendar_type_change.
 */
package com.galbedex.base.model.entity;

import static org.junit.Assert.*;

import android.content.Context;
import com.galbedex.base.SmApplication;
import com.galbedex.lib.common.util.LiveDataBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingPojoTest {

    @Test
    public void settingsHaveDefaultsAndSurviveANewRead() {
        // The pojo reads its preferences through the initialised application.
        SmApplication.init(RuntimeEnvironment.getApplication());
        // a post left pending by an earlier test's looper would hold back this test's posts
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(LiveDataBus.get(), "bus")).remove("main_calendar_type_change");
        SystemSettingPojo first = new SystemSettingPojo();
        assertTrue(first.getShowLockActivity());
        assertEquals("", first.getLastLocationCity());

        first.setShowLockActivity(false);
        first.setLastLocationCity("上海");
        first.setMainCalendarType(SystemSettingPojo.getMAIN_CALENDAR_TYPE_WEATHER());
        ShadowLooper.idleMainLooper();
        // The weather type is expected to be 3: the bus carries the int 3, the preference stores
        // the string "3", and the getter turns it back into 3.
        assertEquals(3, LiveDataBus.get().withShareData("main_calendar_type_change").getValue());

        // A fresh instance reads from the preferences and not from the first object, so these
        // checks prove the values were saved.
        SystemSettingPojo again = new SystemSettingPojo();
        assertFalse(again.getShowLockActivity());
        assertEquals("上海", again.getLastLocationCity());
        assertEquals("3", RuntimeEnvironment.getApplication()
                .getSharedPreferences("setting_sp", Context.MODE_PRIVATE).getString("show_main_calendar_type", null));
        assertEquals(3, again.getMainCalendarType());

        // A later change made through another read survives the lock switch of this one.
        new SystemSettingPojo().setLastLocationCity("北京");
        again.setShowLockActivity(true);
        assertEquals("北京", new SystemSettingPojo().getLastLocationCity());
    }
}
