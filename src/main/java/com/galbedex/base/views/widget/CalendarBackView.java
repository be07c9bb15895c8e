package com.galbedex.base.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The round "今" button that takes a calendar page back to today; shown only away from today. */
public class CalendarBackView extends AppCompatTextView {
    public CalendarBackView(Context context) {
        this(context, null);
    }

    public CalendarBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("今");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFFD43C33);
        setBackground(bg);
    }

    /** Shows the button when the page's day is not today. */
    public void setAwayFromToday(boolean away) {
        setVisibility(away ? VISIBLE : GONE);
    }
}
