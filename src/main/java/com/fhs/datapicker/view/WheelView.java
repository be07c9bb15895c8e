/*
 * Draws a vertical column of strings around the view's middle line, with scrollPos as the single
 * offset that drawing, dragging, flinging and snapping all read and write. A drag moves scrollPos
 * directly. On release, a fast gesture starts an OverScroller fling and a slow one starts a 200 ms
 * snap, and both are driven by scrollStep, reposted every animation frame. When a fling ends,
 * scrollStep starts a snap. When a snap ends, settle rounds to an index and reports it. Row height
 * comes from the larger text size, so setters that change sizes rebase scrollPos on the selected
 * index.
 */
package com.fhs.datapicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a picker: a vertical list of texts that is dragged or flung and always comes to
 * rest with one item on the centre line. The listener hears of a new item only when the wheel
 * has settled on it, never for {@link #setItems}.
 */
public class WheelView extends View {

    /**
     * Called from settle with the index the wheel came to rest on, only when it differs from the
     * previous selection.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheel, int index);
    }

    private final List<String> items = new ArrayList<>();
    /**
     * Shared by onMeasure, onDraw and itemHeight, each of which sets its own text size first, so
     * no method may rely on the size another left behind.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffer for getFontMetrics, so drawing each row allocates no new metrics object.
     */
    private final Paint.FontMetrics metrics = new Paint.FontMetrics();
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener listener;

    private int visibleCount = 5;
    private int itemHeightPadding;
    private float textSize;
    private float selectedTextSize;
    private int textColor = 0xFF999999;
    private int selectedTextColor = 0xFF333333;
    /**
     * Zero means no band is drawn behind the centre row.
     */
    private int selectedBgColor;
    private int dividerColor = 0xFFDDDDDD;
    private boolean showDivider = true;

    /**
     * Changes only in setSelectedIndex and settle; dragging moves scrollPos but leaves this index
     * alone until the wheel settles.
     */
    private int selected;
    /** Distance from the first item's centre to the centre line, in px. */
    private float scrollPos;
    /**
     * Y of the previous touch event, so each move adds only the distance since the last one.
     */
    private float lastY;
    /**
     * False while the scroller runs a fling and true while it runs the final snap; it tells
     * scrollStep which phase has just ended.
     */
    private boolean snapping;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollPos = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else if (!snapping) {
                snapToNearest();
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        // Defaults are 16sp text, 18sp centre text and 8dp above and below each row, converted to
        // px with the display metrics.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // With centre alignment, the x given to drawText is the middle of the text, so onDraw
        // passes half the view width.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Replaces the texts and puts {@code index} (kept inside the list) on the centre line. */
    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        // Clamps the index against the new list and cancels any running scroll.
        setSelectedIndex(index);
        // Width depends on the widest text, so the view must be measured again.
        requestLayout();
    }

    public void setSelectedIndex(int index) {
        stopScrolling();
        // For an empty list, min gives -1 and max turns it into 0, so selected is 0 even with no
        // items.
        selected = Math.max(0, Math.min(index, items.size() - 1));
        // Example: index 3 with 40 px rows gives scrollPos 120, the fourth item's centre on the
        // centre line.
        scrollPos = selected * itemHeight();
        invalidate();
    }

    public int getSelectedIndex() {
        return selected;
    }

    public int getItemCount() {
        return items.size();
    }

    public void setVisibleCount(int count) {
        // At least one row, so the measured height is never zero rows.
        visibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setItemHeightPadding(int px) {
        itemHeightPadding = px;
        // Row height changes, so the offset is rebuilt from the index to keep the selected row on
        // the centre line.
        scrollPos = selected * itemHeight();
        requestLayout();
    }

    public void setTextSize(float px) {
        textSize = px;
        scrollPos = selected * itemHeight();
        requestLayout();
    }

    public void setSelectedTextSize(float px) {
        selectedTextSize = px;
        scrollPos = selected * itemHeight();
        requestLayout();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setSelectedBgColor(int color) {
        selectedBgColor = color;
        invalidate();
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    /** Height of one row: the larger text plus the padding above and below. */
    public int itemHeight() {
        // Sizing every row by the larger text size keeps all rows the same height, whether centred
        // or not.
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        paint.getFontMetrics(metrics);
        // Example: ascent -14.8 and descent 3.9 give ceil(18.7) = 19, plus 2 * 8 padding = 35 px.
        return (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * itemHeightPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, paint.measureText(item));
        }
        // The widest text at the larger size, plus itemHeightPadding on both sides, plus the
        // view's own padding.
        int w = (int) Math.ceil(widest) + 2 * itemHeightPadding + getPaddingLeft() + getPaddingRight();
        int h = itemHeight() * visibleCount + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override the wanted size.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        float cy = getHeight() / 2f;
        float top = cy - h / 2f;
        float bottom = cy + h / 2f;
        if (selectedBgColor != 0) {
            paint.setColor(selectedBgColor);
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            // The stroke is one density unit, and never thinner than 1 px.
            paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
            canvas.drawLine(0, top, getWidth(), top, paint);
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        }
        // Returns after the band and dividers are drawn, so an empty wheel still shows its
        // selection frame; a zero height would also divide by zero below.
        if (items.isEmpty() || h == 0) {
            return;
        }
        // Draws only rows whose centres lie within half the view height of the centre line.
        // Example: scrollPos 120, cy 100, h 40 give first = floor(0.5) = 0 and last = ceil(5.5) =
        // 6, capped at the list end.
        int first = Math.max(0, (int) Math.floor((scrollPos - cy) / h));
        int last = Math.min(items.size() - 1, (int) Math.ceil((scrollPos + cy) / h));
        // Distance in rows at which the fade would reach zero; with 5 visible rows it is 3.
        float half = visibleCount / 2f + 0.5f;
        for (int i = first; i <= last; i++) {
            // Item i's centre lies i rows below the first item's centre, which sits scrollPos
            // above the centre line.
            float y = cy + i * h - scrollPos;
            float distance = Math.abs(y - cy) / h;
            boolean centre = distance < 0.5f;
            paint.setTextSize(centre ? selectedTextSize : textSize);
            paint.setColor(centre ? selectedTextColor : textColor);
            // Set after setColor, which would overwrite the alpha. The fade is linear and floored
            // at 20%: 1.5 rows away with half = 3 gives 255 * 0.5 = 127.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / half)));
            paint.getFontMetrics(metrics);
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(items.get(i), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the gesture, so it goes to the parent.
        if (items.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event of the gesture, including down, is fed to the tracker before the switch.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a fling or snap freezes the wheel where it is.
                stopScrolling();
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises scrollPos and brings later items towards the centre;
                // clamp stops the drag at the first and last item.
                scrollPos = clamp(scrollPos + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    snapping = false;
                    // The velocity is negated because a finger moving down lowers scrollPos. The
                    // fling is bounded to 0..maxScroll.
                    scroller.fling(0, (int) scrollPos, 0, (int) -velocity, 0, 0, 0, maxScroll());
                    postOnAnimation(scrollStep);
                } else {
                    snapToNearest();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void snapToNearest() {
        int h = itemHeight();
        // Example: scrollPos 130 and h 40 give 3.25, which rounds to 3, so the target is 120 and
        // the snap scrolls by -10.
        int target = Math.round(clamp(scrollPos) / h) * h;
        snapping = true;
        scroller.startScroll(0, (int) scrollPos, 0, target - (int) scrollPos, 200);
        postOnAnimation(scrollStep);
    }

    private void settle() {
        snapping = false;
        // The nearest row, kept inside the list.
        int index = Math.max(0, Math.min(Math.round(scrollPos / itemHeight()), items.size() - 1));
        // Sets scrollPos exactly onto the row, dropping any remainder left by the scroller's
        // integer positions.
        scrollPos = index * itemHeight();
        invalidate();
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(this, index);
            }
        }
    }

    private void stopScrolling() {
        // Drops the pending frame so a stopped scroll is not resumed or settled.
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        // Resets the phase, so the next finished scroller run is not taken for the end of a snap.
        snapping = false;
    }

    private int maxScroll() {
        // Largest offset, where the last item's centre is on the centre line; 0 for an empty list.
        return Math.max(0, (items.size() - 1) * itemHeight());
    }

    private float clamp(float pos) {
        return Math.max(0, Math.min(pos, maxScroll()));
    }
}
