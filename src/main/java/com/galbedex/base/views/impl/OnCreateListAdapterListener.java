package com.galbedex.base.views.impl;

import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.views.widget.rv.IBaseAdapter;

/**
 * Gives a list screen its adapter and, if it wants one, its layout manager.
 */
public interface OnCreateListAdapterListener {
    IBaseAdapter<?, ?> onCreateRecyclerViewAdapter();

    /** null keeps a vertical LinearLayoutManager. */
    RecyclerView.LayoutManager onCreateLayoutManager();
}
