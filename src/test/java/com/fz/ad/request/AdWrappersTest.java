/*
 * Runs the ad wrapper classes inside a FragmentActivity against StandInServer and checks the
 * callbacks and views each one produces. It covers the exit dialog choosing its native ad,
 * preloaded full-screen video, reward video, the interstitial and the feed express ad. Controls
 * are found by tags such as skip and close, either on the latest dialog or in a container. The
 * main looper is advanced with idle so that posted and delayed work runs.
 */
package com.fz.ad.request;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fz.ad.R;
import com.fz.ad.http.AdParam;
import com.fz.ad.utils.AppUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // AppUtils is set up with the activity before any wrapper makes a request.
        AppUtils.init(activity);
    }

    private static void idle(long millis) {
        // Advances the paused main looper by the given time, running everything posted or delayed
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(String tag) {
        // Taps the tagged view in the most recently shown dialog, then idles briefly so the
        // click's follow-up runs.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag).performClick();
        idle(10);
    }

    private String exitAdTitle(List<String> events) throws Exception {
        // Shows a new exit dialog for the back position and waits for its show callback. It then
        // reads the ad title, taps it, and returns the title as it was before the tap.
        GExitNaDialog dialog = GExitNaDialog.Companion.newInstance("time_almanac_back_xxl_code");
        dialog.setOnAdShow(() -> {
            events.add("show");
            return Unit.INSTANCE;
        });
        dialog.setOnDismiss(() -> {
            events.add("dismiss");
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "exit_na");
        await(() -> events.contains("show") ? true : null);
        TextView title = dialog.requireView().findViewById(R.id.exit_na_title);
        String text = title.getText().toString();
        // Tapping the title counts as an ad click, and the recorded events expect a dismiss to
        // follow it.
        title.performClick();
        idle(10);
        return text;
    }

    @Test
    public void exitDialogShowsTheLeastShownNativeAdAndClosesOnItsClick() throws Exception {
        List<String> events = new ArrayList<>();
        assertEquals("广告 945000113 #1", exitAdTitle(events));
        // The show comes first and the dismiss second, one of each.
        assertEquals(Arrays.asList("show", "dismiss"), events);
        // the first ad was shown once, so the next exit shows another
        assertEquals("广告 945000113 #2", exitAdTitle(new ArrayList<>()));
    }

    @Test
    public void fullScreenVideoIsPreloadedThenShownOnce() {
        AdParam param = new AdParam(110, 20, "500200001", "8002000110", "time_h5_back_qpsp_code", 1, 11, null, null);
        FullVideoAdWrapper video = new FullVideoAdWrapper(param);
        List<String> events = new ArrayList<>();
        video.preloadAd(activity, new FullVideoAdWrapper.OnFullVideoListener() {
            @Override
            public void onFullAdClose() {
                events.add("close");
            }

            @Override
            public void onFullClick() {
                events.add("click");
            }

            @Override
            public void onFullShow() {
                events.add("show");
            }

            @Override
            public void onFullSkippedVideo() {
                events.add("skip");
            }
        });
        idle(10);
        assertEquals(4, video.getPreloadFlag());
        long before = System.currentTimeMillis();
        // The first showAd uses up the preloaded ad and returns true; the second has nothing left
        // and returns false.
        assertTrue(video.showAd(activity));
        assertFalse(video.showAd(activity));
        tap("skip");
        // Skipping leads to a close without any click in between.
        assertEquals(Arrays.asList("show", "skip", "close"), events);
        // The close time stored on the companion is at or after the time taken before showing.
        assertTrue(FullVideoAdWrapper.Companion.getLastClose() >= before);
    }

    @Test
    public void rewardVideoPassesOnlyWhenWatchedToItsEnd() {
        AdParam param = new AdParam(112, 10, "5096691", "945000112", "time_welfare_jlsp_code", 1, 9, null, null);
        int[] passes = {0};
        // The callback counts passes; a skip right after loading must not give one.
        new RewardVideoAdWrapper(param).loadAndShowAd(activity, () -> passes[0]++);
        idle(10);
        tap("skip");
        assertEquals(0, passes[0]);

        new RewardVideoAdWrapper(param).loadAndShowAd(activity, () -> passes[0]++);
        // Idling six seconds lets the video play out before the close tap, so only this run counts
        // a pass.
        idle(6000);
        tap("close");
        assertEquals(1, passes[0]);
    }

    @Test
    public void interstitialIsShownOverTheScreen() {
        AdParam param = new AdParam(105, 10, "5096691", "945000105", "time_open_page_cp_code2", 1, 2, null, null);
        CInteractionExpressWrapper interstitial = new CInteractionExpressWrapper(param, activity);
        int[] shows = {0};
        interstitial.setOnAdShow(() -> {
            shows[0]++;
            return Unit.INSTANCE;
        });
        // The tag is set in the same chain before loading, at width 300.
        interstitial.setTag("第二次打开应用展示插屏").loadInteractionExpressAd(300f, 0);
        idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, shows[0]);
        tap("close");
        // The close tap dismisses the very dialog captured above.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedExpressAdFillsItsContainerUntilDisliked() {
        AdParam param = new AdParam(117, 10, "5096691", "945000117", "time_almanac_slide_mb_code", 1, 6, null, null);
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        // The container is made the content view so the ad is placed into a live hierarchy.
        activity.setContentView(container);
        int[] shows = {0};
        CNativeExpressAdWrapper feed = new CNativeExpressAdWrapper(activity, activity);
        feed.setOnAdShow(() -> {
            shows[0]++;
            return Unit.INSTANCE;
        });
        feed.loadNativeExpressAd(param, 360f, 0f, container);
        idle(10);
        // Loading adds exactly one ad view and fires one show.
        assertEquals(1, container.getChildCount());
        assertEquals(1, shows[0]);
        container.findViewWithTag("close").performClick();
        // Tapping the ad's close view removes it, leaving the container empty.
        assertEquals(0, container.getChildCount());
    }
}
