/*
 * Shows a two-tab fortune screen: a ViewPager with an animal-sign page and a constellation page,
 * under a MagicIndicator tab strip. When the view is created, it sets toolbar visibility from the
 * arguments, pads the status area, and then builds the pager adapter, the title navigator and the
 * indicator line. The fragment list reaches the adapter in a posted runnable, and ViewPagerHelper
 * then ties the strip to the pager. Each resume sends two statistics reports.
 */
package com.galbedex.module.fortune.views.fortune

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.galbedex.base.Mob
import com.galbedex.base.SmClickAgentUtil
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.views.widget.NotifyFragmentPagerAdapter
import com.galbedex.base.views.widget.SmColorTransitionPagerTitleView
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.FragmentMainFortuneBinding
import com.galbedex.module.fortune.net.presenter.MainFortuneViewModel
import java.util.ArrayList
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * <p>
 * 运势Fragment：生肖运势与星座运势两个标签页
 */
class MainFortuneFragment : BaseVmFragment<FragmentMainFortuneBinding, MainFortuneViewModel>() {

    /**
     * Stays false unless set through newInstance, so the toolbar is hidden for a fragment built
     * any other way. Kept in the arguments, so a fragment the system makes again keeps it.
     */
    private val showTitleBar get() = arguments?.getBoolean("showTitleBar") ?: false

    companion object {

        /**
         * The default is true, so newInstance() with no argument shows the toolbar, unlike a
         * fragment made with the bare constructor.
         */
        fun newInstance(showTitleBar:Boolean = true): MainFortuneFragment {
            return MainFortuneFragment().apply {
                arguments = Bundle().apply { putBoolean("showTitleBar", showTitleBar) }
            }
        }
    }

    private val TAG = "MainFortuneFragment"
    override fun getLayoutId(): Int {
        return R.layout.fragment_main_fortune
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen reports again.
        SmClickAgentUtil.commonReport(mContext, "fortune_fragment", "黄历_运势fragment")
        Mob.fortuneFragmentStatistics(mContext)
    }

    override fun onSmViewCreated(view: View) {
        // GONE rather than INVISIBLE, so a hidden toolbar takes no space.
        mBinding.smToolbarLayout.visibility = if(showTitleBar)View.VISIBLE else View.GONE
        setCutOutAndStatusMaxHeightToView(mBinding.homeToolbarStatus)
        getMUserListResult()
    }

    private fun getMUserListResult() {
        // An adapter already on the pager is kept, and the cast in the posted block below needs it
        // to be a NotifyFragmentPagerAdapter.
        if (mBinding.viewPager.adapter == null) {
            mBinding.viewPager.adapter = NotifyFragmentPagerAdapter(childFragmentManager)
        }
        // List order sets the page positions: 0 is the animal page and 1 is the constellation
        // page, matching the titles chosen by index below.
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(AnimalFortuneFragment())
        fragments.add(ConstellationFortuneFragment())

        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Fixed at 2, and it must match the number of fragments added above, because
                // titles and pages pair up by index.
                return 2
            }

            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val titleView: SmColorTransitionPagerTitleView =
                    SmColorTransitionPagerTitleView(context)
                // A title grows from 14 to 16 and turns bold while its tab is selected.
                titleView.setNormalTextSize(14f)
                titleView.setSelectedTextSize(16f)
                titleView.setBoldSelected(true)
                titleView.setNormalColor(ContextCompat.getColor(this@MainFortuneFragment.context!!, R.color.text_33))
                titleView.setSelectedColor(
                    ContextCompat.getColor(
                        this@MainFortuneFragment.context!!,
                        R.color.app_main_color
                    )
                )
                // Index 0 gets the animal-sign title and every other index gets the constellation
                // title.
                titleView.text = if (i == 0) "生肖运势" else "星座运势"
                // A click moves the pager, and the binding made at the end then moves the
                // indicator to match.
                titleView.setOnClickListener { mBinding.viewPager.currentItem = i }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a fixed line, here 20dp wide and 2dp high with 5dp rounded
                // ends, converted to pixels, instead of sizing it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineWidth(ScreenUtils.dp2px(context, 20f).toFloat())
                indicator.setRoundRadius(ScreenUtils.dp2px(context, 5f).toFloat())
                indicator.setColors(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                indicator.setLineHeight(ScreenUtils.dp2px(context, 2f).toFloat())
                return indicator
            }
        })
        // False lets each title keep its own width instead of sharing the strip's width evenly.
        commonNavigator.isAdjustMode = false

        mBinding.indicator.navigator = commonNavigator
        // The pages are filled on a later pass of the main thread, after this method has returned.
        mBinding.viewPager.post {
            (mBinding.viewPager.adapter as NotifyFragmentPagerAdapter).setFragments(fragments)
        }
        mBinding.viewPager.addOnPageChangeListener(PageChangeListener())
        // This goes last, so the indicator follows the pager's scroll and selection events on
        // swipes.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
    }

}
