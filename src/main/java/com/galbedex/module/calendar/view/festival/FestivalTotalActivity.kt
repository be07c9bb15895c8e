/*
 * Hosts two fragment pages, MyFestivalListFragment and MyJieQiListFragment, under two tab labels
 * that move the pager. Each page change recolours the tabs so the current one uses the accent
 * colour.
 */
package com.galbedex.module.calendar.view.festival

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.util.SmCompat
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityFestivalTotalBinding
import com.jaldalin.mvvm.BaseViewModel

/**
 * 近期节日 and 24节气 as two pages; the extra page (0 or 1) picks the one shown first.
 */
class FestivalTotalActivity : BaseVmActivity<ActivityFestivalTotalBinding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_festival_total

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("节日节气")
        // With this behaviour, only the current page's fragment reaches the resumed state.
        mBinding.vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = if (position == 0) MyFestivalListFragment() else MyJieQiListFragment()
            override fun getCount(): Int = 2
        }
        mBinding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTab(position)
        })
        mBinding.tabFestival.setOnClickListener { mBinding.vp.currentItem = 0 }
        mBinding.tabJieqi.setOnClickListener { mBinding.vp.currentItem = 1 }
        // The extra may arrive as text or as an int. Text that parses wins, then the int extra,
        // then 0. Any value but 1, such as "2", opens page 0.
        val page = intent?.getStringExtra("page")?.toIntOrNull() ?: intent?.getIntExtra("page", 0) ?: 0
        mBinding.vp.currentItem = if (page == 1) 1 else 0
        // showTab is called directly so the tab colours are set at start without relying on a
        // page-change callback.
        showTab(mBinding.vp.currentItem)
    }

    private fun showTab(position: Int) {
        val accent = ContextCompat.getColor(this, R.color.color_ff7200)
        val normal = SmCompat.getThemeColor(this, R.attr.smTitleColor, R.color.text_33)
        mBinding.tabFestival.setTextColor(if (position == 0) accent else normal)
        mBinding.tabJieqi.setTextColor(if (position == 1) accent else normal)
    }
}
