/*
 * Checks that ImageLoader loads a local PNG into an ImageView through Glide. It also checks that
 * loading is held back while the page is paused, and that loading is skipped once the activity is
 * destroyed. The pump helper alternates idling the main looper with short sleeps, because Glide
 * decodes on its own threads and posts the result back to the main thread. Native graphics mode
 * lets the decoded bitmap hold real pixels for getPixel.
 */
package com.galbedex.lib.net.loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import com.galbedex.lib.db.entity.SmContextWrap;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    /** Runs Glide's background work and main-thread callbacks for up to ms. */
    private static Drawable pump(ImageView view, long ms) throws InterruptedException {
        // Polls until a BitmapDrawable appears or the deadline passes. It then returns whatever
        // drawable the view holds, which is null if nothing loaded.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view.getDrawable() instanceof BitmapDrawable) {
                return view.getDrawable();
            }
            // idle only runs tasks already queued on the main looper, so the sleep gives Glide's
            // background threads time to post theirs.
            Thread.sleep(20);
        }
        return view.getDrawable();
    }

    @Test
    public void loadsLocalFileIntoImageViewAndPauseHoldsItBack() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 40 by 30 solid red PNG as the local source; PNG is lossless, so the quality
            // argument has no effect.
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 30));
        SmContextWrap wrap = SmContextWrap.obtain(activity);

        // The page's request manager is up and started, as after onResume.
        ImageLoader.getInstance().resume(wrap);
        shadowOf(Looper.getMainLooper()).idle();

        // Pausing before load means the request must not run, so 500 ms of pumping leaves the view
        // empty.
        ImageLoader.getInstance().pause(wrap);
        ImageLoader.getInstance().load(wrap, file.getAbsolutePath(), 0, view);
        assertNull("paused: nothing loads", pump(view, 500));

        // Resuming lets the held request run. pump returns as soon as the bitmap lands, so the 5
        // second limit only matters on a slow machine.
        ImageLoader.getInstance().resume(wrap);
        Drawable loaded = pump(view, 5000);
        assertTrue(loaded instanceof BitmapDrawable);
        // (20, 15) is the centre of the 40 by 30 image and must still be red after the round trip
        // through PNG and Glide.
        assertEquals(Color.RED, ((BitmapDrawable) loaded).getBitmap().getPixel(20, 15));

        // A destroyed activity is skipped instead of making Glide throw.
        controller.pause().stop().destroy();
        ImageView late = new ImageView(activity);
        ImageLoader.getInstance().load(wrap, file.getAbsolutePath(), 0, late);
        assertNull(late.getDrawable());
    }
}
