/*
 * Checks that MiitHelper looks up an OAID only when Build.MANUFACTURER names a supported maker, by
 * rewriting that static field between two lookups and reading back the id, the support flag and
 * the error code.
 */
package com.galbedex.base.util.oaid;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MiitHelperTest {

    @Test
    public void oaidIsLookedUpOnSupportedPhonesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // The callback stores the id it is handed, so ids.get() reads the result of the latest
        // lookup.
        AtomicReference<String> ids = new AtomicReference<>();
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Google");
        MiitHelper.getInstance().getDeviceIds(context, ids::set);
        assertEquals("", ids.get());
        assertFalse(MiitHelper.isSupportOaid());
        assertEquals("1008612", MiitHelper.getErrorCode());

        // Build.MANUFACTURER is rewritten through reflection; this lookup must give a 36-character
        // id that getOaid returns as well.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        MiitHelper.getInstance().getDeviceIds(context, ids::set);
        assertEquals(36, ids.get().length());
        assertTrue(MiitHelper.isSupportOaid());
        assertEquals(ids.get(), MiitHelper.getOaid());
    }
}
