/*
 * Adds a clear icon at the end of an AppCompatEditText. Focus changes and text changes decide
 * whether the icon shows. A lifted touch over the icon area empties the text.
 */
package com.galbedex.module.calendar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.galbedex.module.calendar.R;

/**
 * A search box with a clear button at its end, shown while it has text and focus; a tap on the
 * button empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle gives the one- and two-argument forms the usual EditText styling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clear = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        if (clear != null) {
            // setCompoundDrawables draws each drawable at its own bounds, so without these bounds
            // the icon would have no size.
            clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClear());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Only the end slot changes; the other three drawables are kept as they are.
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // The icon area lies between the right padding and the total right padding. With width
        // 300, padding 10 and total padding 60, a lift at any x strictly between 240 and 290
        // clears the text. Emptying the text fires onTextChanged, which hides the icon. Returning
        // true keeps the touch from reaching the text view.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
