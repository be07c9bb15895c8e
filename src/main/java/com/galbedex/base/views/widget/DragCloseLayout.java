package com.galbedex.base.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galbedex.common.swipeback.DragOutLayout;

/**
 * A page closed by dragging its content up: past a third of the height the listener hears
 * onClose, earlier the content slides back.
 */
public class DragCloseLayout extends DragOutLayout {

    public interface OnDragCloseListener {
        void onClose();
    }

    private OnDragCloseListener listener;

    public DragCloseLayout(Context context) {
        this(context, null);
    }

    public DragCloseLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    public void setOnDragCloseListener(OnDragCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDragFinished(View content, boolean finished) {
        if (finished && listener != null) listener.onClose();
    }
}
