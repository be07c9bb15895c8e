/*
 * Collects settings in a Builder and applies them in build(). build() gives the combo adapter its
 * state row adapter and the sub adapters the listener fills. Only when a RecyclerView was given
 * does it set that view's layout manager, item animator and adapter.
 */
package com.fhs.rvlib;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link RvComboAdapter} and sets it up on a RecyclerView.
 */
public class RecyclerViewAdapterFactory {

    /**
     * Fills the list of sub adapters the combo adapter starts with.
     */
    public interface OnCreateAdaptersListener {
        /**
         * Called once per build with an empty list; the adapters added to it become the combo
         * adapter's sub adapters, in order.
         */
        void onCreateAdapters(List<MultilItemAdapter<?>> adapters);
    }

    public static class Builder {
        private final Context context;
        private RecyclerView recyclerView;
        private RecyclerView.LayoutManager layoutManager;
        private SmMultiAdaptersEmpty emptyLoadingAdapter;
        private OnCreateAdaptersListener onCreateAdaptersListener;
        /**
         * Set by closeAllAnim and applied only when a RecyclerView is attached.
         */
        private boolean closeAllAnim;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Without one, the RecyclerView keeps its layout manager or gets a vertical
         * LinearLayoutManager.
         */
        public Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /**
         * The loading / empty / error row; without one the adapter shows items only.
         */
        public Builder setEmptyLoadingAdapter(SmMultiAdaptersEmpty emptyLoadingAdapter) {
            this.emptyLoadingAdapter = emptyLoadingAdapter;
            return this;
        }

        public Builder setOnCreateAdaptersListener(OnCreateAdaptersListener listener) {
            this.onCreateAdaptersListener = listener;
            return this;
        }

        /**
         * Removes the RecyclerView's item animator.
         */
        public Builder closeAllAnim() {
            closeAllAnim = true;
            return this;
        }

        public Builder attachToRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public RvComboAdapter build() {
            RvComboAdapter adapter = new RvComboAdapter();
            // Passed even when null, in which case the combo adapter shows no state row.
            adapter.setEmptyLoadingAdapter(emptyLoadingAdapter);
            if (onCreateAdaptersListener != null) {
                List<MultilItemAdapter<?>> adapters = new ArrayList<>();
                onCreateAdaptersListener.onCreateAdapters(adapters);
                // setMultiItems skips null entries and attaches each adapter to the combo adapter.
                adapter.setMultiItems(adapters);
            }
            if (recyclerView != null) {
                // An explicit manager wins; otherwise an existing one is kept, and only a view
                // with none gets a vertical LinearLayoutManager.
                if (layoutManager != null) {
                    recyclerView.setLayoutManager(layoutManager);
                } else if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                }
                if (closeAllAnim) {
                    recyclerView.setItemAnimator(null);
                }
                // The layout manager is set before the adapter, because onAttachedToRecyclerView
                // reads it to install the full-width span lookup for grids.
                recyclerView.setAdapter(adapter);
            }
            // Returned even when no RecyclerView was given, in which case the caller must attach
            // it.
            return adapter;
        }
    }
}
