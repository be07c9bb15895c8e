package com.fz.ad.utils

import android.content.res.Resources

/**
 * Screen figures at the system's density.
 */
object DisplayUtil {

    /** The screen's size in pixels, "widthxheight". */
    fun getScreenResolution(): String {
        val metrics = Resources.getSystem().displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    /** dp to whole pixels, rounded. */
    fun dp2px(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
