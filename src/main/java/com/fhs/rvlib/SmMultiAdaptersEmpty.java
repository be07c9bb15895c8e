package com.fhs.rvlib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fhs.rv_lib.R;

/**
 * The loading-state row of a {@link RvComboAdapter}: a message and an icon for each state of
 * {@link RvComboAdapter#STATE_LOADING} .. {@link RvComboAdapter#STATE_NO_DATA}, and the retry
 * action for the error and no-data states.
 */
public class SmMultiAdaptersEmpty {

    private final SparseArray<String> messages = new SparseArray<>();
    private final SparseArray<Drawable> icons = new SparseArray<>();
    private View.OnClickListener retryListener;

    public SmMultiAdaptersEmpty(Context context) {
        messages.put(RvComboAdapter.STATE_LOADING, context.getString(R.string.rv_footer_loading));
        messages.put(RvComboAdapter.STATE_NO_MORE, context.getString(R.string.rv_footer_no_more));
        messages.put(RvComboAdapter.STATE_ERROR, context.getString(R.string.rv_footer_again));
        messages.put(RvComboAdapter.STATE_NO_DATA, context.getString(R.string.rv_footer_no_data));
    }

    /**
     * Message and icon (may be null) shown for a state.
     */
    public void setMessages(String message, Drawable icon, int state) {
        messages.put(state, message);
        icons.put(state, icon);
    }

    /**
     * Called on a tap on the row in the error or no-data state.
     */
    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    RvComboAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_state_item, parent, false);
        return new RvComboAdapter.ViewHolder(view);
    }

    /**
     * @param message  replaces the state's message when not null
     * @param fullPage true when the list has no items: the row fills the list and shows the icon
     */
    void onBindViewHolder(RvComboAdapter.ViewHolder holder, int state, String message, boolean fullPage) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            params.height = fullPage ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        }
        holder.getView(R.id.rv_state_progress)
                .setVisibility(state == RvComboAdapter.STATE_LOADING ? View.VISIBLE : View.GONE);
        ImageView icon = holder.getView(R.id.rv_state_icon);
        Drawable drawable = icons.get(state);
        icon.setImageDrawable(drawable);
        icon.setVisibility(fullPage && drawable != null ? View.VISIBLE : View.GONE);
        TextView text = holder.getView(R.id.rv_state_text);
        text.setText(message != null ? message : messages.get(state));
        boolean retry = retryListener != null
                && (state == RvComboAdapter.STATE_ERROR || state == RvComboAdapter.STATE_NO_DATA);
        holder.itemView.setOnClickListener(retry ? retryListener : null);
        holder.itemView.setClickable(retry);
    }
}
