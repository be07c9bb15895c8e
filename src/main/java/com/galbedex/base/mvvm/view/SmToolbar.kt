/*
 * SmToolbar drives a toolbar inside a given root view by looking up its child views by id on every
 * call and changing their text, images, listeners and visibility. No view references are kept, and
 * a missing view turns that step into a no-op through safe calls. The right slot holds a text
 * button and an image button: each setToolBarRight overload that shows one hides the other, and
 * getToolbarRightButton reports whichever is visible. The title and left-side methods work on
 * their own views independently.
 */
package com.galbedex.base.mvvm.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.galbedex.base.R

class SmToolbar(val mRootView: View) : ISmToolbar {

  /**
   * Both right views start hidden, but only when both exist in the layout; if either is missing,
   * neither is touched.
   */
  init {
    val textView = mRootView.findViewById<View>(R.id.btn_reply)
    val imageView = mRootView.findViewById<View>(R.id.toolbar_right_ib)
    if (imageView != null && textView != null) {
      imageView.visibility = View.GONE
      textView.visibility = View.GONE
    }
  }


  /**
   * The text button wins when it is visible; otherwise the image button is returned if visible,
   * and null when neither is, as right after init.
   */
  override fun getToolbarRightButton(): View? {
    var btn: View? = mRootView.findViewById<TextView>(R.id.btn_reply)
    if (btn == null || btn.visibility != View.VISIBLE) {
      btn = mRootView.findViewById<View>(R.id.toolbar_right_ib)
      if (btn == null || btn.visibility != View.VISIBLE) {
        return null
      }
    }
    return btn
  }

  override fun setToolBarTitle(text: CharSequence?) {
    setToolBarTitle(text, null)
  }

  override fun setToolBarTitle(text: CharSequence?, listener: View.OnClickListener?) {
    val tvTitle = mRootView.findViewById<TextView>(R.id.tv_topbar_title)
    tvTitle?.text = text
    tvTitle?.setOnClickListener(listener)
  }

  /**
   * A null drawable ends up clearing all compound drawables, since the null is passed on below as
   * well.
   */
  override fun setToolbarTitleDrawable(d: Drawable?, isRight: Boolean) {
    val titleTv = mRootView.findViewById<TextView>(R.id.tv_topbar_title)
    var drw = d
    if (drw == null) {
      titleTv?.setCompoundDrawables(null, null, null, null)
    } else {
      // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
      // intrinsic size here first.
      drw.setBounds(0, 0, drw.intrinsicWidth, drw.intrinsicHeight)
    }
    if (isRight) {
      titleTv?.setCompoundDrawables(null, null, drw, null)
    } else {
      titleTv?.setCompoundDrawables(drw, null, null, null)
    }
  }

  /**
   * A textSize of 0 keeps the current size; any other value is assigned to textSize, which is in
   * sp units, so 16 gives 16sp.
   */
  override fun setToolBarTitle(text: CharSequence?, textSize: Int) {

    val titleTv = mRootView.findViewById<TextView>(R.id.tv_topbar_title)
    titleTv?.text = text
    if (textSize != 0) {
      titleTv?.textSize = textSize.toFloat()
    }
  }

  /**
   * Unlike the other text overloads, this one shows the text button even for empty text. With
   * showBG false the background is dropped and the text turned white; with true both stay as they
   * are. A null size keeps the current size.
   */
  override fun setToolBarRight(text: CharSequence?, textSizeDip: Int?, showBG: Boolean, listener: View.OnClickListener?) {
    val textTitle = mRootView.findViewById<TextView>(R.id.btn_reply)
    val btnImage = mRootView.findViewById<View>(R.id.toolbar_right_ib)
    if (!showBG) {
      textTitle?.background = null
      textTitle?.setTextColor(Color.WHITE)
    }
    textTitle?.text = text
    if (textSizeDip != null){
      textTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDip.toFloat())
    }

