/*
 * Draws the 27 entries of LETTERS stacked in equal rows down the view and turns a vertical touch
 * position into one of them. dispatchTouchEvent and onDraw share the choose index: a touch sets it
 * each time the finger reaches a new letter, reporting that letter to the listener and the text
 * view, while lift or cancel resets it to -1 and hides the text view. Every touch event ends with
 * a redraw, so onDraw highlights the chosen row.
 */
package com.galbedex.module.calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the contact list (A to Z and #). Touching a letter shows it in the text
 * view set with setTextView and reports it to the OnTouchingLetterChangedListener.
 */
public class SideBar extends View {
    /**
     * Order matters: index i owns the i-th equal slice of the height, and both drawing and the
     * touch mapping depend on it.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * Index of the highlighted letter, or -1 when no touch is in progress. dispatchTouchEvent
     * compares against it so the listener fires only when the letter changes, not on every move
     * event.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 11sp converted to pixels for this screen's density. Centre alignment makes the x given
        // to drawText the middle of each letter.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal cell with its baseline 80% of the way down. Example: height
        // 540 gives cell 20, so A is drawn at y 16 and # at y 536.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF7200") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    /** The letter at height y of the bar. */
    public String letterAt(float y) {
        // Scales y to the letter count and clamps, so positions above the top or below the bottom
        // give A or #. Example: height 540 and y 100 give 100 / 540 * 27 = 5, which is F.
        int index = (int) (y / getHeight() * LETTERS.length);
        return LETTERS[Math.max(0, Math.min(index, LETTERS.length - 1))];
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same clamped mapping as letterAt, so a finger dragged past either end still selects the
        // first or last letter.
        int index = Math.max(0, Math.min((int) (event.getY() / getHeight() * LETTERS.length), LETTERS.length - 1));
        // Lift or cancel ends the selection; any other action, such as down or move, may select a
        // letter.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consuming every event keeps the rest of the gesture, moves and the final up, coming to
        // this view.
        return true;
    }
}
