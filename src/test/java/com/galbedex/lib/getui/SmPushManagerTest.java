/*
 * Checks how SmPushManager chooses a push client from the device maker, and how tokens, URLs and
 * click events reach the handler. A recording IPushHandler is installed before each test and
 * appends one string per callback to events, so the assertions read the callbacks in the order
 * they fired. The first test switches Build's maker fields between startService calls. The second
 * sends a token through SmHmsMessageService and parses query parameters out of push URLs.
 */
package com.galbedex.lib.getui;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;
import com.galbedex.lib.getui.platfom.GetuiPushClient;
import com.galbedex.lib.getui.platfom.MiPushClient;
import com.galbedex.lib.getui.platfom.OPushClient;
import com.galbedex.lib.getui.service.SmHmsMessageService;
import com.igexin.sdk.PushManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SmPushManagerTest {
    private final List<String> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void handler() {
        // setPushHandler is static, so each test must set it again to point at its own instance's
        // list.
        SmPushManager.setPushHandler(new SmPushManager.IPushHandler() {
            @Override
            public void handleUrl(String url) {
                events.add("url " + url);
            }

            @Override
            public void bindToken(Context c, String token, String type) {
                events.add("token " + type + " " + token);
            }

            @Override
            public void onAgent(String type, String templateId) {
                events.add("agent " + type + " " + templateId);
            }
        });
    }

    private void maker(String name) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", name);
        ReflectionHelpers.setStaticField(Build.class, "BRAND", name);
    }

    @Test
    public void theRomPicksTheVendorAndItsTokenIsBound() {
        maker("Xiaomi");
        // Only this long overload receives the user id u1, and addAccount later uses that id as
        // the alias. The later calls use the short form.
        SmPushManager.startService(context, "u1", "push", "推送", 0, false, false);
        assertTrue(SmPushManager.getPushClient() instanceof MiPushClient);
        // The first bound token has type 3 and a text prefix from MiPushClient.
        assertTrue(events.get(0).startsWith("token 3 mi-"));

        maker("OPPO");
        SmPushManager.startService(context, false);
        assertTrue(SmPushManager.getPushClient() instanceof OPushClient);
        assertTrue(events.get(1).startsWith("token 2 oppo-"));
        // getAppMetaData reads manifest meta-data, so the manifest under test must carry this key
        // with exactly this value.
        assertEquals("oppo_app_key", SmPushManager.getAppMetaData(context, "OPPO_PUSH_APP_KEY"));

        maker("Google");
        SmPushManager.startService(context, false);
        // A maker that no vendor branch recognises falls back to GetuiPushClient, which
        // initialises the PushManager singleton.
        assertTrue(SmPushManager.getPushClient() instanceof GetuiPushClient);
        assertTrue(PushManager.getInstance().isInitialized());
        SmPushManager.addAccount(context);
        assertEquals("u1", PushManager.getInstance().getAlias());
        SmPushManager.setTag(context, new String[]{"北京", "vip"});
        assertEquals(2, PushManager.getInstance().getTags().size());
    }

    @Test
    public void hmsTokenAndAMessageReachTheHandler() {
        SmHmsMessageService service = Robolectric.setupService(SmHmsMessageService.class);
        // onNewToken binds the raw token with type 1 and no prefix.
        service.onNewToken("hw-token");
        assertEquals("token 1 hw-token", events.get(0));

        String url = "smweather://sm.galbedex.com/main?position=1&title=%E4%BB%8A%E6%97%A5&empty=";
        SmPushManager.handlerUrl(url);
        SmPushManager.clickAgent("push_click", "t9");
        assertEquals("url " + url, events.get(1));
        assertEquals("agent push_click t9", events.get(2));
        // Percent-escapes are decoded per value, and a key with an empty value is dropped rather
        // than mapped to an empty string.
        Map<String, String> params = SmPushManager.getParametersFromUrl(url);
        assertEquals("1", params.get("position"));
        assertEquals("今日", params.get("title"));
        assertFalse(params.containsKey("empty"));
        // an encoded & and = stay inside their value
        params = SmPushManager.getParametersFromUrl("smweather://x/web?url=https%3A%2F%2Fa.example%2Fp%3Fa%3D1%26b%3D2&id=5");
        assertEquals("https://a.example/p?a=1&b=2", params.get("url"));
        // b=2 belongs to the decoded url value, so it must not appear as a key of its own.
        // Splitting on & and = therefore has to happen before decoding.
        assertFalse(params.containsKey("b"));
    }
}
