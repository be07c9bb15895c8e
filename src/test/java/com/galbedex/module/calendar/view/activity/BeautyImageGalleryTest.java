/*
 * Opens the beauty-image list through its router link, waits for a first page of two categories,
 * loads one more with loadMore, and lays the list out so the first row's views exist. That row
 * must show its title and a picture count of 3. Clicking it starts the detail activity, which is
 * then built from that same intent. The detail page shows 1/3 once loaded and 3/3 after the pager
 * moves to its last picture.
 */
package com.galbedex.module.calendar.view.activity;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.galbedex.base.router.ActivityRouter;
import com.galbedex.module.calendar.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The beauty-image gallery: its categories page by page, and the pictures of one category. */
@RunWith(RobolectricTestRunner.class)
public class BeautyImageGalleryTest {

    @Test
    public void galleryPagesCategoriesAndDetailShowsTheCategorysPictures() throws Exception {
        server.StandInServer.start();
        Intent intent = ActivityRouter.getIntent(RuntimeEnvironment.getApplication(), "smweather://sm.galbedex.com/beauty/list");
        BeautyImageListActivity list = Robolectric.buildActivity(BeautyImageListActivity.class, intent).setup().get();
        RecyclerView rv = list.getRvView();
        // The ternary returns null until the adapter holds two items, so await keeps polling; the
        // same pattern waits for the third item after loadMore.
        await(() -> rv.getAdapter().getItemCount() == 2 ? true : null);
        list.loadMore();
        await(() -> rv.getAdapter().getItemCount() == 3 ? true : null);
        // RecyclerView binds no view holders until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition(0) would return null; the raw 0 height spec is
        // UNSPECIFIED.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 5000);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("雪后故宫", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("3", ((TextView) first.findViewById(R.id.image_num)).getText().toString());
        first.performClick();

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(BeautyImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        BeautyImageDetailActivity page = Robolectric.buildActivity(BeautyImageDetailActivity.class, detail).setup().get();
        TextView index = page.findViewById(R.id.tv_index);
        await(() -> "1/3".equals(index.getText().toString()) ? true : null);
        ViewPager vp = page.findViewById(R.id.vp);
        // The index label counts from 1, so pager item 2 of three reads 3/3; the check does not
        // wait, so the label must change within setCurrentItem.
        vp.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
    }
}
