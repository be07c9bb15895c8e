package com.galbedex.module.weather.view.dangerous

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import com.galbedex.module.weather.data.AdvisoryViewModel

/**
 * The warnings pager of the warnings page: one [DangerousFragment] a warning in force, as the
 * page's view model last had them.
 */
class ViewPagerAdapter(private val activity: DangerousNotifyActivity) :
    FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val viewModel: AdvisoryViewModel
        get() = ViewModelProviders.of(activity).get(AdvisoryViewModel::class.java)

    override fun getCount(): Int = viewModel.advisories.size

    override fun getItem(position: Int): Fragment = DangerousFragment.newInstance(viewModel.advisories[position])

    /** A refresh may bring other warnings: pages are made again. */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
