package com.galbedex.base.views.impl;

import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.views.widget.rv.IBaseAdapter;

/**
 * OnCreateListAdapterListener with no adapter and the default layout manager: override what the
 * screen needs.
 */
public class SimpleOnCreateListAdapterListener implements OnCreateListAdapterListener {
    @Override
    public IBaseAdapter<?, ?> onCreateRecyclerViewAdapter() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager() {
        return null;
    }
}
