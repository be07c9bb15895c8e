package com.fhs.rvlib;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter made of several {@link MultilItemAdapter}s shown one after another,
 * followed by one loading-state row from a {@link SmMultiAdaptersEmpty}.
 * <p>
 * The state row fills the list while no adapter has items (loading, empty, error). Once items
 * are shown it stays as a footer for the states other than loading (no more data, error with
 * retry, no data).
 */
public class RvComboAdapter extends RecyclerView.Adapter<RvComboAdapter.ViewHolder> {

    public static final int STATE_LOADING = 0;
    public static final int STATE_NO_MORE = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_DATA = 3;

    /**
     * View type of the state row; sub adapters must not use it.
     */
    public static final int TYPE_LOADING_STATE = -10000;

    private final List<MultilItemAdapter<?>> adapters = new ArrayList<>();
    /**
     * Which sub adapter creates the holders of a view type, filled by getItemViewType.
     */
    private final SparseArray<MultilItemAdapter<?>> typeOwners = new SparseArray<>();
    private SmMultiAdaptersEmpty emptyLoadingAdapter;
    private int loadingState = STATE_LOADING;
    private String stateMessage;

    public RvComboAdapter() {
    }

    void setEmptyLoadingAdapter(SmMultiAdaptersEmpty emptyLoadingAdapter) {
        this.emptyLoadingAdapter = emptyLoadingAdapter;
    }

    /**
     * Replaces the sub adapters.
     */
    public void setMultiItems(List<? extends MultilItemAdapter<?>> items) {
        for (MultilItemAdapter<?> adapter : adapters) {
            adapter.attach(null);
        }
        adapters.clear();
        typeOwners.clear();
        if (items != null) {
            for (MultilItemAdapter<?> adapter : items) {
                if (adapter != null) {
                    adapter.attach(this);
                    adapters.add(adapter);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void addAdapter(MultilItemAdapter<?> adapter) {
        if (adapter == null) {
            return;
        }
        adapter.attach(this);
        adapters.add(adapter);
        notifyDataSetChanged();
    }

    /**
     * Shows a state with the message set for it in the {@link SmMultiAdaptersEmpty}.
     */
    public void notifyLoadingStateChanged(int state) {
        notifyLoadingStateChanged(null, state);
    }

    /**
     * Shows a state with this message instead of the one set for it.
     */
    public void notifyLoadingStateChanged(String message, int state) {
        int dataCount = getDataItemCount();
        boolean before = isStateRowShown(dataCount);
        loadingState = state;
        stateMessage = message;
        boolean after = isStateRowShown(dataCount);
        if (before && after) {
            notifyItemChanged(dataCount);
        } else if (after) {
            notifyItemInserted(dataCount);
        } else if (before) {
            notifyItemRemoved(dataCount);
        }
    }

    @Override
    public int getItemCount() {
        int dataCount = getDataItemCount();
        return isStateRowShown(dataCount) ? dataCount + 1 : dataCount;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (MultilItemAdapter<?> adapter : adapters) {
            int count = adapter.getItemCount();
            if (position < offset + count) {
                int viewType = adapter.getItemViewType(position - offset);
                typeOwners.put(viewType, adapter);
                return viewType;
            }
            offset += count;
        }
        return TYPE_LOADING_STATE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING_STATE) {
            return emptyLoadingAdapter.onCreateViewHolder(parent);
        }
        MultilItemAdapter<?> owner = typeOwners.get(viewType);
        if (owner == null) {
            throw new IllegalStateException("no adapter for view type " + viewType);
        }
        if (owner.getItemMatchType() == MultilItemAdapter.MATCH_TYPE_HOLDER) {
            return owner.onCreateViewHolder(parent, viewType);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(owner.getItemLayoutIds(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int offset = 0;
        for (MultilItemAdapter<?> adapter : adapters) {
            int count = adapter.getItemCount();
            if (position < offset + count) {
                adapter.onBindViewHolder(holder, position - offset);
                return;
            }
            offset += count;
        }
        emptyLoadingAdapter.onBindViewHolder(holder, loadingState, stateMessage, offset == 0);
    }

    /**
     * In a grid the state row takes the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_LOADING_STATE ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Position of the sub adapter's first item, or -1 when it is not part of this adapter.
     */
    int getAdapterStart(MultilItemAdapter<?> target) {
        int offset = 0;
        for (MultilItemAdapter<?> adapter : adapters) {
            if (adapter == target) {
                return offset;
            }
            offset += adapter.getItemCount();
        }
        return -1;
    }

    void onItemRangeInserted(MultilItemAdapter<?> adapter, int positionStart, int count) {
        int start = getAdapterStart(adapter);
        if (start < 0) {
            return;
        }
        int dataCount = getDataItemCount();
        // The state row turns from a full page into a footer (or goes away): redraw all.
        if (isStateRowShown(dataCount - count) != isStateRowShown(dataCount)
                || (dataCount == count && isStateRowShown(dataCount))) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + positionStart, count);
        }
    }

    private int getDataItemCount() {
        int count = 0;
        for (MultilItemAdapter<?> adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    private boolean isStateRowShown(int dataCount) {
        return emptyLoadingAdapter != null && (dataCount == 0 || loadingState != STATE_LOADING);
    }

    /**
     * Holder of every row; keeps the views it has looked up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = null;
        }

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The binding given to the constructor, null for a holder made from a view.
         */
        public ViewDataBinding getBinding() {
            return binding;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                if (view != null) {
                    views.put(id, view);
                }
            }
            return (T) view;
        }

        public ViewHolder setText(int id, CharSequence text) {
            TextView textView = getView(id);
            if (textView != null) {
                textView.setText(text);
            }
            return this;
        }
    }
}
