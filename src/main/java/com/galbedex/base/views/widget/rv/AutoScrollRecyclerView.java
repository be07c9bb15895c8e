/*
 * Runs an auto-scroll loop on the view's message queue: start posts the step runnable, and each
 * run moves the window of visible rows on by one and posts itself again. Three fields make up the
 * loop state: visibleRows, the current top row and the running flag. A run checks the flag first,
 * so stop and detach end the loop even if a callback is already posted. The nested Adapter binds
 * one item type for each row.
 */
package com.galbedex.base.views.widget.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list that, once {@link #start()}ed and while it holds more rows than it shows, moves
 * on by one row every {@link #INTERVAL} ms and starts over after the last.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    /**
     * The delay in milliseconds before the first step and between later steps.
     */
    public static final long INTERVAL = 3000L;
    /**
     * Never below 1; setVisibleRows clamps the value.
     */
    private int visibleRows = 1;
    /**
     * Index of the top row in the visible window.
     */
    private int current;
    /**
     * Checked at the start of each step, so a callback that was posted before stop does nothing.
     */
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = getAdapter();
            // Returns without reposting, which ends the loop until start is called again.
            if (!running || adapter == null) {
                return;
            }
            int count = adapter.getItemCount();
            if (count > visibleRows) {
                // Example with count 5 and visibleRows 2: current goes 0, 1, 2, 3; at 3, 3 + 2 >=
                // 5, so it wraps to 0.
                current = current + visibleRows >= count ? 0 : current + 1;
                if (current == 0) {
                    // Jumps back to the top without animation.
                    scrollToPosition(0);
                } else {
                    // Scrolls so that the bottom row of the new window comes into view; for
                    // example, current 1 with two visible rows scrolls to position 2.
                    smoothScrollToPosition(current + visibleRows - 1);
                }
            }
            // Reposted even when there are too few items, so scrolling begins by itself once the
            // data grows.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A vertical list by default.
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** How many rows the list shows at once; it scrolls only when it holds more. */
    public void setVisibleRows(int rows) {
        // A value of 0 or a negative number becomes 1.
        visibleRows = Math.max(rows, 1);
    }

    public int getCurrentRow() {
        return current;
    }

    public void start() {
        // Stopping first keeps repeated start calls from posting a second copy of the step;
        // current is not reset.
        stop();
        running = true;
        postDelayed(step, INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending callback when the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Rows of one layout, each bound with its item.
     */
    public abstract static class Adapter<T> extends RecyclerView.Adapter<SparseArrayViewHolder> {
        private final List<T> data = new ArrayList<>();

        protected abstract int getItemLayoutIds(int viewType);

        protected abstract void onBindView(SparseArrayViewHolder holder, int position, T data);

        public void setData(@Nullable List<T> list) {
            // The copy is taken before clear(), so passing in the list returned by getData() does
            // not end in an empty list.
            List<T> items = list == null ? null : new ArrayList<>(list);
            data.clear();
            if (items != null) {
                data.addAll(items);
            }
            // The whole list is redrawn; item positions are not tracked across calls.
            notifyDataSetChanged();
        }

        public List<T> getData() {
            return data;
        }

        @NonNull
        @Override
        public SparseArrayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // One layout for each view type, taken from the subclass.
            return new SparseArrayViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(getItemLayoutIds(viewType), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SparseArrayViewHolder holder, int position) {
            onBindView(holder, position, data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
