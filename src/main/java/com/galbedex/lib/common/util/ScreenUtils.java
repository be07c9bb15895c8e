package com.galbedex.lib.common.util;

import android.content.Context;

public class ScreenUtils {

    /** dp to whole pixels at the screen's density, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** Pixels to dp at the screen's density. */
    /** Same as {@link #dp2px}. */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float px2dip(Context context, int px) {
        return px2dip(context, (float) px);
    }

    /** The screen's width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
