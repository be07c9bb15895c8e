package com.galbedex.base.util.cutout;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.Nullable;

/**
 * Notch (display cutout) helpers. The cutout is read from the window insets of the activity's
 * decor view, so it is known only once that view is attached to its window (API 28 and later).
 */
public class CutoutManager {

    private CutoutManager() {
    }

    /**
     * Whether the screen has a cutout.
     */
    public static boolean isCutoutScreen(@Nullable Activity activity) {
        return getDisplayCutout(activity) != null;
    }

    /**
     * The larger of the status bar height and the cutout's top inset, in pixels: the height that
     * content drawn under the status bar has to keep free at the top.
     */
    public static int getCutOutAndStatusMaxHeight(@Nullable Activity activity) {
        int statusHeight = getStatusBarHeight(activity);
        DisplayCutout cutout = getDisplayCutout(activity);
        if (cutout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Math.max(statusHeight, cutout.getSafeInsetTop());
        }
        return statusHeight;
    }

    private static int getStatusBarHeight(@Nullable Activity activity) {
        Resources resources = activity != null ? activity.getResources() : Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    @Nullable
    private static DisplayCutout getDisplayCutout(@Nullable Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null ? insets.getDisplayCutout() : null;
    }
}
