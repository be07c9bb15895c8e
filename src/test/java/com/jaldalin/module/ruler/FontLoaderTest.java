/*
 * Checks that loading the font pack unzips it into a directory once, that later loads reuse that
 * directory, and that both typefaces can then be made.
 */
package com.jaldalin.module.ruler;

import static org.junit.Assert.*;

import android.content.Context;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {

    /**
     * Waits up to 250 × 20 ms, 5 seconds, idling the main looper each round so callbacks posted
     * there run; if onError2 was called, the assertion message shows the Throwable.
     */
    private static String load(Context context) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        FontLoader.loadFonts(context, new FontLoader.FontLoadCallback() {
            @Override
            public void onSuccess(String dirPath) {
                result.set(dirPath);
            }

            @Override
            public void onError2(Throwable e) {
                result.set(e);
            }
        });
        for (int i = 0; i < 250 && result.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof String);
        return (String) result.get();
    }

    @Test
    public void theFontPackIsUnzippedOnceThenLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String dir = load(context);
        File zip = new File(dir, "fangzheng_font.zip");
        assertTrue(zip.exists());
        assertTrue(new File(dir, "fangzheng_cu_simplified.TTF").exists());
        // With the zip deleted, a second load that unzipped again would recreate it, so its
        // absence shows the unpacked fonts are reused.
        zip.delete();
        assertEquals(dir, load(context));
        assertFalse("second load must not unzip again", zip.exists());
        assertNotNull(FontLoader.getSimplifiedTypeface(context));
        assertNotNull(FontLoader.getTraditionalTypeface(context));
        // getFileName keeps the last path segment and drops the query.
        assertEquals("font.zip", FontLoader.getFileName("a/b/font.zip?v=2"));
    }
}
