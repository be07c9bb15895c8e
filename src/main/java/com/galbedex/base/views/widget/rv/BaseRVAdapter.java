package com.galbedex.base.views.widget.rv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.base.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with a footer row that shows the state of the next
 * page (loading, no more, error with retry) and an optional loading row that fills the list while
 * it has no items.
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<SparseArrayViewHolder>
        implements IBaseAdapter<BaseRVAdapter<T>, T> {

    /**
     * View type of the footer row.
     */
    public static final int TYPE_FOOTER = 1001;
    /**
     * View type of the loading row shown instead of an empty list.
     */
    public static final int TYPE_LOADING_VIEW = 10002;

    public static final int STATE_LOADING = 101;
    /**
     * Loading failed and no more pages are asked for.
     */
    public static final int STATE_ERROR = 102;
    public static final int STATE_NO_DATA = 103;
    /**
     * Loading failed; a tap on the row may try again.
     */
    public static final int STATE_RETRY = 104;
    public static final int STATE_NO_MORE = 105;

    private final List<T> data = new ArrayList<>();
    private boolean showFooter = true;
    private boolean showLoadingView;

    private int loadingState = STATE_LOADING;
    private String stateMessage;
    private boolean stateClickable;
    private View.OnClickListener stateClickListener;

    /**
     * Layout of the items of a view type (from {@link #getRealItemType(int)}). Subclasses that
     * make their own holders in onCreateViewHolder need not give one.
     */
    public int getItemLayoutIds(int viewType) {
        return 0;
    }

    /**
     * View type of the item at a data position.
     */
    public int getRealItemType(int position) {
        return 0;
    }

    public abstract void onBindItemViewHolder(SparseArrayViewHolder holder, int dataPosition, int viewType);

    @Override
    public int getItemCount() {
        if (isLoadingViewShown()) {
            return 1;
        }
        return showFooter ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadingViewShown()) {
            return TYPE_LOADING_VIEW;
        }
        if (showFooter && position == data.size()) {
            return TYPE_FOOTER;
        }
        return getRealItemType(position);
    }

    @NonNull
    @Override
    public SparseArrayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER || viewType == TYPE_LOADING_VIEW) {
            View view = inflater.inflate(R.layout.rv_state_item, parent, false);
            if (viewType == TYPE_LOADING_VIEW) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            return new SparseArrayViewHolder(view);
        }
        return new SparseArrayViewHolder(inflater.inflate(getItemLayoutIds(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SparseArrayViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_FOOTER || viewType == TYPE_LOADING_VIEW) {
            bindStateRow(holder);
        } else {
            onBindItemViewHolder(holder, position, viewType);
        }
    }

    private void bindStateRow(SparseArrayViewHolder holder) {
        // A subclass that makes every holder itself (e.g. one image a row) has no state views.
        if (holder.getView(R.id.rv_state_text) == null) {
            return;
        }
        holder.getView(R.id.rv_state_icon).setVisibility(View.GONE);
        holder.getView(R.id.rv_state_progress)
                .setVisibility(loadingState == STATE_LOADING ? View.VISIBLE : View.GONE);
        holder.setText(R.id.rv_state_text, stateMessage != null ? stateMessage
                : holder.itemView.getContext().getString(getDefaultMessage(loadingState)));
        boolean clickable = stateClickable && stateClickListener != null && loadingState != STATE_LOADING;
        holder.itemView.setOnClickListener(clickable ? stateClickListener : null);
        holder.itemView.setClickable(clickable);
    }

    private static int getDefaultMessage(int state) {
        switch (state) {
            case STATE_LOADING:
                return R.string.rv_footer_loading;
            case STATE_NO_DATA:
                return R.string.rv_footer_no_data;
            case STATE_NO_MORE:
                return R.string.rv_footer_no_more;
            default:
                return R.string.rv_footer_again;
        }
    }

    /**
     * Shows a state in the footer (or the loading row) with its default message.
     */
    public void notifyLoadingViewItemViewStateChanged(int state) {
        notifyLoadingViewItemViewStateChanged(state, stateClickable, stateClickListener, null);
    }

    /**
     * @param clickable whether a tap on the row calls the listener
     * @param message   shown instead of the state's default message when not null
     */
    public void notifyLoadingViewItemViewStateChanged(int state, boolean clickable,
                                                      View.OnClickListener listener, String message) {
        loadingState = state;
        stateClickable = clickable;
        stateClickListener = listener;
        stateMessage = message;
        notifyStateRowChanged();
    }

    /**
     * Shows a message with no loading in the footer, e.g. "no data".
     */
    public void notifyLoadingViewItemViewStateChanged(String message, boolean clickable) {
        notifyLoadingViewItemViewStateChanged(STATE_NO_DATA, clickable, stateClickListener, message);
    }

    private void notifyStateRowChanged() {
        if (isLoadingViewShown()) {
            notifyItemChanged(0);
        } else if (showFooter) {
            notifyItemChanged(data.size());
        }
    }

    private boolean isLoadingViewShown() {
        return showLoadingView && data.isEmpty();
    }

    public void showFooterView(boolean show) {
        if (showFooter != show) {
            showFooter = show;
            notifyDataSetChanged();
        }
    }

    public void unShowFooterView() {
        showFooterView(false);
    }

    /**
     * Whether a loading row fills the list while it has no items.
     */
    public void setShowLoadingView(boolean show) {
        if (showLoadingView != show) {
            showLoadingView = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the items (null clears them); the footer goes back to loading.
     */
    @Override
    public void setData(List<T> list) {
        List<T> items = list == null ? null : new ArrayList<>(list);
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        resetState();
        notifyDataSetChanged();
    }

    @Override
    public void addDataList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean loadingViewShown = isLoadingViewShown();
        int start = data.size();
        data.addAll(list);
        if (loadingViewShown) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void addData(T item) {
        addDataList(Collections.singletonList(item));
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (isLoadingViewShown()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    @Override
    public void clearData() {
        data.clear();
        resetState();
        notifyDataSetChanged();
    }

    private void resetState() {
        loadingState = STATE_LOADING;
        stateMessage = null;
        stateClickable = false;
        stateClickListener = null;
    }
}
