package com.galbedex.base.views.widget.loading;

import android.view.View;

/**
 * A page-sized view over a screen's content that shows loading or an error with a refresh button.
 */
public interface ILoadingView {

    void loading();

    /**
     * Shows the message with the refresh button.
     */
    void error(String message);

    void dismiss();

    /**
     * Called on a tap on the refresh button.
     */
    void setOnRefreshClickListener(View.OnClickListener listener);
}
