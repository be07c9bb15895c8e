package com.galbedex.base.views.widget.simplelistener;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when a forward scroll brings the end of the list into view. One request
 * at a time: the flag set before {@link #loadMoreData()} is cleared by
 * {@link #setLoadingData(boolean)} or by the next value of the LiveData set with
 * {@link #setLiveData(LiveData)}. Nothing more is asked once the data is marked as loaded over.
 */
public abstract class AutoLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The next page is asked for when the last visible row is this close to the end.
     */
    private static final int PRELOAD_ROWS = 2;

    private final Activity activity;
    private final Fragment fragment;
    private boolean loadingData;
    private boolean dataHasBeanLoadOver;
    private LiveData<?> liveData;
    private final Observer<Object> dataObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object value) {
            loadingData = false;
        }
    };

    public AutoLoadMoreScrollListener(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public AutoLoadMoreScrollListener(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public abstract void loadMoreData();

    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
    }

    public void setDataHasBeanLoadOver(boolean dataHasBeanLoadOver) {
        this.dataHasBeanLoadOver = dataHasBeanLoadOver;
    }

    /**
     * Each value of this LiveData ends the running request. Replaces the LiveData set before.
     */
    public void setLiveData(LiveData<?> liveData) {
        if (this.liveData == liveData) {
            return;
        }
        if (this.liveData != null) {
            this.liveData.removeObserver(dataObserver);
        }
        this.liveData = liveData;
        if (liveData == null) {
            return;
        }
        LifecycleOwner owner = fragment != null ? fragment
                : activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        if (owner != null) {
            liveData.observe(owner, dataObserver);
        } else {
            liveData.observeForever(dataObserver);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // dx = dy = 0 comes from layout passes, negative values from scrolling back.
        if (dx <= 0 && dy <= 0) {
            return;
        }
        if (loadingData || dataHasBeanLoadOver || !isHostAlive()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int itemCount = manager.getItemCount();
        if (itemCount > 0 && findLastVisiblePosition(manager) >= itemCount - 1 - PRELOAD_ROWS) {
            loadingData = true;
            loadMoreData();
        }
    }

    private boolean isHostAlive() {
        if (fragment != null) {
            return fragment.isAdded();
        }
        return activity != null && !activity.isFinishing();
    }

    private static int findLastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }
}
