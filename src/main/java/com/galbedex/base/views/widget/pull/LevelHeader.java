package com.galbedex.base.views.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Header shown above the home page when it is pulled down to its second floor. */
public class LevelHeader extends FrameLayout {
    public LevelHeader(Context context) {
        this(context, null);
    }

    public LevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
