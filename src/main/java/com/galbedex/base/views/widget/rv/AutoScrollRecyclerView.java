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
 * A vertical ticker: rows of an {@link Adapter} one under the other, moved up one row every
 * {@link #INTERVAL_MS} while the list is shown and has more than one item, round and round.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    public static final long INTERVAL_MS = 3000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            LayoutManager manager = getLayoutManager();
            if (manager instanceof LinearLayoutManager && canAutoScroll()) {
                int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                smoothScrollToPosition(first + 1);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    private boolean canAutoScroll() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        return adapter instanceof Adapter && ((Adapter<?>) adapter).getData().size() > 1;
    }

    /** Starts moving (again); it also starts by itself when the list is shown. */
    public void start() {
        stop();
        postDelayed(next, INTERVAL_MS);
    }

    public void stop() {
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * The ticker's rows: with more than one item the list never ends, position p showing item
     * p modulo the count.
     */
    public abstract static class Adapter<T> extends RecyclerView.Adapter<SparseArrayViewHolder> {
        private final List<T> data = new ArrayList<>();

        protected abstract int getItemLayoutIds(int viewType);

        protected abstract void onBindView(SparseArrayViewHolder holder, int position, T data);

        public List<T> getData() {
            return data;
        }

        /** Replaces the items; null clears them. */
        public void setData(List<T> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size() > 1 ? Integer.MAX_VALUE : data.size();
        }

        @NonNull
        @Override
        public SparseArrayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SparseArrayViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(getItemLayoutIds(viewType), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SparseArrayViewHolder holder, int position) {
            int index = position % data.size();
            onBindView(holder, index, data.get(index));
        }
    }
}
