/*
 * Opens screens with no menu entry: the diagnostics page, which shows values saved in
 * FzCalendarPrefUtils before it is built, and the WeChat callback and vivo lock helper pages. The
 * preference values are written before the activity is set up, because the page's text is only
 * checked once after setup.
 */
package com.galbedex.base.views;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.galbedex.base.R;
import com.galbedex.calendar.lock.VivoLockHelperActivity;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.welsatec.calfun.WXEntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HiddenScreensTest {

    @Test
    public void diagnosticsPageShowsTheStoredValues() {
        FzCalendarPrefUtils.INSTANCE.init(RuntimeEnvironment.getApplication());
        FzCalendarPrefUtils.INSTANCE.setUmengToken("tok-1");
        FzCalendarPrefUtils.INSTANCE.setFirstLinkTime("2024-02-10 08:00:00");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MysteriousActivity.class);
        MysteriousActivity page = Robolectric.buildActivity(MysteriousActivity.class, open).setup().get();
        assertEquals("友盟推送token: tok-1", ((TextView) page.findViewById(R.id.umeng_token)).getText().toString());
        // The stored link time has a clock part, but the page shows only the date part,
        // 2024-02-10.
        assertEquals("第一次联网时间：2024-02-10", ((TextView) page.findViewById(R.id.first_link_time)).getText().toString());
        // The expected label keeps two spaces before false, so the comparison is exact to the
        // character.
        assertEquals("统一广告开关:  false", ((TextView) page.findViewById(R.id.common_ad_switch)).getText().toString());
        // Only the prefix is checked, so text the page adds after the channel name does not fail
        // the test.
        assertTrue(((TextView) page.findViewById(R.id.tv_channel)).getText().toString().startsWith("渠道号: official"));
    }

    @Test
    public void weChatCallbackAndVivoHelperOpen() {
        // Command type 2 travels in the WeChat extra; the entry activity must finish at once and
        // hand that intent to WXCallbackActivity, whose last received intent is read back.
        Intent fromWeChat = new Intent().putExtra("_wxapi_command_type", 2);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).create().get();
        assertTrue(entry.isFinishing());
        assertEquals(2, WXCallbackActivity.getLastIntent().getIntExtra("_wxapi_command_type", 0));
        // setupActivity runs create, start and resume, after which the tip view from the calendar
        // module's layout must exist.
        VivoLockHelperActivity vivo = Robolectric.setupActivity(VivoLockHelperActivity.class);
        assertNotNull(vivo.findViewById(com.galbedex.calendar.R.id.vivo_lock_helper_tip));
    }
}
