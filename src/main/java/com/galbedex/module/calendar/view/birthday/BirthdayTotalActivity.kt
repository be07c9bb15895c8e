/*
 * Hosts a single BirthdayListFragment in a pager under a toolbar with a title and a white
 * right-side action. Tapping the action logs a click event and routes to the edit screen by URL.
 * The page indicator is bound to the pager and then hidden, because there is only one page to
 * switch between.
 */
package com.galbedex.module.calendar.view.birthday

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.net.analyze.SmClickAgent
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.BirthdayTotalBinding
import com.jaldalin.mvvm.BaseViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper

class BirthdayTotalActivity : BaseVmActivity<BirthdayTotalBinding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_birthday_total

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("生日管家")
        mBinding.vp.adapter =
            object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    // Returns a new instance on every call. The state adapter asks again whenever
                    // it has destroyed its copy of the page.
                    return BirthdayListFragment()
                }

                override fun getCount(): Int {
                    return 1;
                }
            }
        val spannableString = SpannableString("添加")
        // The span covers the whole text, from 0 to its length, so every character is drawn white.
        spannableString.setSpan(ForegroundColorSpan(Color.WHITE), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mISmToolbar.setToolBarRight(spannableString, false, object : View.OnClickListener{
            override fun onClick(v: View) {
                SmClickAgent.onEvent(v.context,"birth_list_add","生日列表-添加")
                // The label is qualified because a bare this inside the object expression would be
                // the listener, not the activity.
                ActivityRouter.startActivity(this@BirthdayTotalActivity,"smweather://birthday/edit")
            }

        })
        // Binding comes before hiding, so the indicator still follows the pager if it is ever made
        // visible.
        ViewPagerHelper.bind(mBinding.indicator,mBinding.vp)
        mBinding.vp.currentItem = 0
        mBinding.indicator.visibility = View.GONE
    }
}
