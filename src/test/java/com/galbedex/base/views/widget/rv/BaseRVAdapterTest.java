/*
 * Drives BaseRVAdapter through a RecyclerView laid out at 1080×1920. The test covers the lone
 * loading row before any data, pages appended above a footer row, the footer's retry, loading and
 * message states, and finally removing the footer and a data row. Rows is a minimal subclass that
 * binds each string into the platform's simple list item.
 */
package com.galbedex.base.views.widget.rv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRVAdapterTest {

    /**
     * Both hooks are filled in: every view type uses one layout, and binding reads getData() at
     * dataPosition.
     */
    static class Rows extends BaseRVAdapter<String> {
        @Override
        public int getItemLayoutIds(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onBindItemViewHolder(SparseArrayViewHolder holder, int dataPosition, int viewType) {
            holder.setText(android.R.id.text1, getData().get(dataPosition));
        }
    }

    @Test
    public void pagesAppendAboveTheFooter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        Rows rows = new Rows();
        // With the loading view turned on before any data, the empty adapter reports one row of
        // TYPE_LOADING_VIEW.
        rows.setShowLoadingView(true);
        rv.setAdapter(rows);

        // no page yet: one loading row
        assertEquals(1, rows.getItemCount());
        assertEquals(BaseRVAdapter.TYPE_LOADING_VIEW, rows.getItemViewType(0));

        rows.setData(Arrays.asList("a", "b"));
        // addDataList appends to the list that setData gave, so three items plus the footer make
        // four rows, and the footer sits at position 3.
        rows.addDataList(Arrays.asList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), rows.getData());
        assertEquals(4, rows.getItemCount());
        assertEquals(BaseRVAdapter.TYPE_FOOTER, rows.getItemViewType(3));
        // Rows are only bound after a measure and layout pass, so each state change below is
        // followed by layout() before any view is read.
        layout(rv);
        assertEquals("c", text(rv, 2, android.R.id.text1));
        assertEquals(activity.getString(R.string.rv_footer_loading), text(rv, 3, R.id.rv_state_text));

        // a failed page: the footer shows the error and retries on a tap
        AtomicInteger retries = new AtomicInteger();
        // STATE_RETRY with true shows the message and makes the footer take taps; the listener
        // sets the footer back to STATE_LOADING, so one tap counts as exactly one retry.
        rows.notifyLoadingViewItemViewStateChanged(BaseRVAdapter.STATE_RETRY, true,
                v -> {
                    retries.incrementAndGet();
                    rows.notifyLoadingViewItemViewStateChanged(BaseRVAdapter.STATE_LOADING);
                }, "网络错误");
        layout(rv);
        assertEquals("网络错误", text(rv, 3, R.id.rv_state_text));
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(1, retries.get());
        layout(rv);
        assertEquals(activity.getString(R.string.rv_footer_loading), text(rv, 3, R.id.rv_state_text));
        // loading is not clickable
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(1, retries.get());

        // This overload sets a plain message with taps off.
        rows.notifyLoadingViewItemViewStateChanged("暂无数据", false);
        layout(rv);
        assertEquals("暂无数据", text(rv, 3, R.id.rv_state_text));

        // Dropping the footer leaves the three data rows; remove(0) then deletes from the data
        // list itself.
        rows.unShowFooterView();
        assertEquals(3, rows.getItemCount());
        rows.remove(0);
        assertEquals(Arrays.asList("b", "c"), rows.getData());
    }

    private static void layout(RecyclerView rv) {
        // Exact specs fix the size whatever the window is, and a 1920-pixel height holds all four
        // rows so each one is bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private static String text(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // this helper must run after layout().
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
