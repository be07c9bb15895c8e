package com.fz.ad.request

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.fz.ad.R
import com.fz.ad.bean.Adony
import com.fz.ad.dialog.BaseDialogFragment
import com.fz.ad.http.code
import com.fz.ad.http.toAdConfig

/**
 * The native ad shown when the user leaves a page: the ad position's config is fetched, its ad
 * loaded (see AdSwitchResultHandler) and shown with its title and text. The dialog closes by its
 * button, after a tap on the ad, or when there is no ad; [onDismiss] then runs.
 */
class GExitNaDialog : BaseDialogFragment() {

    /** Runs when the dialog is closed. */
    var onDismiss: (() -> Unit)? = null

    /** Runs when the ad is shown. */
    var onAdShow: (() -> Unit)? = null

    /** Where the ad's media goes; null once the dialog's views are gone. */
    val adContainer: FrameLayout?
        get() = view?.findViewById(R.id.exit_na_container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_g_exit_na, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.exit_na_close).setOnClickListener { dismissAllowingStateLoss() }
        val handler = AdSwitchResultHandler(this)
        val adCode = code
        if (adCode == null) {
            dismissAllowingStateLoss()
        } else {
            adCode.toAdConfig { handler(it) }
        }
    }

    /**
     * Shows the ad's title, text and media; returns the views whose taps are the ad's clicks, or
     * null when the dialog is gone.
     */
    internal fun showAd(adony: Adony, media: View?): List<View>? {
        val root = view ?: return null
        if (!isAdded) return null
        val title = root.findViewById<TextView>(R.id.exit_na_title)
        val desc = root.findViewById<TextView>(R.id.exit_na_desc)
        val container = root.findViewById<FrameLayout>(R.id.exit_na_container)
        title.text = adony.title
        desc.text = adony.description
        container.removeAllViews()
        if (media != null) {
            (media.parent as? ViewGroup)?.removeView(media)
            container.addView(media)
        }
        return listOf(container, title, desc)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        fun newInstance(code: String): GExitNaDialog {
            return GExitNaDialog().apply {
                arguments = Bundle().apply { putString("adCode", code) }
            }
        }
    }
}
