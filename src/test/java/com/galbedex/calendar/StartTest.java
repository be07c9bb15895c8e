/*
 * Runs one end-to-end first-launch scenario: the launcher intent is resolved to the splash,
 * privacy consent is accepted, permissions are granted, and the started main screen is then driven
 * through its almanac link and each bottom tab, with screenshots saved along the way. Each
 * activity is built from the intent the previous one was seen to start, so a broken hand-off fails
 * at that assert. Data loaded off the main thread is awaited with waitFor instead of fixed delays.
 */
package com.galbedex.calendar;

import static com.galbedex.calendar.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fz.ad.internal.FzCalendarPrefUtils;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.calendar.views.MainActivity;
import com.galbedex.calendar.views.activity_.PermissionReadActivity;
import com.galbedex.calendar.views.activity_.YellowCalendarActivity;
import com.galbedex.module.calendar.view.activity.YellowCalendarDetailFragment2;
import com.galbedex.module.weather.view.weather.WeatherMainFragment;
import com.jaldalin.lib.oceanengine.activity.ADSplashActivity;
import com.jaldalin.lib.oceanengine.activity.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"): the app as a user starts it, the launcher activity first,
 * its intents followed to MainActivity, each tab shown; a PNG of each screen in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class StartTest {

    /**
     * Starts StandInServer once for the class, before any activity is built.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    public void firstLaunchAsAUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms the manifest's application class is in use, so its startup code runs in the
        // test.
        assertTrue(app instanceof SmApp);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ADSplashActivity.class.getName(), launcher.getComponent().getClassName());

        // setup() takes the splash through create, start, resume and visible; idle(100) then lets
        // posted work such as the consent dialog run.
        ADSplashActivity splash = Robolectric.buildActivity(ADSplashActivity.class, launcher).setup().get();
        idle(100);
        shot(splash, "01-splash");
        // The notice is found by fragment tag, and its agree button by view tag rather than id.
        DialogFragment notice = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("permissionNotice");
        assertNotNull("privacy notice on first launch", notice);
        shot(notice.getDialog().getWindow().getDecorView(), "02-privacy-notice");
        notice.requireView().findViewWithTag("agree").performClick();
        // No idling happens between the click and this check, so agreeing must store consent
        // synchronously.
        assertTrue(FzCalendarPrefUtils.INSTANCE.isAgreePrivacy());

        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // Permissions are granted on the shadow and the result callback is called directly,
        // instead of waiting for a system dialog.
        shadowOf(app).grantPermissions(asked);
        splash.onRequestPermissionsResult(666, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // started() skips any other queued intents, so a permission-page intent queued before
        // MainActivity does not fail the test.
        Intent toMain = started(splash, MainActivity.class);
        assertNotNull("splash opens the main screen", toMain);
        assertTrue(splash.isFinishing());

        // the permission page, the route the splash takes when consent is still missing
        PermissionReadActivity permission = Robolectric.buildActivity(PermissionReadActivity.class,
                ActivityRouter.getIntent(app, AppStart.URL_PERMISSION)).setup().get();
        // The permission page is built straight from its router intent, since the granted path
        // above never opens it; idle lets its layout settle before the shot.
        idle(100);
        shot(permission, "03-permission-page");

        // Built from the captured intent, so any extras the splash set reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().visible().get();
        idle(100);
        shot(main, "04-main-tab-home");
        // a tap beside the highlight closes the first-start guide
        android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
        // The guide is taken as the decor's last, topmost child; an ACTION_UP at (10,10) goes
        // straight to its onTouchEvent, bypassing normal dispatch.
        android.view.View guide = decor.getChildAt(decor.getChildCount() - 1);
        guide.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // the day's 宜/忌 on the home tab opens that day's almanac
        main.findViewById(R.id.date_item_yi_layout).performClick();
        YellowCalendarActivity almanac = Robolectric.buildActivity(YellowCalendarActivity.class,
                started(main, YellowCalendarActivity.class)).setup().visible().get();
        // Takes the first fragment, so the almanac must host the day fragment at index 0.
        YellowCalendarDetailFragment2 day = (YellowCalendarDetailFragment2) almanac.getSupportFragmentManager().getFragments().get(0);
        // Waits for both the loaded result and its getJrsy data; getValue() is read twice so each
        // dereference is guarded.
        assertTrue(waitFor(() -> day.getMViewModel().getLocalResult().getValue() != null
                && day.getMViewModel().getLocalResult().getValue().getData().getJrsy() != null));
        idle(100);
        shot(almanac, "04-main-tab-home-almanac");
        // Labels and buttons are paired by index with an offset: clicking tab_bless gives
        // 05-main-tab-weather, tab_weather gives 06-main-tab-tool and tab_tool gives
        // 07-main-tab-me.
        String[] tabs = {"weather", "tool", "me"};
        android.view.View[] buttons = {main.findViewById(R.id.tab_bless), main.findViewById(R.id.tab_weather),
                main.findViewById(R.id.tab_tool)};
        for (int i = 0; i < tabs.length; i++) {
            buttons[i].performClick();
            idle(100);
            // Only the first click waits for weather data; the other tabs are shot after a 100 ms
            // idle.
            if (i == 0) assertTrue(waitFor(() -> weatherShown(main)));
            shot(main, "0" + (5 + i) + "-main-tab-" + tabs[i]);
        }
        Fragment shown = null;
        // The last non-hidden fragment in manager order is kept, which after the final click must
        // be the me fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) shown = f;
        assertEquals("MainNewMeFragment2", shown.getClass().getSimpleName());
    }

    /**
     * True only once the visible WeatherMainFragment has a current page holding weather; hidden
     * weather fragments are skipped, and the first visible one decides.
     */
    private static boolean weatherShown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherMainFragment && !f.isHidden()) {
                WeatherMainFragment tab = (WeatherMainFragment) f;
                return tab.currentPage() != null && tab.currentPage().getMWeather() != null;
            }
        }
        return false;
    }
}
