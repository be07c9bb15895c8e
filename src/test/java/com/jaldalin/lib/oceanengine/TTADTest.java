/*
 * Checks the ad service that ServiceLocator hands out once TTAD is registered: config ids,
 * interstitials, full-screen videos, splashes, feed ads with their dislike dialog, and reward
 * videos behind a confirm dialog. setUp looks TTAD up by reflection and skips each test while the
 * class is absent. It then starts StandInServer, accepts privacy, initialises the SDK and
 * registers the instance. Ads load only after adsOn points the server data at the ads-on resource
 * and the common switch reports open. tearDown clears that property and turns ads off, so each
 * test starts with ads off. Dialogs are driven by tag lookups and by advancing the main looper's
 * clock.
 */
package com.jaldalin.lib.oceanengine;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fz.ad.http.AdExKt;
import com.fz.ad.http.AdParam;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.fz.ad.utils.AppUtils;
import com.galbedex.base.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.api.ServiceLocator;
import app.common.api.ad.AdService;
import kotlin.Unit;
import server.StandInServer;

/** TTAD as ServiceLocator hands it out; runs once TTAD is in the build (it waits for ADSplashActivity). */
@RunWith(RobolectricTestRunner.class)
public class TTADTest {
    private FragmentActivity activity;
    private AdService ads;

    @Before
    public void setUp() throws Exception {
        // Reflection keeps this class free of a direct reference. A missing class leaves ttad
        // null, and assumeTrue then marks the test as skipped rather than failed.
        Class<?> ttad;
        try {
            ttad = Class.forName("com.jaldalin.lib.oceanengine.TTAD");
        } catch (ClassNotFoundException e) {
            ttad = null;
        }
        assumeTrue("TTAD is not built yet", ttad != null);
        StandInServer.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUtils.init(activity);
        FzCalendarPrefUtils.INSTANCE.setAgreePrivacy(true);
        // initSDK and getInstance are static, hence the null receiver. The instance is registered
        // before getAdService reads it back.
        ttad.getMethod("initSDK", Context.class).invoke(null, activity);
        ServiceLocator.getInstance().register(ttad.getMethod("getInstance").invoke(null));
        ads = ServiceLocator.getInstance().getAdService();
        // Stores app_id, which the first test reads back through getAdId.
        ads.setConfig("app_id", "5096691");
    }

    @After
    public void tearDown() {
        System.clearProperty("calendar.server.data");
        AdExKt.setAdEnabled(false);
    }

    /**
     * Moves the main looper's clock forward, running any delayed messages that fall due within
     * that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks the view found by tag in the dialog's window, then idles 10 ms so work posted by the
     * click runs.
     */
    private static void tap(Dialog dialog, String tag) {
        dialog.getWindow().getDecorView().findViewWithTag(tag).performClick();
        idle(10);
    }

    /** Ads load only after the server's switch data turned them on. */
    public static void adsOn() throws Exception {
        System.setProperty("calendar.server.data", "src/test/resources/ads-on");
        AtomicReference<Boolean> open = new AtomicReference<>();
        // The callback records the switch's answer, and assertTrue passes only once await returns
        // it as open.
        AdExKt.commonSwitch("cal_common_switch_code", isOpen -> {
            open.set(isOpen);
            return Unit.INSTANCE;
        });
        assertTrue(await(open::get));
    }

    @Test
    public void idsComeFromTheConfigStoreAndInterstitialsVideosAndSplashesShow() throws Exception {
        assertEquals("5096691", ads.getAdId("app_id"));
        assertEquals("", ads.getAdId("home", "2", "no_key"));
        List<String> events = new ArrayList<>();
        AdService.InteractionLoadListener loaded = new AdService.InteractionLoadListener() {
            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onAdLoaded(List<?> list) {
                ads.bindInteractionExpressAd(activity, list.get(0), new AdService.InteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        events.add("dismiss");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public boolean onRenderSuccess(View view, float width, float height) {
                        events.add("rendered");
                        return false;
                    }
                });
            }
        };
        // Called before adsOn. With the switch off the listener gets nothing, not even an error,
        // so events stays empty.
        ads.loadInteractionExpressAd(activity, "945000105", 300, 0, loaded);
        idle(10);
        assertTrue("ads are off", events.isEmpty());

