package com.galbedex.common.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page whose content is swiped away to the right: past a third of the width the swipe is
 * finished (canReturn true), earlier the content slides back (canReturn false).
 */
public class SwipeBackLayout extends DragOutLayout {

    public interface SwipeBackListener {
        /** The content moved; downX/downY are where the finger is now. */
        void onViewPositionChanged(View view, float downX, float downY);

        void onViewSwipeFinished(View view, boolean canReturn);
    }

    private SwipeBackListener listener;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDragged(View content, float x, float y) {
        if (listener != null) listener.onViewPositionChanged(content, x, y);
    }

    @Override
    protected void onDragFinished(View content, boolean finished) {
        if (listener != null) listener.onViewSwipeFinished(content, finished);
    }
}
