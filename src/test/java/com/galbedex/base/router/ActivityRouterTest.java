/*
 * Checks three outcomes of ActivityRouter under Robolectric. An app-scheme address with a path
 * opens its mapped activity, with the query and the extra map as intent extras. A plain https link
 * opens the web view activity. An unknown path or a foreign scheme starts nothing and returns
 * false. The shadow application records started intents in order, and each getNextStartedActivity
 * call consumes one.
 */
package com.galbedex.base.router;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import com.galbedex.base.SmApplication;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.base.views.H5PayActivity;
import com.galbedex.common.webview.WebViewActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    @Test
    public void addressesOpenRoutesWebPagesOrNothing() {
        Application app = RuntimeEnvironment.getApplication();
        SmApplication.init(app);
        ModuleClientManager.init(app);
        ShadowApplication shadow = Shadows.shadowOf(app);

        assertTrue(ActivityRouter.startActivity(app, "smweather://sm.mrkj.comh5/pay?url=http%3A%2F%2Fpay.example%2F1",
                Collections.singletonMap("title", "支付")));
        Intent pay = shadow.getNextStartedActivity();
        assertEquals(H5PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://pay.example/1", pay.getStringExtra("url"));
        assertEquals("支付", pay.getStringExtra("title"));

        assertTrue(ActivityRouter.handleUrl("https://news.example/a/1.html"));
        Intent web = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/a/1.html", web.getStringExtra(WebViewActivity.URL));

        assertFalse(ActivityRouter.startActivity(app, "smweather://sm.galbedex.com/no/such/page"));
        assertFalse(ActivityRouter.handleUrl("otherapp://open"));
        // Null here shows that neither failed call queued an intent after the two successful ones
        // were consumed.
        assertNull(shadow.getNextStartedActivity());
    }
}
