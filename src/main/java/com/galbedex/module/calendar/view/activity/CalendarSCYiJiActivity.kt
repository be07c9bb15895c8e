/*
 * Shows the twelve hours of a day with their 宜忌. The "data" extra fixes the day, which is set on
 * the shared calendar while the hour of the clock is kept. The hour items come from
 * OldCalendarUtil, with the lunar database when it opens and with a null database when it does
 * not, and the listener wraps them into scItems, which SmViewCreatedObserver observes. ItemAdapter
 * binds each hour row and highlights the selected one.
 */
package com.galbedex.module.calendar.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.db.helper.DatabaseOpener
import app.db.helper.DbHelper
import app.db.helper.LunarDatabase
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.apis.calendar.OldCalendarUtil
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.lib.db.entity.DailyScItemJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityCalendarScBinding
import com.galbedex.module.calendar.databinding.ItemCalendarScYijiBinding
import com.jaldalin.mvvm.BaseViewModel
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * 时辰宜忌 (route smweather://sm.galbedex.com/calendar/shichen, extra "data" yyyy-MM-dd): the twelve
 * hours of the day with their 干支, 吉/凶 god, clash, 宜 and 忌; the hour of now is selected.
 */
class CalendarSCYiJiActivity : BaseVmActivity<ActivityCalendarScBinding, BaseViewModel>() {

    var mMainAdapter: RvComboAdapter? = null
    var currentIndex = 0

    /** The shown day at the current hour of the clock. */
    val calendar: Lazy<Calendar> = lazy { Calendar.getInstance() }
    /**
     * The listener sets only data on each value, never null (a null list becomes empty), and
     * leaves code unset.
     */
    val scItems = MutableLiveData<ResponseData<List<DailyScItemJson>>>()

    override fun getLayoutId(): Int = R.layout.activity_calendar_sc

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("时辰宜忌")
        val data = intent.getStringExtra("data")
        // Only the first ten characters are parsed as yyyy-MM-dd, so a value with a time appended
        // still gives its day.
        val day = if (data.isNullOrEmpty()) LocalDate.now() else LocalDate.parse(data.take(10))
        // Joda months run from 1 and Calendar months from 0, hence the minus one; hour and minute
        // stay as they were when the calendar was created.
        calendar.value.set(day.year, day.monthOfYear - 1, day.dayOfMonth)
        scItems.observe(this, SmViewCreatedObserver(this))
        val listener = object : OldCalendarUtil.OnResultListener {
            override fun onResult(list: List<DailyScItemJson>?) {
                scItems.value = ResponseData<List<DailyScItemJson>>().also { it.data = list.orEmpty() }
            }
        }
        DbHelper.getInstance(this).query(object : DatabaseOpener.OpenCallback {
            override fun onOpen(helper: LunarDatabase) {
                OldCalendarUtil.loadDailyScItems(this@CalendarSCYiJiActivity, helper, day, listener)
            }

            // Without the lunar database the hours still show, without their 宜/忌.
            override fun onFail(e: Throwable?) {
                OldCalendarUtil.loadDailyScItems(this@CalendarSCYiJiActivity, null, day, listener)
            }
        })
    }

    /** The hour rows; a tapped hour becomes the selected one. */
    inner class ItemAdapter : MultilItemAdapter<DailyScItemJson>() {
        private var selectItem = 0

        /**
         * Rebinds every row so the old highlight is cleared and the new one drawn.
         */
        fun setSelectItem(index: Int) {
            selectItem = index
            notifyDataSetChanged()
        }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_calendar_sc_yiji

        /**
         * Rows are built in onCreateViewHolder with a data-binding layout, whose binding
         * onBindViewHolder reads back.
         */
        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(
                DataBindingUtil.inflate<ItemCalendarScYijiBinding>(LayoutInflater.from(parent.context), R.layout.item_calendar_sc_yiji, parent, false)
            )

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val item = data[position]
            val binding = holder.binding as ItemCalendarScYijiBinding
            binding.scNameTv.text = "${item.lunarTime}时"
            binding.scTimeTv.text = item.numTime
            // A 吉 hour is prefixed "吉 " and any other "凶 "; a missing god name leaves just the
            // prefix.
            binding.scJiTv.text = (if (item.isJi) "吉 " else "凶 ") + (item.shen ?: "")
            binding.scChongTv.text = item.chong
            binding.scYiTv.text = "宜 " + (item.yi ?: "")
            binding.scAvoidTv.text = "忌 " + (item.ji ?: "")
            // Only the selected row is tinted; the others are reset to white because rows are
            // reused.
            holder.itemView.setBackgroundColor(if (position == selectItem) 0xFFFFF3E0.toInt() else 0xFFFFFFFF.toInt())
            // The position is the one at bind time, which stays current because each selection
            // rebinds every row.
            holder.itemView.setOnClickListener { setSelectItem(position) }
        }
    }
}
