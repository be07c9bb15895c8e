/*
 * Builds the activity's list whenever a response of daily items arrives: each emission replaces
 * mMainAdapter with a new adapter, preselects the row derived from the calendar's hour of day and
 * scrolls to it.
 */
package com.galbedex.module.calendar.view.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.galbedex.apis.calendar.OldCalendarUtil
import com.galbedex.lib.db.entity.DailyScItemJson
import com.galbedex.lib.net.retrofit.ResponseData
import java.util.Calendar

class SmViewCreatedObserver(private val activity: CalendarSCYiJiActivity) :
    Observer<ResponseData<List<DailyScItemJson>>> {

    override fun onChanged(t: ResponseData<List<DailyScItemJson>>) {
        activity.mMainAdapter = RecyclerViewAdapterFactory.Builder(activity)
            .closeAllAnim()
            .setLayoutManager(LinearLayoutManager(activity))
            .setOnCreateAdaptersListener {
                val itemAdapter = activity.ItemAdapter()
                itemAdapter.setDataList(t.data)
                // currentIndex must be set here, because both the selection below and the posted
                // scroll read it.
                activity.currentIndex = OldCalendarUtil.getHourIndex(activity.calendar.value[Calendar.HOUR_OF_DAY])
                itemAdapter.setSelectItem(activity.currentIndex);//设置默认选中项
                it.add(
                    itemAdapter
                )
                // Posting defers the scroll until the RecyclerView has laid out the newly attached
                // adapter's items.
                activity.mBinding.recyclerView.post(Runnable { activity.mBinding.recyclerView.scrollToPosition(activity.currentIndex) })
            }.attachToRecyclerView(activity.mBinding.recyclerView)
            .build()

    }
}
