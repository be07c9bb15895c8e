/*
 * Exercises an RvComboAdapter built by RecyclerViewAdapterFactory.Builder, which joins two
 * MultilItemAdapter sections with an SmMultiAdaptersEmpty state row. The single test moves the
 * loading state through several steps: loading with no data, items while loading, an error footer,
 * a no-more footer, back to loading, and finally no data. At each step it checks item counts, view
 * types and what the bound rows show. Row contents are read only after layout() sizes and lays out
 * the RecyclerView, because findViewHolderForAdapterPosition finds holders only for positions that
 * have been laid out.
 */
package com.fhs.rvlib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fhs.rv_lib.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RvComboAdapterTest {

    /** Rows inflated by the combo adapter from a layout id. */
    static class TextAdapter extends MultilItemAdapter<String> {
        @Override
        public int getItemLayoutIds(int viewType) {
            // The platform's simple list layout has a text1 view, which onBindViewHolder fills and
            // the test reads back.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public int getItemViewType(int position) {
            // Different type ids, 11 here and 12 in NumberAdapter, let the test tell the two
            // sections apart through adapter.getItemViewType.
            return 11;
        }

        @Override
        public void onBindViewHolder(RvComboAdapter.ViewHolder holder, int position) {
            holder.setText(android.R.id.text1, getData().get(position));
        }
    }

    /** Rows whose holders the adapter makes itself. */
    static class NumberAdapter extends MultilItemAdapter<Integer> {
        @Override
        public int getItemLayoutIds(int viewType) {
            // No layout id is given, because getItemMatchType returns MATCH_TYPE_HOLDER and the
            // holder comes from onCreateViewHolder below.
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 12;
        }

        @Override
        public int getItemMatchType() {
            return MATCH_TYPE_HOLDER;
        }

        @Override
        public RvComboAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item view is a bare TextView, so the test casts itemView directly instead of
            // looking up a child id.
            return new RvComboAdapter.ViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RvComboAdapter.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("#" + getData().get(position));
        }
    }

    @Test
    public void twoAdaptersWithLoadingStateRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        activity.setContentView(rv);
        AtomicInteger retries = new AtomicInteger();
        // The listener counts retries passed on by the state row; the asserts below show that
        // error and no-data rows retry but no-more does not.
        SmMultiAdaptersEmpty empty = new SmMultiAdaptersEmpty(activity);
        empty.setRetryListener(v -> retries.incrementAndGet());
        TextAdapter texts = new TextAdapter();
        NumberAdapter numbers = new NumberAdapter();
        RvComboAdapter adapter = new RecyclerViewAdapterFactory.Builder(activity)
                .setEmptyLoadingAdapter(empty)
                .setOnCreateAdaptersListener(list -> {
                    // Sections keep the order they are added in, so texts take positions 0 and 1
                    // and numbers take positions 2 to 4.
                    list.add(texts);
                    list.add(numbers);
                })
                .closeAllAnim()
                .attachToRecyclerView(rv)
                .build();

        // nothing loaded yet: the loading row fills the list
        assertEquals(1, adapter.getItemCount());
        assertEquals(RvComboAdapter.TYPE_LOADING_STATE, adapter.getItemViewType(0));
        layout(rv);
        assertEquals(activity.getString(R.string.rv_footer_loading), stateText(rv, 0));
        // With no data, the lone loading row has a MATCH_PARENT height and fills the list.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row(rv, 0).getLayoutParams().height);

        texts.addDataList(Arrays.asList("a", "b"));
        numbers.addDataList(Arrays.asList(1, 2, 3));
        // while loading, items show without a footer
        assertEquals(5, adapter.getItemCount());
        // Position 1 is the second text and position 2 the first number, so the view type changes
        // from 11 to 12 between them.
        assertEquals(11, adapter.getItemViewType(1));
        assertEquals(12, adapter.getItemViewType(2));
        layout(rv);
        assertEquals("b", ((TextView) row(rv, 1).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("#1", ((TextView) row(rv, 2)).getText().toString());

        // an error shows as a footer that retries on a tap
        adapter.notifyLoadingStateChanged(RvComboAdapter.STATE_ERROR);
        // An error adds a footer after the five items, 5 + 1 = 6, which places the footer at
        // position 5.
        assertEquals(6, adapter.getItemCount());
        layout(rv);
        assertEquals(activity.getString(R.string.rv_footer_again), stateText(rv, 5));
        row(rv, 5).performClick();
        assertEquals(1, retries.get());

        // "no more" with its own message does not retry
        adapter.notifyLoadingStateChanged("到底了", RvComboAdapter.STATE_NO_MORE);
        layout(rv);
        // A message passed with STATE_NO_MORE replaces the footer's default text.
        assertEquals("到底了", stateText(rv, 5));
        row(rv, 5).performClick();
        assertEquals(1, retries.get());

        adapter.notifyLoadingStateChanged(RvComboAdapter.STATE_LOADING);
        // Going back to loading removes the footer, and the count drops to the five items again.
        assertEquals(5, adapter.getItemCount());

        texts.clearData();
        numbers.clearData();
        adapter.notifyLoadingStateChanged(RvComboAdapter.STATE_NO_DATA);
        // With both sections cleared and STATE_NO_DATA set, only the state row is left at position
        // 0; tapping it retries, so the count goes from 1 to 2.
        assertEquals(1, adapter.getItemCount());
        layout(rv);
        assertEquals(activity.getString(R.string.rv_footer_no_data), stateText(rv, 0));
        row(rv, 0).performClick();
        assertEquals(2, retries.get());
    }

    private static void layout(RecyclerView rv) {
        // Exact 1080 by 1920 specs give the RecyclerView a real size, so it lays out enough rows
        // to cover all six positions.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView rv, int position) {
        // This throws if the position has no bound holder, so callers must lay out first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String stateText(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.rv_state_text)).getText().toString();
    }
}
