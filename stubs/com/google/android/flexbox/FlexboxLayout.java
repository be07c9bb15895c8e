// Stand-in for Google FlexboxLayout (com.google.android.flexbox), which Maven Central does not serve: a horizontal row of its children.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for Google's FlexboxLayout (not served here): lays its children out in one row. */
public class FlexboxLayout extends LinearLayout {
    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
