/*
 * Shows reminders from today to one year ahead, grouped by day. The view model loads calendar data
 * through three Room sessions that are set up here. Each result posted to mResultLiveData is split
 * into days by RemindEvents.byDay and handed to DayAdapter, whose rows each hold a nested list of
 * that day's events. A change in the user's schedule data starts a reload, and one load also runs
 * as soon as the view is created.
 */
package com.galbedex.calendar.views.remindchild

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.base.UserDataManager
import com.galbedex.base.databinding.FragmentBaseList2Binding
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.util.SmCompat
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.calendar.R
import com.galbedex.calendar.presenter.NewMeViewModel
import com.galbedex.calendar.presenter.RemindEvents
import com.galbedex.calendar.views.adapter.SchedulingItemAdapter
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.CalendarEvent
import com.galbedex.lib.db.entity.MainRemindBean
import com.galbedex.lib.db.session.SessionFactory
import org.joda.time.LocalDate

/**
 * The reminders of the coming year day by day: schedules, holidays, birthdays and to-dos.
 */
class RemindWholeFragment : BaseVmFragment<FragmentBaseList2Binding, NewMeViewModel>() {
    val adapter = DayAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_base_list_2

    override fun onSmViewCreated(view: View) {
        val context = requireContext().applicationContext
        mViewModel?.apply {
            // Sessions are created only when the view model lacks them, so a view model that
            // outlives the view keeps the sessions it already has.
            if (mDBCommonSession == null) mDBCommonSession = SessionFactory.getRoomSession(context, MainRemindBean::class.java)
            if (currentBacklogSession == null) currentBacklogSession = SessionFactory.getRoomSession(context, BackLogDetailJson::class.java)
            if (currentBirthSession == null) currentBirthSession = SessionFactory.getRoomSession(context, BirthdayDetailJson::class.java)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        mViewModel?.mResultLiveData?.observe(viewLifecycleOwner, Observer { result ->
            val today = LocalDate.now()
            // The window is taken from LocalDate.now() on each result, so a list left open past
            // midnight moves forward a day on its next reload.
            adapter.data = RemindEvents.byDay(result.data, today, today.plusYears(1))
            adapter.setShowLoadingView(false)
        })
        // Any change in the user's schedules starts a fresh load, and its result comes back
        // through the observer above.
        UserDataManager.getInstance().appScheduleLiveData.observe(viewLifecycleOwner, Observer { mViewModel?.getCalendarData(mContext) })
        mViewModel?.getCalendarData(mContext)
    }

    /** One day: its date and its reminders. */
    class DayAdapter : BaseRVAdapter<Pair<LocalDate, List<CalendarEvent>>>() {
        init {
            unShowFooterView()
        }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_remind_day

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
            val (day, events) = data[dataPosition]
            holder.getView<TextView>(R.id.day_tv).text =
                "${day.monthOfYear}月${day.dayOfMonth}日 " + SmCompat.getWeekByLocalDate(day.dayOfWeek)
            val list = holder.getView<RecyclerView>(R.id.day_rv)
            // Row views are recycled, so the inner list's layout manager and adapter are made once
            // per row view and reused; each bind only swaps the data.
            if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(holder.itemView.context)
            val adapter = (list.adapter as? SchedulingItemAdapter) ?: SchedulingItemAdapter(holder.itemView.context).also { list.adapter = it }
            adapter.setData(events)
        }
    }
}
