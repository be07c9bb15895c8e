/*
 * Adds the exit-page ad fragment to a plain FragmentActivity after starting the local server and
 * initialising SmApplication. The test waits for an ad view to fill the container, then taps
 * cancel and expects the host activity to finish.
 */
package com.galbedex.base.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import com.galbedex.base.R;
import com.galbedex.base.SmApplication;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionExpressAdFragmentTest {

    @Test
    public void theExitPageInflatesThroughTheMapperAndCancelClosesTheScreen() throws Exception {
        server.StandInServer.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SmApplication.init(activity);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, InteractionExpressAdFragment.Companion.getInstance()).commitNow();
        // Each round sleeps 20 ms of real time for background work and then runs 100 ms of
        // main-looper time, which gives about 2 s of looper time over the 20 rounds.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ViewGroup container = activity.findViewById(R.id.container);
        // A single child means exactly one ad view was placed in the container.
        assertEquals(1, container.getChildCount());

        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
