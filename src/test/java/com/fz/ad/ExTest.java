/*
 * Checks three helpers under Robolectric. The first is the click throttle of ExKt.onSingleClick.
 * The second is ExKt.isValidContextForGlide, with loadRoundRect skipping a destroyed screen. The
 * third is that a BaseDialogFragment still shows after its activity has saved state, with
 * Constants.isShowDialog following the dialog.
 */
package com.fz.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.fz.ad.dialog.BaseDialogFragment;
import com.fz.ad.internal.Constants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ExTest {

    /**
     * An empty subclass gives the test a concrete BaseDialogFragment to show.
     */
    public static class Notice extends BaseDialogFragment {
    }

    @Test
    public void singleClickTakesOneTapPerHalfSecond() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = new View(activity);
        // The count is held in an array so that the lambda can change it.
        int[] taps = {0};
        ExKt.onSingleClick(view, () -> {
            taps[0]++;
            return Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        assertEquals(1, taps[0]);
        // A 600 ms sleep goes past the half-second window, so the third tap counts and the total
        // becomes 2.
        Thread.sleep(600);
        view.performClick();
        assertEquals(2, taps[0]);
    }

    @Test
    public void imagesAreNotLoadedIntoScreensThatAreGone() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        assertTrue(ExKt.isValidContextForGlide(activity));
        ImageView image = new ImageView(activity);
        controller.pause().stop().destroy();
        // Once the activity is destroyed, the context is no longer valid, so the load below leaves
        // the ImageView without a drawable.
        assertFalse(ExKt.isValidContextForGlide(activity));
        ExKt.loadRoundRect(image, "https://img.example/a.png", 8);
        assertNull(image.getDrawable());
    }

    @Test
    public void dialogShowsEvenAfterTheScreenSavedItsState() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Pausing and then saving instance state puts the fragment manager into its saved state,
        // where a plain commit is refused.
        controller.pause().saveInstanceState(new Bundle());
        Notice notice = new Notice();
        notice.show(controller.get().getSupportFragmentManager(), "notice");
        // Idling the main looper runs the pending fragment transaction, so the dialog is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(notice.isAdded());
        assertTrue(Constants.INSTANCE.isShowDialog());
        notice.dismissAllowingStateLoss();
        // Dismissing clears the shared show flag again.
        assertFalse(Constants.INSTANCE.isShowDialog());
    }
}
