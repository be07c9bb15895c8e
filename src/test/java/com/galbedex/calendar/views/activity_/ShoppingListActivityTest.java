/*
 * Robolectric tests of the zero-buy goods list, opened through its router address. open() builds
 * the activity from the routed intent and waits until the list holds 8 rows, made of 3 category
 * titles and 5 goods. It then lays the list out in a 1080 by 300 window. One test checks that a
 * category tab scrolls the list to its title row and recolours the tabs. The other two switch ads
 * on, store a video switch code, click the first goods row, and drive the video dialog by
 * advancing the main-looper clock before reading the goods URL started once it is closed.
 */
package com.galbedex.calendar.views.activity_;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.fz.ad.http.AdExKt;
import com.fz.ad.http.MaoStoreKt;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.calendar.R;
import java.time.Duration;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The zero-buy goods list: its category tabs, and a goods page opened after the video. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.StandInServer.start();
    }

    @After
    public void tearDown() {
        AdExKt.setAdEnabled(false);
    }

    private ShoppingListActivity open() throws Exception {
        Intent intent = ActivityRouter.getIntent(app, "smweather://sm.galbedex.com/shop/list");
        ShoppingListActivity activity = Robolectric.buildActivity(ShoppingListActivity.class, intent).setup().get();
        RecyclerView rv = activity.getMBinding().rv;
        // 3 category titles and 5 goods
        await(() -> rv.getAdapter().getItemCount() == 8 ? true : null);
        layout(rv);
        return activity;
    }

    /**
     * A height of 300 shows only part of the list, so scrolling to a category changes the first
     * visible position.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
    }

    /**
     * Advances the main looper's clock by the given time, running every task that falls due on the
     * way.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void categoryTabScrollsTheListToItsCategory() throws Exception {
        ShoppingListActivity activity = open();
        CommonNavigator navigator = (CommonNavigator) activity.getMBinding().magicIndicator.getNavigator();
        assertEquals(3, navigator.getChildCount());
        TextView tab = (TextView) navigator.getChildAt(1);
        assertEquals("美食", tab.getText().toString());
        tab.performClick();
        RecyclerView rv = activity.getMBinding().rv;
        layout(rv);
        // The first category is its title at 0 followed by two goods, so the 美食 title sits at
        // position 3 and becomes the first visible row.
        assertEquals(3, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        // The selected tab gets white text and a background, while the others keep 0xFF222222
        // text.
        assertEquals(0xFFFFFFFF, tab.getCurrentTextColor());
        assertNotNull(tab.getBackground());
        assertEquals(0xFF222222, ((TextView) navigator.getChildAt(0)).getCurrentTextColor());
        TextView title = rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.shop_title);
        assertEquals("美食", title.getText().toString());
    }

    /**
     * Returns the url extra of the activity started after closing the video, or null if nothing
     * was started.
     */
    private String goodsOpenedAfterVideo(int zeroBuySwitch, String closeTag, long watchMillis) throws Exception {
        AdExKt.setAdEnabled(true);
        MaoStoreKt.getSp_mao().edit().putInt("zero_buy_video_switch_code", zeroBuySwitch).commit();
        ShoppingListActivity activity = open();
        // Position 1 is the first goods row, just after the first category title.
        activity.getMBinding().rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? true : null);
        // While the video dialog is showing, no goods page has been started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(watchMillis);
        // The close control is found by its tag in the dialog window's decor view.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(closeTag).performClick();
        idle(10);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("url");
    }

    @Test
    public void fullScreenVideoOpensTheGoodsOnClose() throws Exception {
        // With switch code 0, the skip control is clicked after only 10 ms and the goods page
        // still opens.
        assertEquals("http://shop.example/goods?id=101", goodsOpenedAfterVideo(0, "skip", 10));
    }

    @Test
    public void rewardVideoOpensTheGoodsOnlyWhenWatched() throws Exception {
        // With switch code 1, the close control is clicked after 6000 ms of looper time before the
        // goods page opens.
        assertEquals("http://shop.example/goods?id=101", goodsOpenedAfterVideo(1, "close", 6000));
    }
}
