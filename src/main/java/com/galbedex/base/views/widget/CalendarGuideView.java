package com.galbedex.base.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Slot on the home card where the new-user guide highlight sits. */
public class CalendarGuideView extends FrameLayout {
    public CalendarGuideView(Context context) {
        this(context, null);
    }

    public CalendarGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
