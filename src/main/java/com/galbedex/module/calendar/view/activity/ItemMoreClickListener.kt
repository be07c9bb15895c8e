/*
 * Handles a tap on the more item. If no cached calendar data exists yet, it only starts a load and
 * returns. Otherwise it logs an event named by guide mode and rebuilds the fragment UI with
 * mHideMore cleared.
 */
package com.galbedex.module.calendar.view.activity

import android.view.View
import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob

class ItemMoreClickListener(private val adapter: YellowCalendarDetailFragment2.ItemMoreAdapter) : View.OnClickListener{

    override fun onClick(v: View) {
        val result = adapter.fragment.mViewModel?.getLocalResult()?.value?.data
        if (result == null) {
            // 没有缓存日历数据 去加载一次
            adapter.fragment.mViewModel?.loadLocalCalendar(v.context, adapter.fragment.currentLocalDate!!)
            return
        }
        if (BaseSmApplication.getInstance().isEnterGuide) {
            Mob.click(adapter.fragment.mContext, false, "guide_click_more")
        } else {
            Mob.click(adapter.fragment.mContext, false, "click_more")
        }
        adapter.fragment.isMoreClick = true
        // This is always false here, because it negates the flag that was set just above.
        adapter.fragment.mHideMore = !adapter.fragment.isMoreClick
        adapter.fragment.setupUI()
    }

}
