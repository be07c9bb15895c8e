/*
 * Builds a padded column in code with a welcome line and a 知道了 text that dismisses. Each
 * dismissal, by that text or otherwise, goes through onDismiss to the listener from setOnDismiss.
 */
package com.galbedex.calendar.views.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** The new-user guide dialog of the home page: what the calendar offers, closed with "知道了". */
class GuideDialog : DialogFragment() {
    /**
     * Null until setOnDismiss is called; dismissing then invokes nothing.
     */
    private var onDismiss: (() -> Unit)? = null

    /** Runs once the dialog is gone, however it was closed. */
    fun setOnDismiss(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16dp in pixels: at a density of 3 the padding is 48 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = "欢迎使用万年历：点日期选日子，点宜忌查吉日，下滑看更多" })
            addView(TextView(context).apply {
                text = "知道了"
                setPadding(padding, padding, padding, 0)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
