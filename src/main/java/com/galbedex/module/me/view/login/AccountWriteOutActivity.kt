/*
 * Hosts account deletion in a ViewPager whose adapter has a single page, WriteOut1Fragment, under
 * a deletion title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.galbedex.module.me.view.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.module.me.R
import com.galbedex.module.me.databinding.ActivityAccountWriteOutBinding
import com.jaldalin.mvvm.BaseViewModel

/**
 * Deleting the account: its pages sit in a pager that only the pages move.
 */
class AccountWriteOutActivity : BaseVmActivity<ActivityAccountWriteOutBinding, BaseViewModel>() {

    override fun getLayoutId() = R.layout.activity_account_write_out

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle(getString(R.string.me_write_out_title))
        mBinding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1

            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for the position, so a new page is made just then.
            override fun getItem(position: Int): Fragment = WriteOut1Fragment()
        }
    }
}
