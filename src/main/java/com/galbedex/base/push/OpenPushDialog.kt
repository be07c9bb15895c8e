/*
 * Builds a notification prompt entirely in code: a vertical white LinearLayout holding a message
 * and two tappable text rows, with no layout resource. Callers chain setOpenPushListener on
 * newInstance before showing it. The open row dismisses the dialog first and then calls the
 * listener, while the cancel row only dismisses.
 */
package com.galbedex.base.push

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** Asks the user to allow notifications: "去开启" runs the listener, "暂不开启" closes. */
class OpenPushDialog : DialogFragment() {
    interface OpenPushListener {
        fun openPush()
    }

    /**
     * The listener is a plain field and is not saved in arguments or state. If the system
     * recreates the fragment, it is null and the open row just dismisses.
     */
    private var listener: OpenPushListener? = null

    /**
     * Returns this so the call can be chained onto newInstance().
     */
    fun setOpenPushListener(listener: OpenPushListener): OpenPushDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 16 dp to pixels. At density 3.0 this gives 48 px of padding around the layout
        // and 24 px above and below each button.
        val pad = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                text = "开启通知，及时收到天气预警和日程提醒"
                setTextColor(Color.BLACK)
                setPadding(0, 0, 0, pad)
            })
            addView(TextView(context).apply {
                text = "去开启"
                tag = "open"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#E0403A"))
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws after
                    // the host's state is saved. The listener runs after dismissal begins.
                    dismissAllowingStateLoss()
                    listener?.openPush()
                }
            })
            addView(TextView(context).apply {
                text = "暂不开启"
                tag = "cancel"
                gravity = Gravity.CENTER
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    companion object {
        fun newInstance(): OpenPushDialog = OpenPushDialog()
    }
}
