package com.galbedex.calendar.views.activity_

import android.os.Handler
import com.fz.ad.internal.FzCalendarPrefUtils
import com.galbedex.calendar.views.dialog.GuideDialog

/**
 * 显示新手引导弹窗（延时）
 */
class GuideDialogDelayTask(private val fragment: MainHomeFragment) : Runnable {
    override fun run() {
        // Shows the guide dialog 3000 ms after run, on the Looper of the thread that calls run,
        // if the fragment is then still added; after its state is saved the dialog shows when the
        // page is back.
        Handler().postDelayed({
            if (!fragment.isAdded) return@postDelayed
            val dialog = GuideDialog()
            // On dismiss, the guide is marked shown, then the special advert dialog follows if one
            // is set.
            dialog.setOnDismiss {
                FzCalendarPrefUtils.isShowGuideDialog = true
                if (fragment.mMainViewJson.advert != null) {
                    fragment.showSpecialDialog(fragment.mMainViewJson.advert)
                }
            }
            fragment.childFragmentManager.beginTransaction().add(dialog, "GameGuide2Dialog").commitAllowingStateLoss()
        }, 3000)
    }
}
