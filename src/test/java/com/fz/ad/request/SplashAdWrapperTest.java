/*
 * Loads a splash ad through SplashAdWrapper once for each of four source values. Each load goes
 * into a new FrameLayout set as the content view. The test checks that one ad view is added, that
 * onAdShow fires after a plain idle, and that onAdEnd follows after six seconds of looper time.
 * Each assert message names the source, so a failure shows which one broke.
 */
package com.fz.ad.request;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.fz.ad.http.AdParam;
import com.fz.ad.utils.AppUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdWrapperTest {

    @Test
    public void splashComesFromEachOfTheFourNetworksAndEnds() throws Exception {
        StandInServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUtils.init(activity);
        // GDT, Baidu, Pangle, Kuaishou
        for (int source : new int[]{2, 4, 10, 20}) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            // The ads id is the fixed prefix with the source appended, so each source gets its own
            // id.
            AdParam param = new AdParam(101, source, "5096691", "8002000" + source, "time_first_kp_code2", 1, 1, null, null);
            SplashAdWrapper splash = new SplashAdWrapper(param, activity, null);
            // A new events list for each source keeps one run's callbacks apart from the next.
            List<String> events = new ArrayList<>();
            splash.setOnAdShow(() -> {
                events.add("show");
                return Unit.INSTANCE;
            });
            splash.setOnAdEnd(() -> {
                events.add("end");
                return Unit.INSTANCE;
            });
            splash.loadAndShowAd(activity, new View(activity), container);
            // A plain idle runs only work that is already due, so the show has to come without any
            // time passing.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("source " + source, 1, container.getChildCount());
            assertEquals("source " + source, Arrays.asList("show"), events);
            // Six more seconds let the splash run out and report its end before the loop moves to
            // the next source on the same activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("source " + source, Arrays.asList("show", "end"), events);
        }
    }
}
