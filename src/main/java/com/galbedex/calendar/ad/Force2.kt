package com.galbedex.calendar.ad

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fz.ad.http.adEnabled
import com.fz.ad.http.noActionSwitch
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.fz.ad.internal.FzCalendarPrefUtils
import com.fz.ad.request.FullVideoAdWrapper
import com.fz.ad.utils.DateUtils
import com.galbedex.base.BaseSmApplication

/**
 * The "no action" full-screen video: after a countdown without [cancelCountDown], the video of the
 * position (time_stop_qpsp_code1 the first time of a day, code2 after) plays over the current
 * screen, when ads and no_action_switch_code are on.
 */
object Force2 {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    /** Countdown in seconds, as the app's return from the background asks. */
    fun start(seconds: Long, code: String) = startCountDown(seconds.toInt(), code)

    fun startCountDown(seconds: Int, code: String) {
        cancelCountDown()
        val task = Runnable {
            pending = null
            show(code)
        }
        pending = task
        handler.postDelayed(task, seconds * 1000L)
    }

    fun cancelCountDown() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    private fun show(code: String) {
        if (!adEnabled || noActionSwitch != 1) return
        val app = BaseSmApplication.getInstance() ?: return
        val activity = app.currentActivity() as? FragmentActivity ?: return
        if (app.isFullAdShowing || app.isAppBackground) return
        code.toAdConfig("无操作全屏视频") { config ->
            if (config?.detail?.commonSwitch.isNullOrEmpty() || activity.isFinishing) return@toAdConfig
            FzCalendarPrefUtils.noActionShowDate = DateUtils.getYearMonthDay()
            if (code.endsWith("1")) FzCalendarPrefUtils.noAction1Show = true
            app.setFullAdShowing(true)
            FullVideoAdWrapper(config!!.toAdParam()).loadAndShowAd(activity) { app.setFullAdShowing(false) }
        }
    }
}
