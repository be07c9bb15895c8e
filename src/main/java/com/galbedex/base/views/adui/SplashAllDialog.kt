/*
 * Runs one splash ad in a full-screen dialog and reports when it is over. onViewCreated reads the
 * arguments and switches, load asks for the ad config of a position code and hands it to
 * SplashAdWrapper, and every way out (switch off, no code, no config, ad end, last failure) goes
 * through complete. complete dismisses the dialog, and the callback from setOnSplashCompleted then
 * runs from onDestroy.
 */
package com.galbedex.base.views.adui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.fz.ad.dialog.BaseDialogFragment
import com.fz.ad.http.adEnabled
import com.fz.ad.http.firstSplashSwitch
import com.fz.ad.http.secondSplashSwitch
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.fz.ad.request.SplashAdWrapper
import com.galbedex.base.BaseSmApplication

/**
 * The splash ad over the current screen. On the first open ([isFirst]) it shows the position
 * [kp1] (when cal_first_adv_switch_code is on), otherwise [kp2] (cal_second_adv_switch_code); when
 * that ad fails, its backup position [ys1]/[ys2]. With ads off, the switch off or no ad it ends at
 * once. [onSplashCompleted] runs when it ends, once the dialog has left its fragment manager.
 */
class SplashAllDialog : BaseDialogFragment() {
    private var onSplashCompleted: (() -> Unit)? = null
    /**
     * Set by the first complete call; later calls, such as an ad end after a backup took over,
     * return at once.
     */
    private var completed = false

    fun setOnSplashCompleted(block: () -> Unit) {
        onSplashCompleted = block
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            setBackgroundColor(Color.WHITE)
            addView(FrameLayout(context).apply { tag = "splash_container" })
            addView(TextView(context).apply { tag = "splash_skip"; text = "跳过"; visibility = View.GONE })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val isFirst = args.getBoolean(ARG_FIRST)
        // A switch counts as on only when it equals 1; 0 or any other value skips the ad.
        val switchOn = if (isFirst) firstSplashSwitch == 1 else secondSplashSwitch == 1
        if (!adEnabled || !switchOn) {
            complete()
            return
        }
        if (!isFirst) BaseSmApplication.getInstance()?.setShowSecondSplash(true)
        load(view, args.getString(if (isFirst) ARG_KP1 else ARG_KP2), args.getString(if (isFirst) ARG_YS1 else ARG_YS2))
    }

    private fun load(view: View, code: String?, backup: String?) {
        // A missing code ends the splash. The backup is loaded with a null backup of its own, so
        // at most two codes are tried: kp1 fails, ys1 loads, and if ys1 fails too complete runs.
        code ?: return complete()
        code.toAdConfig(requireArguments().getString(ARG_DESC) ?: "") { config ->
            val activity = activity
            val failed = { if (backup != null) load(view, backup, null) else complete() }
            // The config arrives later; if the dialog has lost its activity or left its manager by
            // then, it ends rather than show.
            if (activity == null || !isAdded) return@toAdConfig complete()
            // An empty commonSwitch counts as a failure, so the backup code is tried.
            if (config?.detail?.commonSwitch.isNullOrEmpty()) return@toAdConfig failed()
            SplashAdWrapper(config!!.toAdParam(), this).apply {
                onAdEnd = { complete() }
                onAdFailed = failed
            }.loadAndShowAd(activity, view.findViewWithTag("splash_skip"), view.findViewWithTag("splash_container"))
        }
    }

    private fun complete() {
        if (completed) return
        completed = true
        // While added, dismissing leads to onDestroy, which runs the callback; when not added
        // there is no destroy to wait for, so the callback runs here.
        if (isAdded) dismissAllowingStateLoss() else onSplashCompleted?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (completed) onSplashCompleted?.invoke()
    }

    companion object {
        private const val ARG_KP1 = "kp1"
        private const val ARG_YS1 = "ys1"
        private const val ARG_KP2 = "kp2"
        private const val ARG_YS2 = "ys2"
        private const val ARG_FIRST = "isFirst"
        private const val ARG_DESC = "desc"

        fun newInstance(kp1: String, ys1: String, kp2: String, ys2: String, isFirst: Boolean, desc: String) =
            SplashAllDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_KP1, kp1); putString(ARG_YS1, ys1)
                    putString(ARG_KP2, kp2); putString(ARG_YS2, ys2)
                    putBoolean(ARG_FIRST, isFirst); putString(ARG_DESC, desc)
                }
            }
    }
}