        adsOn();
        ads.loadInteractionExpressAd(activity, "945000105", 300, 0, loaded);
        idle(10);
        // Closing the shown interstitial dialog; rendered must come before dismiss.
        tap(ShadowDialog.getLatestDialog(), "close");
        assertEquals(Arrays.asList("rendered", "dismiss"), events);

        events.clear();
        ads.loadFullScreenVideoAd(activity, "945000108", 1, new AdService.FullScreenLoadListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onLoaded(Object ad) {
                ads.bindFullScreenVideoAd(activity, ad, new AdService.FullScreenListener() {
                    @Override
                    public void onAdClose() {
                        events.add("close");
                    }

                    @Override
                    public void onSkippedVideo() {
                        events.add("skip");
                    }
                });
            }
        });
        idle(10);
        // Tapping skip reports the skip first and the close after it.
        tap(ShadowDialog.getLatestDialog(), "skip");
        assertEquals(Arrays.asList("skip", "close"), events);

        events.clear();
        FrameLayout container = new FrameLayout(activity);
        // The container becomes the content so the splash has an attached parent. 6000 ms of clock
        // then let it show and pass.
        activity.setContentView(container);
        ads.loadSplashAd(activity, "887000101", 1080, 1920, new AdService.SplashLoadListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onLoaded(Object ad) {
                ads.bindSplashAd(activity, container, ad, new AdService.SplashListener() {
                    @Override
                    public void onPass() {
                        events.add("pass");
                    }

                    @Override
                    public void onShown() {
                        events.add("shown");
                    }
                });
            }
        });
        idle(6000);
        assertEquals(Arrays.asList("shown", "pass"), events);
    }

    @Test
    public void feedAdsRenderAndAreDislikedAndRewardVideosAskFirst() throws Exception {
        adsOn();
        List<String> events = new ArrayList<>();
        AdParam feed = new AdParam(115, 10, "5096691", "945000115", "time_wether_page_xxl_code", 2, 6, null, null);
        ads.loadExpressAd(activity, feed, 1080, 0, new AdService.AdLoadListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<?> list) {
                // The load is expected to bring two ads; only the first is bound.
                events.add(list.size() + " ads");
                ads.bindAdListener(activity, list.get(0), new AdService.ExpressAdListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        events.add("show");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Putting the rendered view into the activity lets the test find its close
                        // tag through the content view.
                        activity.setContentView(view);
                    }

                    @Override
                    public void onDislike() {
                        events.add("dislike");
                    }
                });
            }
        });
        idle(10);
        activity.findViewById(android.R.id.content).findViewWithTag("close").performClick();
        idle(10);
        Dialog dislike = ShadowDialog.getLatestDialog();
        // The dislike dialog's content holds a group of reasons. Clicking the first reports
        // onDislike.
        ViewGroup words = (ViewGroup) ((ViewGroup) dislike.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("不感兴趣", ((TextView) words.getChildAt(0)).getText().toString());
        words.getChildAt(0).performClick();
        assertEquals(Arrays.asList("2 ads", "show", "dislike"), events);

        events.clear();
        // With intercept returning false, a confirm dialog is expected first. Its positive button
        // starts the video, and closing it after 6 s of clock reports pass.
        ads.loadRewardVideoAd(activity, "10001", "945000112", "看视频领奖励", false, new AdService.RewardLoadListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onLoaded(Object ad) {
                ads.bindRewardVideo(activity, ad, new AdService.RewardListener() {
                    @Override
                    public void onPass() {
                        events.add("pass");
                    }

                    @Override
                    public void onVideoError() {
                    }
                });
            }

            @Override
            public boolean intercept(Runnable load) {
                return false;
            }
        });
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.sm_default_dialog_positive).performClick();
        idle(6000);
        tap(ShadowDialog.getLatestDialog(), "close");
        assertEquals(Arrays.asList("pass"), events);
    }
}
