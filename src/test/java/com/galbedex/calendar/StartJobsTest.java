/*
 * Runs the app's start path under Robolectric against the local server, which starts once for the
 * class. The tests cover app init and the route table, the splash and permission pages, the push
 * token upload, the main tabs under each switch file, badges, back presses, intents, shortcuts,
 * device reports, the notification prompt, broadcast receivers, and the splash, interstitial and
 * idle video ads. The helpers report the tab fragment that is showing, whether a dialog shows some
 * text, the splash dialog and a tab's icon colour. tearDown clears the server data property and
 * the ad flag, so each test starts with ads off and the default data.
 */
package com.galbedex.calendar;

import static com.galbedex.calendar.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.ad.http.AdExKt;
import com.fz.ad.internal.Constants;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.galbedex.base.BaseSmApplication;
import com.galbedex.base.SmApplication;
import com.galbedex.base.UserDataManager;
import com.galbedex.base.push.OpenPushTipActivity;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.base.router.RouterParams;
import com.galbedex.base.util.BadgeUtil;
import com.galbedex.base.views.widget.NotifyFragmentPagerAdapter;
import com.galbedex.calendar.lock.BaiduNewsLockActivity;
import com.galbedex.calendar.views.MainActivity;
import com.galbedex.calendar.views.MainSecondedTabFragment;
import com.galbedex.calendar.views.activity_.FortuneSingleContainerActivity;
import com.galbedex.calendar.views.activity_.PermissionReadActivity;
import com.galbedex.lib.net.retrofit.SmUrlConfiguration;
import com.galbedex.calendar.views.remindchild.RemindWholeActivity;
import com.galbedex.lib.getui.SmPushManager;
import com.galbedex.lib.getui.service.SmHmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.umeng.analytics.MobclickAgent;
import com.galbedex.module.calendar.view.activity.YijiTypeSelectDayListActivity;
import com.galbedex.module.fortune.blessing.BlessingEditDialog;
import com.galbedex.module.fortune.blessing.BlessingTipDialog;
import com.galbedex.module.fortune.blessing.HuanYuanDialog;
import com.galbedex.module.fortune.views.blessing.view.BlessingDetailFragment;
import com.galbedex.module.fortune.views.blessing.view.BlessingFragment;
import com.jaldalin.lib.oceanengine.TTAD;
import com.jaldalin.lib.oceanengine.activity.ADSplashActivity;

import app.common.api.ServiceLocator;
import app.module.bless.event.HuanYuanEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import server.FortuneService;
import server.StandInServer;

