/*
 * Builds its layout in code as a white column holding an ad container and a 关闭 text that
 * dismisses. The ad position comes from the adCode argument set by newInstance. Without it, or
 * without an activity, the dialog dismisses at once; otherwise the container, found by tag, goes
 * to loadExpressAdInto.
 */
package com.galbedex.calendar.views.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fz.ad.dialog.BaseDialogFragment

/**
 * The feed ad shown on entering an almanac page: the ad of the position [code] in a dialog with a
 * close button; the dialog closes itself when there is no ad.
 */
class EnterAdDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // onViewCreated looks this view up by tag; the generated id only makes it unique.
            addView(FrameLayout(context).apply { id = View.generateViewId(); tag = "container" })
            addView(TextView(context).apply {
                text = "关闭"
                tag = "close"
                gravity = Gravity.CENTER
                setPadding(24, 24, 24, 24)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val code = arguments?.getString("adCode")
        val activity = activity
        if (code == null || activity == null) {
            dismissAllowingStateLoss()
            return
        }
        // The callback can arrive after the dialog is gone, so the failure dismiss needs isAdded.
        loadExpressAdInto(activity, code, view.findViewWithTag("container")) { ok ->
            if (!ok && isAdded) dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(code: String): EnterAdDialog = EnterAdDialog().apply {
            // The code is stored as an argument, so it survives the dialog being recreated.
            arguments = Bundle().apply { putString("adCode", code) }
        }
    }
}
