package com.galbedex.common.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout whose content (its first child) is dragged out one way: to the right, or up. A drag
 * starts once the finger has moved that way past the touch slop and more that way than across, so
 * lists inside keep scrolling. Released past a third of the layout's size the drag is finished and
 * the content stays out; released earlier it slides back.
 */
public abstract class DragOutLayout extends FrameLayout {
    private final boolean toRight;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    protected DragOutLayout(Context context, AttributeSet attrs, boolean toRight) {
        super(context, attrs);
        this.toRight = toRight;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The content moved; x/y are where the finger is now. */
    protected void onDragged(View content, float x, float y) {
    }

    protected abstract void onDragFinished(View content, boolean finished);

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    private float along(MotionEvent ev) {
        return toRight ? ev.getX() - downX : downY - ev.getY();
    }

    private boolean startsDrag(MotionEvent ev) {
        float across = toRight ? ev.getY() - downY : ev.getX() - downX;
        return along(ev) > touchSlop && along(ev) > Math.abs(across);
    }

    private void moveContent(float distance) {
        if (toRight) content().setTranslationX(distance);
        else content().setTranslationY(-distance);
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = startsDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev);
                }
                if (dragging) {
                    moveContent(Math.max(0, along(ev)));
                    onDragged(content(), ev.getX(), ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float size = toRight ? getWidth() : getHeight();
                    boolean finished = ev.getActionMasked() == MotionEvent.ACTION_UP && along(ev) >= size / 3f;
                    if (finished) {
                        moveContent(size);
                    } else {
                        content().animate().translationX(0).translationY(0).start();
                    }
                    onDragFinished(content(), finished);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