    textTitle?.setOnClickListener(listener)
    textTitle?.visibility = View.VISIBLE
    btnImage?.visibility = View.GONE
  }

  /**
   * bGColor is read as a color resource for the text color, falling back to R.color.text_33. Empty
   * or null text hides only the text button and leaves the image button as it was.
   */
  override fun setToolBarRight(text: CharSequence?, bGColor: Int?, textSizeDip: Int?, listener: View.OnClickListener?) {


    val textTitle = mRootView.findViewById<TextView>(R.id.btn_reply)
    val btnImage = mRootView.findViewById<View>(R.id.toolbar_right_ib)
    if (TextUtils.isEmpty(text)) {
      textTitle?.visibility = View.GONE
    } else {

      textTitle?.background = null
      textTitle?.setTextColor(ContextCompat.getColor(textTitle!!.context, bGColor ?: R.color.text_33 ))
      textSizeDip?.let { textTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat()) }
      textTitle?.setText(text, TextView.BufferType.SPANNABLE)
      textTitle?.setOnClickListener(listener)
      textTitle?.visibility = View.VISIBLE
      btnImage?.visibility = View.GONE
    }
  }

  /**
   * The text button is always hidden. A resId of -1 also hides the image, and the listener is then
   * left unchanged.
   */
  override fun setToolBarRight(resId: Int, listener: View.OnClickListener?) {
    val textTitle = mRootView.findViewById<TextView>(R.id.btn_reply)
    val btnImage = mRootView.findViewById<ImageView>(R.id.toolbar_right_ib)
    textTitle?.visibility = View.GONE
    if (resId == -1) {
      btnImage?.visibility = View.GONE
    } else {
      btnImage?.setImageResource(resId)
      btnImage?.visibility = View.VISIBLE
      btnImage?.setOnClickListener(listener)
    }
  }


  /**
   * With showBG true the existing background and text color are kept.
   */
  override fun setToolBarRight(text: CharSequence?, showBG: Boolean, listener: View.OnClickListener?) {

    val textTitle = mRootView.findViewById<TextView>(R.id.btn_reply)
    val btnImage = mRootView.findViewById<View>(R.id.toolbar_right_ib)
    if (TextUtils.isEmpty(text)) {
      textTitle?.visibility = View.GONE
    } else {
      if (!showBG) {
        textTitle?.background = null
        textTitle?.setTextColor(ContextCompat.getColor(textTitle.context, R.color.text_33))
      }
      textTitle?.setText(text, TextView.BufferType.SPANNABLE)
      textTitle?.setOnClickListener(listener)
      textTitle?.visibility = View.VISIBLE
      btnImage?.visibility = View.GONE
    }
  }

  override fun setToolBarBackground(bg: Int, showDecoration: Boolean) {
    val container = mRootView.findViewById<View>(R.id.sm_toolbar_layout)
    container?.setBackgroundResource(bg)
  }

  /**
   * The color resource is applied through setBackgroundResource, which resolves a color resource
   * as a drawable.
   */
  override fun setToolBarBackgroundColor(@ColorRes color: Int) {
    val container = mRootView.findViewById<View>(R.id.sm_toolbar_layout)
    container?.setBackgroundResource(color)
  }

  override fun setToolBarBack(listener: View.OnClickListener?) {
    val btn = mRootView.findViewById<View>(R.id.toolbar_left_ib)
    btn?.setOnClickListener(listener)
  }

  override fun showTextBack(show: Boolean, listener: View.OnClickListener?) {
    val v = mRootView.findViewById<View>(R.id.toolbar_left_ib_2)
    // Already in the requested state: only the listener is updated when shown
    if (v != null && v.getVisibility() == View.VISIBLE && show) {
      v.setOnClickListener(listener)
      return
    }
    // Already hidden and a hide was asked for, so the old listener stays attached.
    if (v != null && v.getVisibility() == View.GONE && !show) {
      return
    }
    v?.visibility = if (show) View.VISIBLE else View.GONE
    v?.setOnClickListener(listener)
  }



  /**
   * The icon back button is hidden in favor of the text back view, which is shown with the given
   * text and listener.
   */
  override fun setToolBarBack(text: CharSequence?, listener: View.OnClickListener?) {
    val btn = mRootView.findViewById<View>(R.id.toolbar_left_ib)
    btn?.visibility = View.GONE
    val tv = mRootView.findViewById<TextView>(R.id.tv_last_step)
    tv?.visibility = View.VISIBLE
    tv?.text = text
    tv?.setOnClickListener(listener)
  }

}
