/*
 * Hosts the daily fortune page as a single fragment inside a container layout, setting the toolbar
 * title and adding the fragment only on first creation.
 */
package com.galbedex.calendar.views.activity_

import android.os.Bundle
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.calendar.R
import com.galbedex.calendar.databinding.FragmentContainerBinding
import com.galbedex.module.fortune.views.fortune.MainFortuneFragment
import com.jaldalin.mvvm.BaseViewModel

/**
 * 承载每日运势页面的单页容器
 *
 */
class FortuneSingleContainerActivity : BaseVmActivity<FragmentContainerBinding, BaseViewModel>() {
    /**
     * 获取设置的普通布局id
     *
     * @return 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    /**
     * 初始化控件
     *
     */
    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("每日运势")
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment = MainFortuneFragment()
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(R.id.container, fragment)
        ft.show(fragment)
        // Unlike commit, this does not throw if the activity state has already been saved.
        ft.commitAllowingStateLoss()
    }

}
