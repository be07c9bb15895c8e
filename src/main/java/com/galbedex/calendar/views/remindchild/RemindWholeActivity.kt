/*
 * Hosts the list of reminders for the coming year: the activity only sets the toolbar title and
 * places one RemindWholeFragment into the container.
 */
package com.galbedex.calendar.views.remindchild

import android.os.Bundle
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.calendar.R
import com.galbedex.calendar.databinding.ActivityRemindWholeBinding
import com.jaldalin.mvvm.BaseViewModel

/**
 * 全部提醒: the reminders of the coming year (RemindWholeFragment in the container).
 */
class RemindWholeActivity : BaseVmActivity<ActivityRemindWholeBinding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_remind_whole

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("全部提醒")
        // Only on a first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, RemindWholeFragment()).commitNow()
        }
    }
}
