/*
 * Checks when AutoLoadMoreScrollListener calls loadMoreData on a 600-pixel-high list of 40 rows.
 * It must not fire after a short scroll, must fire once on reaching the end, must not fire again
 * while a request is open, must fire again after a LiveData value ends the request, and must not
 * fire once all data is marked loaded. The anonymous subclass counts its calls in loads.
 */
package com.galbedex.base.views.widget.simplelistener;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.views.widget.rv.BaseRVAdapter;
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoLoadMoreScrollListenerTest {

    @Test
    public void asksForTheNextPageNearTheEndOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        BaseRVAdapter<String> rows = new BaseRVAdapter<String>() {
            @Override
            public int getItemLayoutIds(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void onBindItemViewHolder(SparseArrayViewHolder holder, int dataPosition, int viewType) {
                holder.setText(android.R.id.text1, getData().get(dataPosition));
            }
        };
        List<String> page = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            page.add("row " + i);
        }
        rows.setData(page);
        rv.setAdapter(rows);
        // A one-element array lets the anonymous listener change the count, because inner classes
        // can only capture effectively final locals.
        int[] loads = {0};
        AutoLoadMoreScrollListener listener = new AutoLoadMoreScrollListener(activity) {
            @Override
            public void loadMoreData() {
                loads[0]++;
            }
        };
        rv.addOnScrollListener(listener);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // At 600 pixels only part of the 40 rows fits, which leaves room to scroll toward the end.
        rv.layout(0, 0, 1080, 600);

        // Scrolling down 100 pixels still leaves most rows below the view, so no request is made.
        rv.scrollBy(0, 100);
        assertEquals("far from the end", 0, loads[0]);

        rv.scrollToPosition(0);
        // The oversized scroll stops at the last row, and that triggers exactly one load.
        rv.scrollBy(0, 100000);
        assertEquals(1, loads[0]);
        // Scrolling up and back down reaches the end again; while the first request is still open,
        // nothing more is asked for.
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        assertEquals("one request at a time", 1, loads[0]);

        // the page's LiveData value ends the request
        MutableLiveData<String> result = new MutableLiveData<>();
        // Once the listener observes this LiveData, setting a value ends the open request, so the
        // next pass over the end loads again.
        listener.setLiveData(result);
        result.setValue("page 2");
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        assertEquals(2, loads[0]);

        // Loading is cleared and the data is marked as fully loaded; the count must stay at 2
        // after one more pass over the end.
        listener.setLoadingData(false);
        listener.setDataHasBeanLoadOver(true);
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        assertEquals("all pages loaded", 2, loads[0]);
    }
}
