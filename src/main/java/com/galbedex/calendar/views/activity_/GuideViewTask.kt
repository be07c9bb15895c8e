/*
 * Shows a one-page newbie guide on the home fragment that highlights the calendar guide view with
 * a rounded rectangle and a custom layout below it, then opens YellowCalendarActivity when the
 * guide ends. Tapping the custom layout and any other removal of the guide both lead to the same
 * activity launch and click event. The fragment's isClickFocus flag keeps those two paths from
 * both firing. The returned controller is stored on the fragment so the click handler can remove
 * the guide.
 */
package com.galbedex.calendar.views.activity_

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.fz.ad.internal.FzCalendarPrefUtils
import com.fz.ad.utils.LogUtils
import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob
import com.galbedex.calendar.R
import com.galbedex.calendar.views.MainActivity

class GuideViewTask(private val fragment: MainHomeFragment) : Runnable {
    override fun run() {

        // 自定义盒子布局
        val customGuide = HighlightOptions.Builder()
            .setRelativeGuide(
                RelativeGuide(
                    R.layout.layout_guide_one,
                    Gravity.BOTTOM
                )
            )
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // isClickFocus must be set before remove(), because removal calls onRemoved,
                    // which skips its own launch and event only when this flag is already true.
                    fragment.isClickFocus = true
                    fragment.controller.remove()
                    Mob.click(fragment.mContext, false, "new_guide_click")
                    fragment.mContext.startActivity(
                        Intent(fragment.mContext, YellowCalendarActivity::class.java)
                    )
                }
            })
            .build()

        val controller = com.app.hubert.guide.NewbieGuide.with(fragment)
            .setLabel("Guide1")
            .setOnGuideChangedListener(object : com.app.hubert.guide.listener.OnGuideChangedListener {
                override fun onRemoved(controller: com.app.hubert.guide.core.Controller?) {
                    LogUtils.d(fragment.TAG, "onRemoved")
                    BaseSmApplication.getInstance().setShowGuideView(false)
                    BaseSmApplication.getInstance().setEnterGuideView(true)
                    // The cast requires the host activity to be a MainActivity, and a detached
                    // fragment skips the ad load.
                    if (fragment.getActivity() != null) {
                        (fragment.getActivity() as MainActivity).loadNoActionAd()
                    }
                    if (!fragment.isClickFocus) {
                        Mob.click(fragment.mContext, false, "new_guide_click")
                        fragment.mContext.startActivity(
                            Intent(fragment.mContext, YellowCalendarActivity::class.java)
                        )
                    }
                }

                override fun onShowed(controller: com.app.hubert.guide.core.Controller?) {
                    FzCalendarPrefUtils.isShowGuideDialog = true
                    LogUtils.d(fragment.TAG, "onShowed")
                    Mob.click(fragment.mContext, false, "new_guide_show")
                    BaseSmApplication.getInstance().setShowGuideView(true)
                }

            })
            .alwaysShow(true)
            .addGuidePage(
                GuidePage.newInstance().addHighLightWithOptions(
                    fragment.mBinding.homeTopInclude.calendarGuideView,
                    HighLight.Shape.ROUND_RECTANGLE,
                    20,
                    15,
                    customGuide
                )
            )
            .show()
        // Assigned only after show() returns, so the click handler's fragment.controller.remove()
        // relies on this assignment having already happened.
        fragment.controller = controller
    }
}
