// Stand-in for NewbieGuide's GuideLayout (com.app.hubert.guide, not served): the dark layer with a hole over
// each highlighted view and the page's tip layouts beside them. A tap on a highlight goes to its click
// listener; a tap anywhere else closes the guide.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

public class GuideLayout extends FrameLayout {
    private final GuidePage page;
    private final Controller controller;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide guide = highLight.options == null ? null : highLight.options.relativeGuide;
            if (guide != null) {
                addView(LayoutInflater.from(context).inflate(guide.layout, this, false));
            }
        }
    }

    /** Where the highlight lies in this layer, grown by its padding. */
    RectF rectOf(HighLight highLight) {
        int[] at = new int[2];
        int[] own = new int[2];
        highLight.view.getLocationInWindow(at);
        getLocationInWindow(own);
        float left = at[0] - own[0] - highLight.padding;
        float top = at[1] - own[1] - highLight.padding;
        return new RectF(left, top, left + highLight.view.getWidth() + 2 * highLight.padding,
                top + highLight.view.getHeight() + 2 * highLight.padding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int child = 0;
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide guide = highLight.options == null ? null : highLight.options.relativeGuide;
            if (guide == null) continue;
            View tip = getChildAt(child++);
            RectF rect = rectOf(highLight);
            float x = rect.left, y = rect.top;
            switch (guide.gravity) {
                case Gravity.LEFT: x = rect.left - tip.getMeasuredWidth(); break;
                case Gravity.RIGHT: x = rect.right; break;
                case Gravity.TOP: y = rect.top - tip.getMeasuredHeight(); break;
                default: y = rect.bottom;
            }
            tip.layout((int) x, (int) y, (int) x + tip.getMeasuredWidth(), (int) y + tip.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(page.getBackgroundColor());
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = rectOf(highLight);
            if (highLight.shape == HighLight.Shape.ROUND_RECTANGLE) {
                canvas.drawRoundRect(rect, highLight.round, highLight.round, clear);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.options != null && highLight.options.onClickListener != null
                    && rectOf(highLight).contains(event.getX(), event.getY())) {
                highLight.options.onClickListener.onClick(highLight.view);
                return true;
            }
        }
        controller.remove();
        return true;
    }
}
