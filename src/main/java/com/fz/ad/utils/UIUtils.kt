package com.fz.ad.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

object UIUtils {
    /**
     * Whether [view] shows on screen once the page has scrolled [offsetY] px: its window position
     * moved up by the offset falls inside the screen height.
     */
    @JvmStatic
    fun getLocalVisibleRect(context: Context, view: View, offsetY: Int): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val top = location[1] - offsetY
        val screen = Rect(0, 0, context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        return view.isShown && top < screen.bottom && top + view.height > screen.top
    }
}
