package com.galbedex.common.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lets its content be dragged to the right. A drag starts once the finger has moved right past the
 * touch slop and more sideways than up or down, so vertical lists inside keep scrolling. Released
 * past a third of the width the swipe is finished (canReturn true) and the content stays out;
 * released earlier it slides back (canReturn false).
 */
public class SwipeBackLayout extends FrameLayout {

    public interface SwipeBackListener {
        /** The content moved; downX/downY are where the finger is now. */
        void onViewPositionChanged(View view, float downX, float downY);

        void onViewSwipeFinished(View view, boolean canReturn);
    }

    private final int touchSlop;
    private SwipeBackListener listener;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = startsDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev);
                }
                if (dragging) {
                    content.setTranslationX(Math.max(0, ev.getX() - downX));
                    if (listener != null) listener.onViewPositionChanged(content, ev.getX(), ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean finished = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && content.getTranslationX() >= getWidth() / 3f;
                    if (finished) {
                        content.setTranslationX(getWidth());
                    } else {
                        content.animate().translationX(0).start();
                    }
                    if (listener != null) listener.onViewSwipeFinished(content, finished);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
