package com.galbedex.base.views.impl;

import com.galbedex.base.views.widget.rv.IBaseAdapter;

/**
 * Gives a list screen the adapter of its list.
 */
public interface OnCreateListAdapterListener {
    IBaseAdapter<?, ?> onCreateRecyclerViewAdapter();
}
