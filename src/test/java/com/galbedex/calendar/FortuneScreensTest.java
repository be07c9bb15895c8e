/*
 * Runs the fortune and blessing screens with native graphics at xxhdpi, saving screenshots through
 * shot and checking that key controls lie inside the 1920-pixel window. One test walks the bless
 * tab from the blessing chooser to the altar, the wish dialog and the votive dialog, then
 * recreates the activity. The other opens four fortune routes through ActivityRouter and waits for
 * each list's first row. The server starts once for the class, and FortuneService is reset after
 * each test.
 */
package com.galbedex.calendar;

import static com.galbedex.calendar.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.router.ActivityRouter;
import com.galbedex.base.views.widget.NotifyFragmentPagerAdapter;
import com.galbedex.calendar.views.MainActivity;
import com.galbedex.module.fortune.blessing.BlessingTipDialog;
import com.galbedex.module.fortune.blessing.BlessingEditDialog;
import com.galbedex.module.fortune.blessing.HuanYuanDialog;
import com.galbedex.module.fortune.views.blessing.view.BlessingDetailFragment;
import com.galbedex.module.fortune.views.blessing.view.BlessingFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.FortuneService;

/** The fortune and blessing screens as a user sees them on a 1080×1920 phone (PNGs in target/screens/). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class FortuneScreensTest {
    /**
     * The Robolectric application, used as the context for resolving route intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        FortuneService.reset();
    }

    /** Whether the view is shown with some height inside the 1920-pixel-high window. */
    private static boolean onScreen(View view) {
        // getLocationInWindow fills in x at index 0 and y at index 1.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Both the top and the bottom edge must fall between 0 and 1920, so a view cut off at the
        // bottom fails; for example, one at y 1850 with height 100 ends at 1950.
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= 1920;
    }

    /** A finger's tap at the middle of the view, through the window that holds it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The coordinates are relative to the window, the same space the root view's dispatch
        // works in; a view at y 1000 with height 100 is tapped at y 1050.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sending DOWN and UP through the root view lets normal touch dispatch pick the target, so
        // a dialog or another view lying on top receives the tap, unlike with performClick.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the handlers posted by the click run before the caller checks the result.
        idle(50);
    }

    @Test
    public void theAltarItsWishButtonAndTheVotiveOfferingsAreOnScreen() throws Exception {
        // Loads the switch set with the qifu tab so that the bless tab button can be clicked.
        switches("src/test/resources/tabs-qifu");
        System.clearProperty("calendar.server.data"); // the switches are kept; the gods come from the default data
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_bless).performClick();
        idle(50);
        BlessingFragment tab = (BlessingFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlessingFragment).findFirst().get();
        // The chooser dialog appears asynchronously, so waitFor polls the tab's child fragment
        // manager until it holds the dialog.
        assertTrue(waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("blessing_tip") != null));
        BlessingTipDialog choose = (BlessingTipDialog) tab.getChildFragmentManager().findFragmentByTag("blessing_tip");
        shot(choose.getDialog().getWindow().getDecorView(), "fortune-01-choose-blessing");
        tap(choose.getBinding().btnConfirm);
        // The pager's first page is the altar, and its name text must become the expected god once
        // the data arrives.
        BlessingDetailFragment altar = (BlessingDetailFragment) ((NotifyFragmentPagerAdapter) tab.binding.vp.getAdapter()).getFragments().get(0);
        assertTrue(waitFor(() -> "药师佛".contentEquals(altar.binding.textItem1.getText())));
        shot(main, "fortune-02-altar");
        // The screenshot is taken a second time because the pager lays out its page only on the
        // second pass, as the inline comment notes.
        shot(main, "fortune-02-altar"); // the pager lays out its page on the second pass
        assertTrue(onScreen(altar.binding.btnAction));
        assertTrue(onScreen(altar.binding.textItem2)); // the wish text
        tap(altar.binding.btnAction);
        assertNotNull("许愿 opens the wish dialog", altar.getChildFragmentManager().findFragmentByTag("blessing_edit"));
        ((DialogFragment) altar.getChildFragmentManager().findFragmentByTag("blessing_edit")).dismiss();

        for (int i = 0; i < 3; i++) tap(altar.binding.ivItem2); // incense: 20 merit each
        // After the third offering, the votive dialog must open by itself.
        assertTrue(waitFor(() -> altar.getChildFragmentManager().findFragmentByTag("huan_yuan") != null));
        HuanYuanDialog vow = (HuanYuanDialog) altar.getChildFragmentManager().findFragmentByTag("huan_yuan");
        shot(vow.getDialog().getWindow().getDecorView(), "fortune-03-votive");
        assertTrue(onScreen(vow.getBinding().btnFirst));
        assertTrue(onScreen(vow.getBinding().btnFourth));
        // with both dialogs open the system makes the screen again: the dialogs, having no callback, close
        tap(altar.binding.btnAction);
        controller.recreate();
        idle(50);
        // The edit dialog sits two child levels down, under the tab and then the altar, so the
        // stream goes down through the child managers; fragments not added are skipped because
        // their child manager cannot be used.
        assertTrue(waitFor(() -> controller.get().getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.isAdded() ? f.getChildFragmentManager().getFragments().stream() : java.util.stream.Stream.empty())
                .flatMap(f -> f.isAdded() ? f.getChildFragmentManager().getFragments().stream() : java.util.stream.Stream.empty())
                .noneMatch(f -> f instanceof BlessingEditDialog)));
        // The controller is driven through to destroy so that this activity does not outlive the
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void theFortuneAndYearPagesShowTheirRows() throws Exception {
        String[] routes = {"main/fortune", "animal/year", "animal/year/detail", "new/year/Fortune"};
        for (String route : routes) {
            Intent intent = ActivityRouter.getIntent(app, "smweather://sm.galbedex.com/" + route);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent).setup().visible();
            Activity activity = controller.get();
            RecyclerView rows = activity.findViewById(R.id.rv);
            String name = "fortune-page-" + route.replace('/', '-');
            // A screenshot is taken on every poll; a failed shot is rethrown as AssertionError
            // because the lambda cannot throw checked exceptions.
            assertTrue(route, waitFor(() -> {
                try {
                    shot(activity, name);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return rows.getChildCount() > 0;
            }));
            // One more screenshot records the page after its rows appear.
            shot(activity, name);
            assertTrue(route, onScreen(rows.getChildAt(0)));
            controller.pause().stop().destroy();
        }
    }
}
