package com.galbedex.calendar.views.activity_

import android.os.Handler
import com.fz.ad.internal.FzCalendarPrefUtils
import com.galbedex.calendar.views.dialog.GuideDialog

/**
 * 显示新手引导弹窗（延时）
 */
class GuideDialogDelayTask(private val fragment: MainHomeFragment) : Runnable {
    override fun run() {
        // Shows the guide dialog 3000 ms after run, on the Looper of the thread that calls run.
        Handler().postDelayed({
            val dialog = GuideDialog()
            // On dismiss, the guide is marked shown, then the special advert dialog follows if one
            // is set.
            dialog.setOnDismiss {
                FzCalendarPrefUtils.isShowGuideDialog = true
                if (fragment.mMainViewJson.advert != null) {
                    fragment.showSpecialDialog(fragment.mMainViewJson.advert)
                }
            }
            dialog.show(fragment.childFragmentManager, "GameGuide2Dialog")
        }, 3000)
    }
}