/** The jobs of the start path: app init and routes, launches, tabs, intents, prompts, receivers. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The Robolectric application: the context for routes, broadcasts and preferences, and the
     * shadow whose started activities are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        // A test that points the server at another data directory would otherwise pass that
        // directory on to the next test.
        System.clearProperty("calendar.server.data");
        // Some switch files turn ads on, so they are turned off again here.
        AdExKt.setAdEnabled(false);
    }

    /** The top-most tab fragment not hidden. */
    private static String shownTab(MainActivity main) {
        // Fragments are scanned in manager order and the last visible one tagged main_view_ wins,
        // so if two are visible the later one is reported; null means no tab fragment is visible.
        String shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getTag() != null && f.getTag().startsWith("main_view_")) shown = f.getClass().getSimpleName();
        }
        return shown;
    }

    /** Whether the dialog shows a view with this text. */
    private static boolean shows(android.app.Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A null dialog gives false instead of an exception, which lets waitFor poll before the
        // dialog exists.
        if (dialog != null) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static android.app.Dialog splash(MainActivity main) {
        // Returns null both when no fragment is tagged splashall and when that fragment has not
        // created its dialog yet.
        DialogFragment splash = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("splashall");
        return splash == null ? null : splash.getDialog();
    }

    private static int iconColour(MainActivity main, int tabId) {
        // Each tab is a ViewGroup whose first child is the icon, coloured by a ColorDrawable
        // background, and whose second child is the label.
        return ((ColorDrawable) ((ViewGroup) main.findViewById(tabId)).getChildAt(0).getBackground()).getColor();
    }

    private MainActivity main(Intent intent) {
        // setup runs create, start and resume; the idle call then lets posted start-up work run
        // before the page is returned.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(50);
        return c.get();
    }

    @Test
    public void appInitAndRouteTable() {
        // The Robolectric application must be the app's own singleton, and ServiceLocator must
        // serve ads through TTAD.
        assertSame(app, BaseSmApplication.getInstance());
        assertSame(TTAD.getInstance(), ServiceLocator.getInstance().getAdService());
        assertEquals("0", SmApplication.AUDIT);
        String[] routes = {"main", "remind/whole", "main/fortune", "main/permission", "shop/list"};
        for (String route : routes) {
            Intent intent = ActivityRouter.getIntent(app, "smweather://sm.galbedex.com/" + route);
            assertNotNull(route, intent);
            // resolveActivity fails unless the manifest declares the target, so a route to an
            // undeclared activity fails here.
            assertNotNull("declared: " + route, app.getPackageManager().resolveActivity(intent, 0));
        }
        assertEquals(FortuneSingleContainerActivity.class.getName(),
                ActivityRouter.getIntent(app, "smweather://sm.galbedex.com/main/fortune").getComponent().getClassName());
    }

    @Test
    public void laterLaunchSkipsTheNoticeAndPermissionPageLeadsToMain() {
        // With privacy already agreed, the splash must skip the permission notice and start
        // MainActivity.
        FzCalendarPrefUtils.INSTANCE.setAgreePrivacy(true);
        ADSplashActivity splash = Robolectric.buildActivity(ADSplashActivity.class).setup().get();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("permissionNotice"));
        assertNotNull(started(splash, MainActivity.class));

        // The flag is cleared so that only the permission page's button can set it again.
        FzCalendarPrefUtils.INSTANCE.setAgreePrivacy(false);
        PermissionReadActivity page = Robolectric.buildActivity(PermissionReadActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv);
        assertEquals(4, list.getAdapter().getItemCount());
        // The four permissions are granted before the button press, which must then record consent
        // and start MainActivity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR);
        page.findViewById(R.id.button_1).performClick();
        assertTrue(FzCalendarPrefUtils.INSTANCE.isAgreePrivacy());
        assertNotNull(started(page, MainActivity.class));
    }

    @Test
    public void afterConsentAHuaweiPushTokenReachesTheServerAndAMessageOpensItsPage() {
        // The maker is set to HUAWEI so that the HMS push path is used.
        ShadowBuild.setManufacturer("HUAWEI");
        FzCalendarPrefUtils.INSTANCE.setAgreePrivacy(true);
        ADSplashActivity splash = Robolectric.buildActivity(ADSplashActivity.class).setup().get();
        // the token HMS gave the app is uploaded and kept as the last upload
        SharedPreferences pushed = app.getSharedPreferences("sp_pushToken", Context.MODE_PRIVATE);
        // The upload finishes asynchronously, so the test polls the sp_pushToken file until the
        // saved token starts with hms-.
        assertTrue(waitFor(() -> pushed.getString("pushToken", "").startsWith("hms-")));
        assertEquals(SmPushManager.TYPE_HUAWEI, pushed.getString("platform", null));

        // A data message carrying a url and a template_id must start that route's page and log a
        // push_click event labelled with the template id.
        Robolectric.setupService(SmHmsMessageService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("url", "smweather://sm.galbedex.com/remind/whole").addData("template_id", "t7").build());
        assertNotNull(started(splash, RemindWholeActivity.class));
        // The last recorded event is the one that the message click produced.
        MobclickAgent.Event click = MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1);
        assertEquals("push_click:t7", click.eventId + ":" + click.label);
    }

    @Test
    public void tabsInEverySwitchCombination() throws Exception {
        // tab buttons home, yellow, bless, weather, tool -> fragment shown (null: the tab stays)
        Object[][] cases = {
            {null, "MainHomeFragment", null, "WeatherMainFragment", "MainFindTopFragment", "MainNewMeFragment2"},
            {"tabs-yellow", "MainHomeFragment", "MainSecondedTabFragment", null, "WeatherMainFragment", "MainFindFragment"},
            {"tabs-qifu", "MainHomeFragment", null, "BlessingFragment", "WeatherMainFragment", "MainFindFragment"},
            {"tabs-none", "MainHomeFragment", null, null, "WeatherMainFragment", "MainFindFragment"},
            {"tabs-all", "MainHomeFragment", "MainSecondedTabFragment", "BlessingFragment", "WeatherMainFragment", "MainFindFragment"},
        };
        // The button ids follow case columns 1 to 5; column 0 names the switch directory, and null
        // means no switch file.
        int[] ids = {R.id.tab_home, R.id.tab_yellow, R.id.tab_bless, R.id.tab_weather, R.id.tab_tool};
        // The expected label for each fragment; both tool fragments share one word.
        Map<String, String> words = Map.of("MainHomeFragment", "日历", "MainSecondedTabFragment", "黄历", "BlessingFragment", "祈福",
                "WeatherMainFragment", "天气", "MainFindTopFragment", "工具", "MainFindFragment", "工具", "MainNewMeFragment2", "我的");
        for (Object[] c : cases) {
            // switches loads this case's configuration before main(null) builds a fresh
            // MainActivity.
            switches(c[0] == null ? null : "src/test/resources/" + c[0]);
            MainActivity main = main(null);
            Set<Integer> colours = new HashSet<>();
            int shownTabs = 0;
            for (int i = 0; i < ids.length; i++) {
                // Hidden buttons are skipped, so with tabs-none only home, weather and tool are
                // clicked.
                if (main.findViewById(ids[i]).getVisibility() != android.view.View.VISIBLE) continue;
                String before = shownTab(main);
                int unselected = iconColour(main, ids[i]);
                main.findViewById(ids[i]).performClick();
                idle(50);
                // A null column means the click must leave the previous fragment showing, as the
                // bless button does in the default case.
                String expected = c[i + 1] == null ? before : (String) c[i + 1];
                assertEquals(c[0] + " tab " + i, expected, shownTab(main));
                if (c[i + 1] == null) continue;
                // the tab's word names what it opens; its icon colour tells the tab and its selection
                assertEquals(c[0] + " label " + i, words.get(expected),
                        ((TextView) ((ViewGroup) main.findViewById(ids[i])).getChildAt(1)).getText().toString());
                // Home, at index 0, is not checked for a colour change; every later tab that opens
                // a fragment must change its icon colour when selected.
                if (i > 0) assertNotEquals(c[0] + " icon " + i, unselected, iconColour(main, ids[i]));
                // Only unselected colours are collected, one per tab that opened a fragment.
                colours.add(unselected);
                shownTabs++;
            }
            // Every counted tab must have a distinct unselected colour; any repeat makes the set
            // smaller than the count.
            assertEquals(c[0] + " icons", shownTabs, colours.size());
        }
    }

    @Test
    public void dailyBadgeAndBackAndCommands() throws Exception {
        switches("src/test/resources/tabs-all");
        MainActivity main = main(null);
        // With all tabs on, the bless badge is visible and the launcher badge counts at least one;
        // opening the tab clears both.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.bless_badge).getVisibility());
        assertTrue(BadgeUtil.INSTANCE.getBadgeNum(main) >= 1);
        main.findViewById(R.id.tab_bless).performClick();
        idle(50);
        assertEquals(android.view.View.GONE, main.findViewById(R.id.bless_badge).getVisibility());
        assertEquals(0, BadgeUtil.INSTANCE.getBadgeNum(main));

        // showCalendarDetail opens the almanac tab, tagged main_view_1, at the date given in the
        // string.
        main.showCalendarDetail("2024-02-10", true);
        idle(100);
        assertEquals("MainSecondedTabFragment", shownTab(main));
        MainSecondedTabFragment almanac = (MainSecondedTabFragment) main.getSupportFragmentManager().findFragmentByTag("main_view_1");
        assertEquals("2024-02-10", almanac.currentDate().toString());
        main.showWeather();
        idle(50);
        assertEquals("WeatherMainFragment", shownTab(main));
        // The activity must be registered on the default EventBus for the HuanYuanEvent below to
        // reach it.
        assertTrue(EventBus.getDefault().isRegistered(main));
        // a redeemed vow opens the bless tab
        EventBus.getDefault().post(new HuanYuanEvent(1));
        idle(50);
        assertEquals("BlessingFragment", shownTab(main));

        // The first back press returns to home; the second shows DontGoDialog and does not finish
        // the activity.
        main.onBackPressed();
        idle(50);
        assertEquals("MainHomeFragment", shownTab(main));
        main.onBackPressed();
        idle(50);
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DontGoDialog");
        assertNotNull(exit);
        assertFalse(main.isFinishing());
        assertTrue("the exit page's ad", waitFor(() -> shows(exit.getDialog(), "广告 945000107")));
        // 1.1 s of real time passes before the third press, which must then finish the activity.
        Thread.sleep(1100);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAltarTakesAWishAndItsVowIsRedeemedWithGold() throws Exception {
        // This class does not reset FortuneService after each test, so it is reset here before the
        // altar is used.
        FortuneService.reset();
        switches("src/test/resources/tabs-qifu");
        System.clearProperty("calendar.server.data"); // the switches are kept; the gods come from the default data
        MainActivity main = main(null);
        main.findViewById(R.id.tab_bless).performClick();
        idle(50);
        BlessingFragment tab = (BlessingFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlessingFragment).findFirst().get();
        assertTrue(waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("blessing_tip") != null));
        ((BlessingTipDialog) tab.getChildFragmentManager().findFragmentByTag("blessing_tip")).getBinding().btnConfirm.performClick();
        idle(50);
        BlessingDetailFragment altar = (BlessingDetailFragment) ((NotifyFragmentPagerAdapter) tab.binding.vp.getAdapter()).getFragments().get(0);
        altar.binding.btnAction.performClick();
        idle(50);
        BlessingEditDialog wish = (BlessingEditDialog) altar.getChildFragmentManager().findFragmentByTag("blessing_edit");
        wish.getBinding().et.setText("愿家人身体健康");
        // The counter shows the characters typed against the limit, so the seven-character wish
        // reads 7/50.
        assertEquals("7/50", wish.getBinding().tvNum.getText().toString());
        wish.getBinding().tvConfirm.performClick();
        assertTrue(waitFor(() -> "愿家人身体健康".contentEquals(altar.binding.textItem2.getText())));

        for (int i = 0; i < 3; i++) altar.binding.ivItem2.performClick(); // incense: 20 merit each
        assertTrue(waitFor(() -> altar.getChildFragmentManager().findFragmentByTag("huan_yuan") != null));
        HuanYuanDialog vow = (HuanYuanDialog) altar.getChildFragmentManager().findFragmentByTag("huan_yuan");
        // While payment is off, the server leaves the vow unpaid and the dialog says so.
        vow.getBinding().btnFirst.performClick();
        assertTrue(waitFor(() -> "金币不足，未支付".contentEquals(vow.getBinding().tvSecond.getText())));
        // Payment is turned on for this one attempt and turned off at the end, since no tearDown
        // in this class resets it.
        FortuneService.setPaid(true);
        tab.binding.vp.setCurrentItem(1); // the pager moved on behind the dialog; the paid vow brings its god back
        vow.getBinding().btnFirst.performClick();
        assertTrue(waitFor(() -> "还愿成功".contentEquals(vow.getBinding().tvSecond.getText())));
        // After the paid vow, the pager is back on page 0, the god the vow belongs to.
        assertEquals(0, tab.binding.vp.getCurrentItem());
        FortuneService.setPaid(false);
    }

    @Test
    public void pushIntentsAndShortcuts() throws Exception {
        switches("src/test/resources/tabs-all");
        // The extras ask for tab position 3 and a splash ad, and give type 3 with a package that
        // is not installed, a deeplink and a webUrl. The page must show the weather tab, toast
        // that the app is missing, and open the webUrl's page.
        Intent push = new Intent().putExtra("position", "3").putExtra("isShowSplashAd", true)
                .putExtra("type", 3).putExtra("packageName", "com.other.app").putExtra("appName", "别的应用")
                .putExtra("deeplink", "other://page").putExtra("webUrl", "smweather://sm.galbedex.com/main/fortune");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        idle(50);
        MainActivity main = controller.get();
        assertEquals("WeatherMainFragment", shownTab(main));
        assertEquals("需要安装别的应用才能打开指定页面", ShadowToast.getTextOfLatestToast());
        assertNotNull(startedFromApp(FortuneSingleContainerActivity.class));

        ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
        // Three dynamic shortcuts are registered by the time the page is set up.
        assertEquals(3, shortcuts.getDynamicShortcuts().size());
        // With the second interaction flag on, the desktopLingqian intent must open the almanac
        // tab.
        Constants.INSTANCE.setShowSecondInteraction(true);
        controller.newIntent(new Intent().putExtra("type", "desktopLingqian"));
        idle(50);
        assertEquals("MainSecondedTabFragment", shownTab(main));
        // newIntent sends each later intent to the running page; the LOGIN extra leads back to
        // home.
        controller.newIntent(new Intent().putExtra(RouterParams.MainView.LOGIN, true));
        idle(50);
        assertEquals("MainHomeFragment", shownTab(main));
        // a notification that arrives while the page runs opens its tab
        controller.newIntent(new Intent().setData(android.net.Uri.parse("smweather://app.example/main"))
                .putExtra(RouterParams.MainView.NOTIFICATION_TO, RouterParams.MainView.TO_TAB_CALENDAR));
        idle(50);
        assertEquals("MainSecondedTabFragment", shownTab(main));
    }

    @Test
    public void deviceUidAndInfoReport() {
        // The request log is cleared so that the ReportInfo check sees only requests from this
        // launch.
        StandInServer.REQUESTS.clear();
        main(null);
        assertTrue(waitFor(() -> FzCalendarPrefUtils.INSTANCE.getReportDeviceInfoSucc()));
        // The stored union id must be the one the server returned.
        assertEquals("standin-union-0001", FzCalendarPrefUtils.INSTANCE.getReportInfoUnionId());
        assertTrue(StandInServer.REQUESTS.toString(), StandInServer.REQUESTS.toString().contains("Device/ReportInfo"));
    }

    @Test
    public void notificationPromptOpensSettingsAndTip() {
        // With notifications off, opening the weather tab must offer OpenPushDialog after about a
        // second.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = main(null);
        main.findViewById(R.id.tab_weather).performClick();
        idle(1100);
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("OpenPushDialog");
        assertNotNull(dialog);
        // The button tagged open leads to the tip page, which is then built from that same intent.
        dialog.requireView().findViewWithTag("open").performClick();
        idle(1100);
        Intent tip = startedFromApp(OpenPushTipActivity.class);
        assertNotNull(tip);
        OpenPushTipActivity tipPage = Robolectric.buildActivity(OpenPushTipActivity.class, tip).setup().get();
        assertEquals("点击允许通知", ((TextView) tipPage.findViewById(R.id.tv_open_push)).getText().toString());
    }

    @Test
    public void receiversOpenLockPageAndSecondInterstitial() throws Exception {
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        // The lock page setting is on, but with no switch file ads are off, so screen off starts
        // nothing.
        UserDataManager.getInstance().getUserSetting().setShowLockActivity(true);
        app.sendBroadcast(screenOff);
        idle(50);
        assertNull("ads off: no lock page", startedFromAppNow());

        // The tabs-all switches turn ads on, and then both screen off and power connected must
        // start the lock page.
        switches("src/test/resources/tabs-all");
        app.sendBroadcast(screenOff);
        idle(50);
        assertNotNull("background, ads on, lock switch on", startedFromApp(BaiduNewsLockActivity.class));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle(50);
        assertNotNull(startedFromApp(BaiduNewsLockActivity.class));

        // A FragmentActivity is set up and the show count is set to 0; the local splashad
        // broadcast must raise the count to exactly 1 and leave the interaction ad flag false.
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        FzCalendarPrefUtils.INSTANCE.setAdShowCount(0);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.welsatec.calfun.splashad"));
        assertTrue(waitFor(() -> FzCalendarPrefUtils.INSTANCE.getAdShowCount() == 1));
        assertFalse(BaseSmApplication.getInstance().getIsShowInteractionAdv());
    }

    private Intent startedFromAppNow() {
        // Takes the next intent the application started, or null if there is none, whatever its
        // target.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void entryAdAroundAlmanacScreens() throws Exception {
        switches("src/test/resources/tabs-all");
        // With ads on, the almanac day list page must add an entry ad fragment tagged enter_ad.
        YijiTypeSelectDayListActivity page = Robolectric.buildActivity(YijiTypeSelectDayListActivity.class).setup().get();
        idle(50);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("enter_ad"));
    }

    @Test
    public void noticeLinksOpenTheAgreementPages() {
        ADSplashActivity splash = Robolectric.buildActivity(ADSplashActivity.class).setup().get();
        idle(100);
        DialogFragment notice = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("permissionNotice");
        ArrayList<View> found = new ArrayList<>();
        // The notice's link text is found by its visible words, and its clickable spans are then
        // fired in order, agreement first and privacy second.
        notice.requireView().findViewsWithText(found, "《用户协议》", View.FIND_VIEWS_WITH_TEXT);
        Spanned text = (Spanned) ((TextView) found.get(0)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(found.get(0));
        assertEquals(SmUrlConfiguration.URL_YUNZHUO_USER_AGREEMENT, shadowOf(app).getNextStartedActivity().getDataString());
        links[1].onClick(found.get(0));
        assertEquals(SmUrlConfiguration.URL_YUNZHUO_PRIVACY, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void shortcutOpensItsTabAfterTheSplashAd() throws Exception {
        switches("src/test/resources/ads-all-on");
        System.clearProperty("calendar.server.data"); // the ad positions of the project's server data
        // With ads on and the second interaction off, the desktopFortune intent must show the
        // splash ad first.
        Constants.INSTANCE.setShowSecondInteraction(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(new Intent().putExtra("type", "desktopFortune"));
        idle(50);
        MainActivity main = controller.get();
        assertTrue(waitFor(() -> shows(splash(main), "开屏广告 8002000103")));
        // Tapping the view tagged skip must remove the splashall fragment and leave the weather
        // tab showing.
        splash(main).getWindow().getDecorView().findViewWithTag("skip").performClick();
        idle(50);
        assertEquals("WeatherMainFragment", shownTab(main));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("splashall"));
    }

    @Test
    public void failedSplashAdGivesWayToItsBackup() throws Exception {
        switches("src/test/resources/ads-all-on");
        // the second splash position fails; its backup ("第二层开屏替补") does not
        System.setProperty("calendar.server.data", "src/test/resources/splash-backup");
        // position 3 asks for the weather tab, and the splash dialog must show the backup
        // position's ad.
        MainActivity main = main(new Intent().putExtra("position", "3"));
        assertTrue(waitFor(() -> shows(splash(main), "开屏广告 7000104")));
    }

    @Test
    public void idleMainScreenPlaysTheNoActionVideo() throws Exception {
        switches("src/test/resources/ads-all-on");
        System.clearProperty("calendar.server.data");
        main(null);
        // 20 s of idle main-looper time with no input must bring up the video ad dialog.
        idle(20_000);
        assertTrue(waitFor(() -> shows(ShadowDialog.getLatestDialog(), "视频广告 945000142")));
    }
}
