package com.fhs.rvlib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of a {@link RvComboAdapter}: a list of items of one kind with its own view types.
 * Positions passed to this adapter are positions in its own data, not in the RecyclerView.
 */
public abstract class MultilItemAdapter<T> {

    /**
     * The combo adapter inflates {@link #getItemLayoutIds(int)} for this adapter's view types.
     */
    public static final int MATCH_TYPE_LAYOUT = 0;
    /**
     * The combo adapter asks {@link #onCreateViewHolder(ViewGroup, int)} for the holder (e.g. a
     * data binding row whose layout id is not given).
     */
    public static final int MATCH_TYPE_HOLDER = 1;

    private final List<T> data = new ArrayList<>();
    private RvComboAdapter comboAdapter;

    /**
     * Layout inflated for a view type of this adapter.
     */
    public abstract int getItemLayoutIds(int viewType);

    public abstract void onBindViewHolder(RvComboAdapter.ViewHolder holder, int position);

    /**
     * View type of the item at this adapter's position. Types should not clash with the types
     * of the other adapters in the same combo adapter.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * How the combo adapter creates holders: {@link #MATCH_TYPE_LAYOUT} or
     * {@link #MATCH_TYPE_HOLDER}.
     */
    public int getItemMatchType() {
        return MATCH_TYPE_LAYOUT;
    }

    public RvComboAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutIds(viewType), parent, false);
        return new RvComboAdapter.ViewHolder(view);
    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * The list this adapter shows. Changes made to it directly need a notify call.
     */
    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        setDataList(list);
    }

    /**
     * Replaces the items; null clears them.
     */
    public void setDataList(List<T> list) {
        List<T> items = list == null ? null : new ArrayList<>(list);
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addDataList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(list);
        if (comboAdapter != null) {
            comboAdapter.onItemRangeInserted(this, start, list.size());
        }
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (comboAdapter != null) {
            comboAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemChanged(int position) {
        if (comboAdapter != null) {
            int start = comboAdapter.getAdapterStart(this);
            if (start >= 0) {
                comboAdapter.notifyItemChanged(start + position);
            }
        }
    }

    void attach(RvComboAdapter adapter) {
        comboAdapter = adapter;
    }
}
