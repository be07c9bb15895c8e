package com.galbedex.base.mvvm.view

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes

/**
 * The toolbar of a screen: title, the right-hand text or image button, the back buttons and the
 * background. [SmToolbar] works over the views of the toolbar layout sm_toolbar_layout.
 */
interface ISmToolbar {

    /**
     * The visible right-hand button, text first; null when none is visible.
     */
    fun getToolbarRightButton(): View?

    fun setToolBarTitle(text: CharSequence?)

    fun setToolBarTitle(text: CharSequence?, listener: View.OnClickListener?)

    /**
     * [textSize] in sp; 0 keeps the current size.
     */
    fun setToolBarTitle(text: CharSequence?, textSize: Int)

    /**
     * Puts [d] right or left of the title; null clears it.
     */
    fun setToolbarTitleDrawable(d: Drawable?, isRight: Boolean)

    fun setToolBarRight(text: CharSequence?, textSizeDip: Int?, showBG: Boolean, listener: View.OnClickListener?)

    /**
     * [bGColor] is a colour resource for the text.
     */
    fun setToolBarRight(text: CharSequence?, bGColor: Int?, textSizeDip: Int?, listener: View.OnClickListener?)

    /**
     * Shows the image button with [resId]; -1 hides it.
     */
    fun setToolBarRight(resId: Int, listener: View.OnClickListener?)

    fun setToolBarRight(text: CharSequence?, showBG: Boolean, listener: View.OnClickListener?)

    fun setToolBarBackground(bg: Int, showDecoration: Boolean)

    fun setToolBarBackgroundColor(@ColorRes color: Int)

    fun setToolBarBack(listener: View.OnClickListener?)

    /**
     * Shows or hides the second (text) back button.
     */
    fun showTextBack(show: Boolean, listener: View.OnClickListener?)

    /**
     * Replaces the back icon with a text back button.
     */
    fun setToolBarBack(text: CharSequence?, listener: View.OnClickListener?)
}
