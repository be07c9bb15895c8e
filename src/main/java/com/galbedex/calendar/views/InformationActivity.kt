/*
 * Loads the news tabs from the server and, once a non-empty list arrives, builds a pager with one
 * list fragment per tab and a MagicIndicator title strip bound to it. A null or empty answer
 * leaves the pager without an adapter.
 */
package com.galbedex.calendar.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.base.views.base.BaseActivity
import com.galbedex.calendar.R
import com.galbedex.lib.db.entity.MainViewInfoTabJson
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 资讯：the news tabs from the server, one MainInformationListFragment per tab.
 */
class InformationActivity : BaseActivity<BasePresenter<Any>>() {

    private lateinit var viewPager: ViewPager

    override fun getLayoutId(): Int = R.layout.activity_information

    override fun onSmViewCreated() {
        viewPager = findViewById(R.id.vp)
        // The LiveData is observed with this activity's lifecycle. Each non-empty emission builds
        // the pager again.
        HttpManager.getGetModeImpl().getInfoTabs(true).observe(this, Observer { result ->
            val tabs = result?.data
            if (!tabs.isNullOrEmpty()) {
                setupViewPager(tabs)
            }
        })
    }

    private fun setupViewPager(list: List<MainViewInfoTabJson>) {
        // The fragments are created once here, so getItem hands back the same instance for a
        // position. A null tab name becomes an empty string.
        val fragments = list.map { MainInformationListFragment.getInstance(it.id, it.name ?: "") }
        viewPager.offscreenPageLimit = 1
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown tab's fragment is resumed. Its
        // neighbours are still kept created through offscreenPageLimit 1.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }
        val indicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val navigator = CommonNavigator(this)
        navigator.adapter = InformationActivitySetupViewPagerAdapter(this, list)
        indicator.navigator = navigator
        // Binding makes swipes of the pager move the indicator along with them.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    /** Shows the list of the tab at index. */
    fun selectTab(index: Int) {
        // The index should lie within the tab count.
        viewPager.currentItem = index
    }
}
