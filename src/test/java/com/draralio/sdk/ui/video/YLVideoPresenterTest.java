package com.draralio.sdk.ui.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.draralio.sdk.common.util.MemoryCache;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.ui.cp.CpDetailActivity;
import com.draralio.sdk.ui.little.YLLittleVideoFragment;
import com.galbedex.base.views.yilanyun.YLYLittleVideoActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YLVideoPresenterTest {

    @Before
    public void setUp() throws Exception {
        server.StandInServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailPageLoadsItsVideoAndTakesLikesAndFollows() throws Exception {
        MediaInfo media = new MediaInfo();
        media.setVideo_id("yl1001");
        media.setLike_num(25);
        Bundle args = new Bundle();
        args.putSerializable("data", media);
        YLVideoFragment page = new YLVideoFragment();
        page.setArguments(args);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.rootLayout;

        // detail and related list from the SDK server
        await(() -> "山野日记".equals(text(root, R.id.ui_video_cp_h)));
        RecyclerView relate = (RecyclerView) ((ViewGroup) root).getChildAt(((ViewGroup) root).getChildCount() - 2);
        await(() -> relate.getAdapter().getItemCount() == 2);
        assertEquals("+ 关注", text(root, R.id.bt_video_follow));

        // a like counts at once and a second tap takes it back (nobody is logged in to the SDK)
        root.findViewById(R.id.layout_praise).performClick();
        assertEquals("赞 26", text(root, R.id.layout_praise));
        root.findViewById(R.id.layout_praise).performClick();
        assertEquals("赞 25", text(root, R.id.layout_praise));

        root.findViewById(R.id.bt_video_follow).performClick();
        assertEquals("已关注", text(root, R.id.bt_video_follow));
        assertTrue(MemoryCache.getInstance().isFollowd("cp77"));

        root.findViewById(R.id.ui_video_cp_h).performClick();
        Intent cp = shadowOf(host).getNextStartedActivity();
        assertEquals(CpDetailActivity.class.getName(), cp.getComponent().getClassName());
    }

    @Test
    public void littleVideoPageShowsTheSdkFeedAndGoesBack() throws Exception {
        YLYLittleVideoActivity activity = Robolectric.setupActivity(YLYLittleVideoActivity.class);
        Fragment feed = activity.getSupportFragmentManager().findFragmentById(com.galbedex.base.R.id.container);
        assertTrue(feed instanceof YLLittleVideoFragment);
        RecyclerView list = (RecyclerView) ((ViewGroup) feed.getView()).getChildAt(0);
        await(() -> list.getAdapter().getItemCount() == 3);

        activity.findViewById(com.galbedex.base.R.id.image_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
