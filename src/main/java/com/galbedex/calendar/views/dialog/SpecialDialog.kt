/*
 * newInstance stores the image URL and path as arguments. The image loads with Glide, and a tap
 * passes the path to the listener from setGoListener, then closes. The × text closes without
 * calling the listener.
 */
package com.galbedex.calendar.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/** The home page's alert advert: its image; a tap hands its path to [GoListener] and closes. */
class SpecialDialog : DialogFragment() {
    interface GoListener {
        fun gotoPlay(url: String)
    }

    /**
     * Null until setGoListener; a tap then only closes.
     */
    private var goListener: GoListener? = null

    /**
     * Returns the dialog so the call can be chained after newInstance.
     */
    fun setGoListener(listener: GoListener): SpecialDialog {
        goListener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val image = ImageView(context).apply {
            adjustViewBounds = true
            setOnClickListener {
                // With no path or no listener, the tap only closes.
                arguments?.getString(PATH)?.let { path -> goListener?.gotoPlay(path) }
                dismissAllowingStateLoss()
            }
        }
        // A null URL leaves the image blank.
        arguments?.getString(IMG_URL)?.let { Glide.with(this).load(it).into(image) }
        return FrameLayout(context).apply {
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(TextView(context).apply {
                text = "×"
                textSize = 22f
                setOnClickListener { dismissAllowingStateLoss() }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
        }
    }

    companion object {
        private const val IMG_URL = "imgUrl"
        private const val PATH = "path"

        /**
         * Either value may be null. getString then returns null, and the matching step in
         * onCreateView is skipped.
         */
        @JvmStatic
        fun newInstance(imgUrl: String?, path: String?): SpecialDialog = SpecialDialog().apply {
            arguments = Bundle().apply {
                putString(IMG_URL, imgUrl)
                putString(PATH, path)
            }
        }
    }
}
