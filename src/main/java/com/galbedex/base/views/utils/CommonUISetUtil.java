package com.galbedex.base.views.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Small view settings shared by the screens.
 */
public class CommonUISetUtil {
    /**
     * Turns off the change animation of a list, so a row that is rebound in place does not flash.
     */
    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        if (animator != null) {
            animator.setChangeDuration(0);
        }
    }
}
