/*
 * Draws a full ring and, over it, a round-capped arc, both inside the view's bounds. setProgress
 * sets the arc's sweep and triggers a redraw.
 */
package com.galbedex.module.calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring with an arc from the top, clockwise, over the given share (0..1) of the circle. */
public class LockCircleView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public LockCircleView(Context context) {
        this(context, null);
    }

    public LockCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 6 dp, converted to pixels by the display density.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(stroke);
        ring.setColor(0x55FFFFFF);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFFFFC107);
    }

    public void setProgress(float progress) {
        // Values outside 0..1 are clamped: 1.5 draws a full circle and -0.2 draws no arc.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the whole stroke inside the view. A non-square
        // view gives an oval.
        float inset = ring.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ring);
        // -90 degrees is the top of the circle. Progress 0.25 sweeps 90 degrees, ending at the
        // right-hand side.
        canvas.drawArc(bounds, -90, 360 * progress, false, arc);
    }
}
