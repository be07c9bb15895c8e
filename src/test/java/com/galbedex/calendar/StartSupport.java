/*
 * Helpers shared by the Robolectric start tests: they start StandInServer, load the remote switch
 * flags into the app's preference store, drive the main looper until a condition or a started
 * intent shows up, and render views to PNG files. switches() points the server at a data directory
 * through a system property, wipes the cached switches and blocks until the switch callback fires.
 * waitFor() is the polling core that started() and startedFromApp() build on. Every looper helper
 * works on the single main looper, so queued work runs only when idle(), idleFor or waitFor
 * advances it.
 */
package com.galbedex.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fz.ad.http.AdExKt;
import com.fz.ad.http.MaoStoreKt;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Shared steps of the start tests: the server, the switches from server data, waiting, screenshots. */
final class StartSupport {
    /**
     * Pipe-separated switch codes passed in one commonSwitch call; the lock-screen test later
     * writes lock_screen_switch_code straight into the same store.
     */
    static final String ALL_SWITCHES = "cal_common_switch_code|yellow_calendar_tab_switch_code|qifu_tab_switch_code"
            + "|lock_screen_switch_code|cal_second_adv_switch_code|enter_mb_switch_code";

    private StartSupport() {
    }

    static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Fetches the switches from the server data dir (null: the default data, ads off). */
    static void switches(String dataDir) throws Exception {
        // The property must be set before commonSwitch runs, since that call is what reaches the
        // server.
        if (dataDir == null) System.clearProperty("calendar.server.data");
        else System.setProperty("calendar.server.data", dataDir);
        // commit() clears the store synchronously, so switches from an earlier test cannot survive
        // and only this fetch decides them; ads are forced off before the fetch.
        MaoStoreKt.getSp_mao().edit().clear().commit();
        AdExKt.setAdEnabled(false);
        // The latch turns the asynchronous callback into a blocking wait; the callback's open
        // argument is ignored, because only its arrival counts.
        CountDownLatch done = new CountDownLatch(1);
        AdExKt.commonSwitch(ALL_SWITCHES, open -> {
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        // If no answer comes within 10 seconds, the await result is dropped and the method returns
        // anyway, leaving whatever the store then holds.
        done.await(10, TimeUnit.SECONDS);
    }

    static void idle(long millis) {
        // idleFor advances the looper clock by MILLIS and runs everything due by then, so
        // idle(100) runs posts delayed by up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (background work answers meanwhile). */
    static boolean waitFor(BooleanSupplier condition) {
        // A 10 s wall-clock deadline; each round runs queued main-looper tasks, tests the
        // condition, then sleeps 20 ms so background threads can post, giving at most about 500
        // rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return condition.getAsBoolean();
    }

    /** Waits for the activity to start CLS (other started intents, e.g. permission requests, are skipped). */
    static Intent started(Activity from, Class<?> cls) {
        // A one-slot array lets the lambda hand the match out, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // getNextStartedActivity consumes the queue, so non-matching intents drained here are
            // gone for later callers; each round empties the queue before reporting false.
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Null when nothing matched within waitFor's 10 seconds; callers assert on the result.
        return found[0];
    }

    /** The same for activities started from the application context. */
    static Intent startedFromApp(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Same draining loop, but over the application's started-activity queue.
            while ((next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void shot(Activity activity, String name) throws Exception {
        shot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the view at phone size into target/screens/NAME.png. */
    static void shot(View view, String name) throws Exception {
        // A fixed 1080x1920 px frame; EXACTLY specs force that size whatever the window reports,
        // and layout must follow measure before draw.
        int w = 1080, h = 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A white base, so areas the view leaves transparent come out white in the PNG.
        bmp.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        // The result of mkdirs is ignored; an existing directory is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
