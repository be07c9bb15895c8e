/*
 * Loads festivals and solar terms through MyRemindListVM and shows them in a combo adapter that
 * also shows the loading, error and empty states. The result arrives as a list of days, each
 * holding its holidays, and these are flattened into one row list. The view model session is set
 * up before the first load. The empty adapter's retry calls loadFestivals again.
 */
package com.galbedex.module.calendar.view.festival

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.databinding.FragmentBaseList2Binding
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.SmCompat
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.HolidayDay
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.mvp.MyRemindListVM
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * 近期节日: the festivals and solar terms of the coming year with the days until each; a tap opens
 * its detail.
 */
class MyFestivalListFragment : BaseVmFragment<FragmentBaseList2Binding, MyRemindListVM>() {
    private val adapter = ItemAdapter()
    /**
     * Built in onSmViewCreated. It wraps ItemAdapter and owns the loading state shown around its
     * rows.
     */
    private var mainAdapter: RvComboAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_base_list_2

    override fun onSmViewCreated(view: View) {
        mViewModel?.initSession(context)
        mainAdapter = RecyclerViewAdapterFactory.Builder(context)
            .setLayoutManager(LinearLayoutManager(context))
            .setEmptyLoadingAdapter(SmCompat.getSmRvComboEmptyAdapter(context) { mViewModel?.loadFestivals() })
            .closeAllAnim()
            .attachToRecyclerView(mBinding.recyclerView)
            .build()
        mainAdapter?.setMultiItems(listOf(adapter))
        // A day with a null holidays list adds no rows, and a null data list gives no rows at all.
        mViewModel?.festivalResult?.observe(viewLifecycleOwner, Observer { result ->
            val items = result.data?.flatMap { day -> day.holidays.orEmpty().map { it } } ?: emptyList()
            adapter.setDataList(items)
            // The rows are set first. Then a code other than 1 shows the error state, and an empty
            // success shows the no-data state. A non-empty success leaves the state alone here.
            if (result.code != 1) mainAdapter?.notifyLoadingStateChanged(RvComboAdapter.STATE_ERROR)
            else if (items.isEmpty()) mainAdapter?.notifyLoadingStateChanged(RvComboAdapter.STATE_NO_DATA)
        })
        mViewModel?.loadFestivals()
    }

    inner class ItemAdapter : MultilItemAdapter<HolidayDay.HolidayItem>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.festival_list_item

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val item = data[position]
            // item.time is parsed as ISO date text. The count runs from today, so 0 shows 今天.
            val day = LocalDate.parse(item.time)
            val days = Days.daysBetween(LocalDate.now(), day).days
            holder.getView<TextView>(R.id.title_tv).text = item.name
            holder.getView<TextView>(R.id.content_tv).text = "${day.year}年${day.monthOfYear}月${day.dayOfMonth}日"
            holder.getView<TextView>(R.id.days_tv).text = if (days == 0) "今天" else "${days}天后"
            holder.itemView.setOnClickListener {
                ActivityRouter.startActivity(it.context, "smweather://calendar.example/holiday/detail",
                    mapOf("data" to GsonSingleton.getInstance().toJson(item)))
            }
        }

        override fun getItemViewType(position: Int): Int = 13
    }
}
