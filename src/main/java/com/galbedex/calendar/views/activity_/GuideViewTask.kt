package com.galbedex.calendar.views.activity_

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.a
import com.app.hubert.guide.model.b_2
import com.app.hubert.guide.model.e_2
import com.fz.ad.internal.FzCalendarPrefUtils
import com.fz.ad.utils.LogUtils
import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob
import com.galbedex.calendar.R
import com.galbedex.calendar.views.MainActivity

class GuideViewTask(private val fragment: MainHomeFragment) : Runnable {
    override fun run() {

        // 自定义盒子布局
        val customGuide = b_2.a()
            .e(
                e_2(
                    R.layout.layout_guide_one,
                    Gravity.BOTTOM
                )
            )
            .c(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The flag tells onRemoved that the click already logged the event and opened
                    // YellowCalendarActivity, so they are not repeated.
                    fragment.isClickFocus = true
                    fragment.controller.l()
                    Mob.click(fragment.mContext, false, "new_guide_click")
                    fragment.mContext.startActivity(
                        Intent(fragment.mContext, YellowCalendarActivity::class.java)
                    )
                }
            })
            .a()

        val controller = d.a.a.a.b_2.d(fragment)
            .f("Guide1")
            .g(object : d.a.a.a.f.b_2 {
                override fun onRemoved(controller: d.a.a.a.d.b_2?) {
                    LogUtils.d(fragment.TAG, "onRemoved")
                    BaseSmApplication.getInstance().setShowGuideView(false)
                    BaseSmApplication.getInstance().setEnterGuideView(true)
                    // The ad loads only while attached, and the cast needs MainActivity as host.
                    if (fragment.getActivity() != null) {
                        (fragment.getActivity() as MainActivity).loadNoActionAd()
                    }
                    // Leaving the guide without the click still logs the click event and opens
                    // YellowCalendarActivity.
                    if (!fragment.isClickFocus) {
                        Mob.click(fragment.mContext, false, "new_guide_click")
                        fragment.mContext.startActivity(
                            Intent(fragment.mContext, YellowCalendarActivity::class.java)
                        )
                    }
                }

                override fun onShowed(controller: d.a.a.a.d.b_2?) {
                    // The guide counts as shown once it appears, not when it is finished.
                    FzCalendarPrefUtils.setShowGuideDialog(true)
                    LogUtils.d(fragment.TAG, "onShowed")
                    Mob.click(fragment.mContext, false, "new_guide_show")
                    BaseSmApplication.getInstance().setShowGuideView(true)
                }

            })
            .b(true)
            .a(
                a.D().q(
                    fragment.mBinding.homeTopInclude.yellowCalendarEntry,
                    HighLight.Shape.ROUND_RECTANGLE,
                    20,
                    15,
                    customGuide
                )
            )
            .j()
        // Stored so the click listener above reaches it through fragment.controller.
        fragment.controller = controller
    }
}
