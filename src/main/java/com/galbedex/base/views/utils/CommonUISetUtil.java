package com.galbedex.base.views.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/** Small list settings shared by screens. */
public class CommonUISetUtil {
    /** Item changes redraw in place, without the default cross-fade. */
    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
