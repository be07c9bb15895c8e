package com.galbedex.module.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.galbedex.base.SmApplication;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import com.galbedex.module.video.view.ShortVideoMainActivity;
import com.galbedex.module.video.view.ShortVideoMainListFragment;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /**
     * Each test needs the server running and both the application and the module clients
     * initialised before any page is built.
     */
    @Before
    public void setUp() throws Exception {
        server.StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SmApplication.init(app);
        ModuleClientManager.init(app);
    }

    /**
     * Polls up to 250 times. Each round sleeps 20 ms of real time, so network threads can
     * progress, and then advances the main looper by 20 ms, so their callbacks are delivered. That
     * gives about five seconds in total. The final assert fails the test if the condition never
     * became true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Finds a pager page by the "android:switcher:<pagerId>:<position>" tag that
     * FragmentPagerAdapter gives its fragments. It returns null until that fragment exists and has
     * a view, so callers can poll it safely.
     */
    static RecyclerView pageList(ShortVideoMainActivity player, int page) {
        ViewPager pager = player.findViewById(R.id.short_video_main_container);
        Fragment fragment = player.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.short_video_rv);
    }

    /**
     * A selected tab is both bold and exactly 16sp. 16 is turned into pixels with scaledDensity,
     * and the float comparison is exact.
     */
    static boolean bold(ShortVideoMainActivity player, int tabId) {
        TextView tab = player.findViewById(tabId);
        return tab.getTypeface().getStyle() == Typeface.BOLD
                && tab.getTextSize() == 16 * player.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void gridFromTheServerOpensThePlayerWithItsThreeTabs() throws Exception {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        ShortVideoMainListFragment grid = (ShortVideoMainListFragment) ShortVideoMainListFragment.Companion.newInstance(0, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        // A raw cast, so the adapter can be used with SparseArrayViewHolder for createViewHolder
        // and bindViewHolder below.
        RecyclerView.Adapter<SparseArrayViewHolder> adapter = (RecyclerView.Adapter) grid.getRecyclerView().getAdapter();
        await(() -> adapter.getItemCount() == 4);
        // a next page that fails is asked for again by a later scroll
        RecyclerView list = grid.getRecyclerView();
        // The list is shrunk to 100 px so that the four loaded items overflow it and scrolling can
        // trigger a next-page load.
        list.getLayoutParams().height = 100;
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        String address = System.getProperty(RetrofitManager.SERVER);
        System.setProperty(RetrofitManager.SERVER, "http://127.0.0.1:1/");
        list.scrollBy(0, 10);
        System.setProperty(RetrofitManager.SERVER, address);
        // Scrolling up and back down on each poll keeps asking for the next page until the retry
        // succeeds.
        await(() -> {
            list.scrollBy(0, -10);
            list.scrollBy(0, 10);
            return adapter.getItemCount() == 5; // the second page holds one video
        });

        // cover ratios: tall 720x1280 -> 10:17, the second item always 3:2, wide -> 5:4, no size -> 9:16
        String[] ratios = {"10:17", "3:2", "5:4", "9:16"};
        // first keeps the holder for position 0, which is used for the title, like-count and tap
        // checks after the loop.
        SparseArrayViewHolder first = null;
        for (int i = 0; i < 4; i++) {
            // Holders are created and bound by hand, so each of the four positions can be checked
            // whether or not it is on screen.
            SparseArrayViewHolder holder = adapter.createViewHolder(grid.getRecyclerView(), adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals(ratios[i], ((ConstraintLayout.LayoutParams) holder.getView(R.id.main_video_card).getLayoutParams()).dimensionRatio);
            first = i == 0 ? holder : first;
        }
        assertEquals("冬至吃饺子，北方南方大不同", ((TextView) first.getView(R.id.main_video_list_name)).getText().toString());
        assertEquals("128", ((TextView) first.getView(R.id.main_video_list_zan)).getText().toString());

        // a tap loads the play library, then routes to the player with the tapped video
        first.itemView.performClick();
        // The play library loads asynchronously, so the route is awaited before the started intent
        // is read.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent route = shadowOf(host).getNextStartedActivity();
        assertEquals(ShortVideoMainActivity.class.getName(), route.getComponent().getClassName());
        // The tapped video travels as JSON in the "video_list_data" extra; id 9001 identifies it.
        assertTrue(route.getStringExtra("video_list_data").contains("\"id\":9001"));

        ShortVideoMainActivity player = Robolectric.buildActivity(ShortVideoMainActivity.class, route).setup().get();
        ViewPager pager = player.findViewById(R.id.short_video_main_container);
        // The player has three tab pages and, with no type in the route, starts on page 0.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // page 0 plays the tapped video: the player's first frame hides the cover
        await(() -> pageList(player, 0) != null && pageList(player, 0).findViewHolderForAdapterPosition(0) != null
                && pageList(player, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.short_video_rv_cover).getVisibility() == View.GONE);
        // Page 0 lists only the tapped video, not the whole grid.
        assertEquals(1, pageList(player, 0).getAdapter().getItemCount());

        // The third tab selects pager index 2. Only that tab is then bold at 16sp, and the first
        // tab no longer is.
        player.findViewById(R.id.short_video_main_tab_3).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bold(player, R.id.short_video_main_tab_3));
        assertFalse(bold(player, R.id.short_video_main_tab_1));
        // Page 2 fetches a list of its own, with four items.
        await(() -> pageList(player, 2) != null && pageList(player, 2).getAdapter().getItemCount() == 4);
    }

    @Test
    public void theRoutesTypeParameterPicksThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // route parameters arrive as strings: type 1 is page 1, type 0 (any other) page 2, none page 0
        String[][] cases = {{"1", "1"}, {"0", "2"}, {"x", "0"}};
        for (String[] c : cases) {
            // startActivity returns true when the route matches. Its parameter map carries
            // video_view_type as a string.
            assertTrue(ActivityRouter.startActivity(app, "smweather://video/single/list",
                    Collections.singletonMap("video_view_type", c[0])));
            Intent intent = shadowOf(app).getNextStartedActivity();
            ShortVideoMainActivity player = Robolectric.buildActivity(ShortVideoMainActivity.class, intent).setup().get();
            // The pager's adapter is awaited, because the current item is only meaningful once the
            // adapter is set.
            await(() -> ((ViewPager) player.findViewById(R.id.short_video_main_container)).getAdapter() != null);
            assertEquals(Integer.parseInt(c[1]), ((ViewPager) player.findViewById(R.id.short_video_main_container)).getCurrentItem());
        }
    }
}
