/*
 * Shows the birthdays that BirthdayListVM loads for a window from today to one year ahead, sorted
 * by BirthdayNextTimeComparator, with each row's date, age and days until the next birthday. load
 * starts a network load only when a user system is present, and the mResult observer fills the
 * adapter and the empty text. When the view model flags that an upload is needed and a user system
 * exists, requestAsync runs, and its result triggers a local reload. Add and edit events on
 * appScheduleLiveData also reload locally. A tap sends the row as JSON to the birthday edit route.
 */
package com.galbedex.module.calendar.view.birthday

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.FragmentBirthdayListBinding
import com.galbedex.module.calendar.mode.BirthdayNextTimeComparator
import com.galbedex.module.calendar.mvp.BirthdayListVM
import org.joda.time.Days
import org.joda.time.LocalDate
import java.util.Date

/**
 * The birthdays, the nearest next birthday first, each with its date and the days until it; a tap
 * opens the editor. Birthdays saved before login are uploaded once a user is logged in.
 */
class BirthdayListFragment : BaseVmFragment<FragmentBirthdayListBinding, BirthdayListVM>() {
    val adapter = ItemAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_birthday_list

    override fun onSmViewCreated(view: View) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // A null data list counts as empty, so the empty text shows both when there are no
        // birthdays and when the result carries no data.
        mViewModel?.mResult?.observe(viewLifecycleOwner, Observer { result ->
            val list = result.data?.sortedWith(BirthdayNextTimeComparator.instance) ?: emptyList()
            adapter.data = list
            mBinding.emptyTv.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        })
        // The upload starts only when the flag is true and a user system exists. A true value that
        // arrives while there is no user system does nothing.
        mViewModel?.mNeedAsync?.observe(viewLifecycleOwner, Observer { need ->
            val manager = UserDataManager.getInstance()
            if (need == true && manager.userSystem != null) mViewModel?.requestAsync(mContext, manager.userId)
        })
        // After an upload, the list is reloaded from local data only, so no second network fetch
        // starts.
        mViewModel?.asyncResult?.observe(viewLifecycleOwner, Observer { load(false) })
        UserDataManager.getInstance().appScheduleLiveData.observe(viewLifecycleOwner, Observer {
            if (it == "app_schedule_birthday_add" || it == "app_schedule_birthday_edit") load(false)
        })
        load(UserDataManager.getInstance().userSystem != null)
    }

    /**
     * Both ends of the window are LocalDate values: today and the same day one year on. fromNet is
     * passed through unchanged.
     */
    fun load(fromNet: Boolean) {
        val today = LocalDate.now()
        mViewModel?.loadBirthday(mContext, fromNet, today, today.plusYears(1))
    }

    inner class ItemAdapter : BaseRVAdapter<BirthdayDetailJson>() {
        init {
            unShowFooterView()
        }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.birthday_list_item

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
            val item = data[dataPosition]
            // The next birthday is computed once and cached on the item while it is still 0.
            // dateText also reads nextBirthdayLog, so this line must run before it.
            if (item.nextBirthdayLog == 0L) item.nextBirthdayLog = CalendarScheduleUtil.getNextBirthTimeLong(item)
            val next = LocalDate.fromDateFields(Date(item.nextBirthdayLog))
            // Whole days from today to the next birthday: 0 shows 今天, and 3 shows 3天后.
            val days = Days.daysBetween(LocalDate.now(), next).days
            holder.getView<TextView>(R.id.name_tv).text = item.name
            holder.getView<TextView>(R.id.date_tv).text = dateText(item)
            holder.getView<TextView>(R.id.days_tv).text = if (days == 0) "今天" else "${days}天后"
            holder.itemView.setOnClickListener {
                ActivityRouter.startActivity(it.context, "smweather://birthday/edit",
                    mapOf("data" to GsonSingleton.getInstance().toJson(item)))
            }
        }

        private fun dateText(item: BirthdayDetailJson): String {
            // Only numeric parts are kept, so the indices count numbers only. A null birthTime, or
            // fewer than three numbers, gives an empty date. parts[1] and parts[2] are printed as
            // month and day.
            val parts = item.birthTime?.split("-")?.mapNotNull { it.toIntOrNull() } ?: return ""
            if (parts.size < 3) return ""
            // the age counts in the birthday's own calendar: a lunar birthday by the lunar year it falls in
            val next = LocalDate.fromDateFields(Date(item.nextBirthdayLog))
            val nextYear = if (item.kind == 1)
                CalendarTransform.solarToLunar(CalendarTransform.Solar(next.year, next.monthOfYear, next.dayOfMonth)).lunarYear
            else next.year
            // The age is added only when the year is not ignored and is above 0. For example, a
            // year of 2000 and a next-birthday year of 2030 give "  30岁".
            val age = if (item.ignoreYear == 0 && item.year > 0) "  ${nextYear - item.year}岁" else ""
            return if (item.kind == 1) "农历" + CalendarTransform.getLunarMonthByNumber(parts[1], false) +
                    CalendarTransform.getLunarDayByNumber(parts[2]) + age
            else "公历${parts[1]}月${parts[2]}日$age"
        }
    }
}
