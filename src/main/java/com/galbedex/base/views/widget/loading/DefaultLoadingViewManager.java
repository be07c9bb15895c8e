/*
 * Inflates one loading layout into the given container and keeps that view and three of its
 * children. The three state methods only change visibility and text on these views. loading()
 * shows the progress view, error() shows the message with the refresh view, and dismiss() hides
 * the whole layout. Which state shows first is chosen in the constructor.
 */
package com.galbedex.base.views.widget.loading;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbedex.base.R;

/**
 * Adds the loading layout as the last child of a container, over its content, and switches it
 * between loading, error and hidden.
 */
public class DefaultLoadingViewManager implements ILoadingView {

    /**
     * Root of the inflated layout; dismiss hides it along with all its children.
     */
    private final View loadingView;
    private final View progressView;
    private final TextView messageView;
    private final View refreshView;

    /**
     * @param showLoading whether the loading state shows at once; otherwise the view stays hidden
     *                    until {@link #loading()} or {@link #error(String)}
     */
    public DefaultLoadingViewManager(ViewGroup container, boolean showLoading) {
        // The container is passed as the parent, with attach set to false, so the layout's root
        // params fit the container type; the view is then added below.
        loadingView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.loading_view, container, false);
        progressView = loadingView.findViewById(R.id.loading_view_progress);
        messageView = loadingView.findViewById(R.id.loading_view_text);
        refreshView = loadingView.findViewById(R.id.loading_view_refresh);
        // Added last, so in a FrameLayout it draws over every earlier child, and at MATCH_PARENT
        // it covers them.
        container.addView(loadingView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showLoading) {
            loading();
        } else {
            dismiss();
        }
    }

    @Override
    public void loading() {
        loadingView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        // The text is reset on each call, so a message from an earlier error does not stay on
        // screen.
        messageView.setText(R.string.loading_view_loading);
        refreshView.setVisibility(View.GONE);
    }

    @Override
    public void error(String message) {
        loadingView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        // Both null and "" fall back to the default error string.
        if (TextUtils.isEmpty(message)) {
            messageView.setText(R.string.loading_view_error);
        } else {
            messageView.setText(message);
        }
        refreshView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // Only the root is hidden; the next loading or error call sets the children again.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setOnRefreshClickListener(View.OnClickListener listener) {
        // The refresh view is GONE outside the error state, so in practice the listener can only
        // be reached after error() has been called.
        refreshView.setOnClickListener(listener);
    }
}
