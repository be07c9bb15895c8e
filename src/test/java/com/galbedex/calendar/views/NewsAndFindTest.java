/*
 * Robolectric tests drive the news screen, the discover fragment and the pop banner dialog on the
 * main looper. Each test polls with await until data has arrived, then asserts on views, on
 * started activities and on saved preferences. setUp starts StandInServer and initialises the
 * app-wide managers against the Robolectric application before each test. tearDown turns ads off
 * again so that ads switched on in one test do not carry into the next. Lists are measured and
 * laid out by hand at 1080 wide so their view holders exist before a row is clicked or read.
 */
package com.galbedex.calendar.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.galbedex.base.SmApplication;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.common.webview.WebViewActivity;
import com.galbedex.calendar.R;
import com.galbedex.calendar.views.dialog.PopBannerDialog;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.galbedex.lib.db.entity.MainInfoJson;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The news tabs and list, the discover page and the top pop banner. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndFindTest {

    @Before
    public void setUp() throws Exception {
        server.StandInServer.start();
        // Every manager is bound to the same Robolectric application, and all of them are ready
        // before any activity is built in a test.
        SmApplication.init(RuntimeEnvironment.getApplication());
        com.fz.ad.utils.AppUtils.init(RuntimeEnvironment.getApplication());
        CacheProviderManager.init(RuntimeEnvironment.getApplication());
        ModuleClientManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        com.fz.ad.http.AdExKt.setAdEnabled(false);
    }

    /**
     * Polls up to 300 times, sleeping 20 ms between reads, so it waits about 6 seconds plus looper
     * work. Each round first runs the pending main-looper tasks, then returns the first non-null
     * value; it fails with "timed out" if none comes. Callers turn a condition into a value by
     * returning true or null.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void newsTabsListPagesWithAdSlotsAndOpensAnItem() throws Exception {
        ActivityController<InformationActivity> controller = Robolectric.buildActivity(InformationActivity.class).setup();
        InformationActivity activity = controller.get();
        ViewPager vp = activity.findViewById(R.id.vp);
        // The pager has no adapter until the tabs are loaded; the test waits for one with two
        // pages.
        await(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2 ? true : null);
        activity.selectTab(1);
        // The tab change is posted to the main looper, so it must run before the current item is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, vp.getCurrentItem());
        activity.selectTab(0);
        ShadowLooper.idleMainLooper();
        // After switching back to tab 0, the first fragment in the manager is taken as the news
        // list of that tab.
        MainInformationListFragment list = (MainInformationListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // 7 items from the server, an ad placeholder after every three: 3 and 7
        await(() -> list.getItemAdapter().isInitialized() && list.getItemAdapter().getValue().getData().size() == 9 ? true : null);
        java.util.List<MainInfoJson> data = list.getItemAdapter().getValue().getData();
        // Ad slots carry an empty ad string while news rows carry null, which is how the two kinds
        // of row are told apart.
        assertEquals("", data.get(3).getAd());
        assertEquals("", data.get(7).getAd());
        assertNull(data.get(0).getAd());
        RecyclerView rv = list.getRvView();
        // Until it is measured and laid out, the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("article?id=101"));
    }

    @Test
    public void withAdsOnTheAdSlotsShowTheFeedAdsOfTheNewsPosition() throws Exception {
        com.jaldalin.lib.oceanengine.TTADTest.adsOn();
        System.clearProperty("calendar.server.data");
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // Waits until the fragment manager holds any fragment, then takes the first one as the
        // news list.
        MainInformationListFragment list = await(() -> activity.getSupportFragmentManager().getFragments().isEmpty()
                ? null : (MainInformationListFragment) activity.getSupportFragmentManager().getFragments().get(0));
        RecyclerView rv = list.getRvView();
        for (int slot : new int[]{3, 7}) {
            // The list is laid out again on every poll because the feed ad view fills the row's
            // container some time after the row is bound. The text is read from the first child of
            // the container's first child.
            String ad = await(() -> {
                rv.measure(0, 0);
                rv.layout(0, 0, 1080, 5000);
                RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(slot);
                android.view.ViewGroup container = row == null ? null : row.itemView.findViewById(R.id.container);
                return container == null || container.getChildCount() == 0 ? null
                        : ((TextView) ((android.view.ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString();
            });
            // Only the prefix is compared; whatever follows the # is left unchecked.
            assertTrue(ad, ad.startsWith("广告 945000120 #"));
        }
    }

    @Test
    public void discoverPageShowsBannerToolsAndItemsAndOpensAnItem() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        MainFindTopFragment fragment = new MainFindTopFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.requireView().findViewById(R.id.rv);
        // banner, tools, 2 items
        await(() -> rv.getAdapter().getItemCount() == 4 ? true : null);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        // Positions 0 and 1 hold the banner and the tools, so position 2 is the first item.
        TextView title = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTitle);
        assertEquals("周公解梦", title.getText().toString());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://dream.example/zgjm", next.getStringExtra("url"));
    }

    @Test
    public void popBannerAlternatesFortuneAndZeroBuy() {
        // Preferences are initialised before the scene is read; a fresh store gives scene 0.
        FzCalendarPrefUtils.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        assertEquals(0, FzCalendarPrefUtils.INSTANCE.getPopBannerScene());
        PopBannerDialog dialog = PopBannerDialog.Companion.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "pop");
        ShadowLooper.idleMainLooper();
        TextView title = dialog.requireView().findViewById(R.id.tv_home_cyd_title);
        assertFalse(title.getText().toString().isEmpty());
        // Clicking the root stores the next scene, moving the value from 0 to 1.
        dialog.requireView().findViewById(R.id.v_root).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, FzCalendarPrefUtils.INSTANCE.getPopBannerScene());
    }
}
