/*
 * Lists the current year's solar terms in a three-column grid, highlights the first term not yet
 * passed, and opens a detail screen when a term is tapped. onSmViewCreated prepares the view model
 * session, an empty/loading adapter and the combo adapter bound to the recycler view, then calls
 * loadHolidayData. That method turns the Solar24Terms date strings and names into HolidayJson
 * entries, sorts them by time, finds the upcoming index and passes the list to ItemAdapter.
 * ItemAdapter renders each entry and, on click, rebuilds the term's detail as JSON for the router.
 */
package com.galbedex.module.calendar.view.festival

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.fhs.rvlib.SmMultiAdaptersEmpty
import com.galbedex.base.databinding.FragmentBaseList2Binding
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.util.SmCompat
import com.galbedex.base.util.Solar24Terms
import com.galbedex.base.views.widget.rv.RecyclerViewItemDecoration
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.lib.db.entity.HolidayJson
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.mvp.MyRemindListVM

import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.router.ActivityRouter
import com.galbedex.common.GsonSingleton

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MyJieQiListFragment : BaseVmFragment<FragmentBaseList2Binding, MyRemindListVM>() {


    /**
     * Created only on the first load, so the nextIndex it highlights stays fixed for the adapter's
     * lifetime, even across later loads.
     */
    var adapter: ItemAdapter? = null

    private var emptyAdapter: SmMultiAdaptersEmpty? = null
    private var mMainAdapter: RvComboAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list_2
    }

    override fun onSmViewCreated(view: View) {
        mViewModel?.initSession(context)
        // The retry callback resets the loading state to 0 before calling loadData(0).
        emptyAdapter = SmCompat.getSmRvComboEmptyAdapter(context) {
            mMainAdapter?.notifyLoadingStateChanged(0)
            loadData(0)
        }

        mMainAdapter = RecyclerViewAdapterFactory.Builder(context)
            .setLayoutManager(GridLayoutManager(context, 3))
            .setEmptyLoadingAdapter(emptyAdapter)
            .closeAllAnim()
            .attachToRecyclerView(mBinding.recyclerView)
            .build()
        mBinding.recyclerView.addItemDecoration(RecyclerViewItemDecoration(context, 2, R.color.line_f2, ScreenUtils.dp2px(context,1F)))
        loadHolidayData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadHolidayData() {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        val year = cal.get(Calendar.YEAR)
        val datList = Solar24Terms.getSolarData(year)
        val nameList = Solar24Terms.getSolarName(year)
        val sdf = DateFormat.getDateInstance() as SimpleDateFormat
        // Each date string is appended to the year, so entries must fit the MMd layout, e.g. 2024
        // plus "0204" parses as 4 February 2024. parse throws on a mismatch, and nothing here
        // catches it, so one bad entry stops the whole load.
        sdf.applyPattern("yyyyMMd")
        val list = ArrayList<HolidayJson>()
        // nameList is read with datList's indices, so it must be at least as long as datList.
        for (i in datList.indices) {
            val json = HolidayJson()
            val tyTime = sdf.parse(year.toString() + datList[i]).time
            json.date = tyTime
            json.holiday = nameList[i]
            json.type = 1
            list.add(json)
        }
        // Orders entries by ascending epoch millis; equal dates compare as 0.
        list.sortWith { o1, o2 ->
            if (o1.date == o2.date) 0 else if (o1.date > o2.date) 1 else -1
        }
        var nextIndex = -1

        // Parsed dates fall at local midnight, so a term dated today already counts as past. If
        // every term has passed, nextIndex stays -1 and no row is highlighted.
        for (i in list.indices) {
            val time = list[i].date
            if (time >= System.currentTimeMillis()) {
                nextIndex = i
                break
            }
        }
        if (adapter == null) {
            adapter = ItemAdapter(nextIndex)
        }
        // Old rows are cleared before the adapter is registered and refilled, so a repeated load
        // does not duplicate entries.
        adapter?.clearData()
        val adapters = ArrayList<MultilItemAdapter<*>>()
        adapters.add(adapter!!)
        mMainAdapter?.setMultiItems(adapters)
        adapter?.addDataList(list)
    }

    inner class ItemAdapter(private val nextIndex: Int) : MultilItemAdapter<HolidayJson>() {
        /**
         * Formats with the device's default-locale date style, not the parse pattern.
         */
        private val dateFormat: SimpleDateFormat by lazy {
            DateFormat.getDateInstance() as SimpleDateFormat
        }

        override fun getItemLayoutIds(position: Int): Int {
            return R.layout.fragment_jieqi_item
        }

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val item = data[position]
            val titleView = holder.getView<TextView>(R.id.title_tv)
            val contentView = holder.getView<TextView>(R.id.content_tv)
            titleView.text = item.holiday
            val date = Date(item.date)
            // Shown when formatting throws.
            var timeStr = "-"
            try {
                timeStr = dateFormat.format(date)
            } catch (ex: java.lang.Exception) {
            }
            contentView.text = timeStr
            // Both branches set the colors because row views are recycled; without the else
            // branch, a reused row could keep the highlight color.
            if (nextIndex == position) {
                val themeColor = ContextCompat.getColor(holder.itemView.context, R.color.color_ff7200)
                titleView.setTextColor(themeColor)
                contentView.setTextColor(themeColor)
            }else{
                titleView.setTextColor(SmCompat.getThemeColor(holder.itemView.context, R.attr.smTitleColor))
                contentView.setTextColor(SmCompat.getThemeColor(holder.itemView.context, R.attr.smTipColor))
            }

            holder.itemView.setOnClickListener {
                val cal = Calendar.getInstance()
                cal.time = date
                val map:MutableMap<String,String> = LinkedHashMap()
                val solar = CalendarTransform.Solar()
                solar.solarYear = cal.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so 1 is added to get a 1–12 month.
                solar.solarMonth = cal.get(Calendar.MONTH) + 1
                solar.solarDay = cal.get(Calendar.DAY_OF_MONTH)
                val info = Solar24Terms.getSolar24Json(it.context, solar, item.holiday)
                // The term's info is serialized to JSON and passed to the detail route under the
                // key "data".
                val data = GsonSingleton.getInstance().toJson(info)
                map["data"] = data
                ActivityRouter.startActivity(it.context,"smweather://calendar.example/holiday/detail",map)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return 11
        }
    }


}
