/*
 * Lists the schedules that ScheduleEditVM loads and opens the schedule edit route to add or edit
 * one. The list reloads on every resume and on every appScheduleLiveData value, so changes made in
 * the editor show on return. Each row shows the title and ScheduleEditActivity.timeText for its
 * item.
 */
package com.galbedex.module.calendar.view.schedule

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityMyScheduleBinding
import com.galbedex.module.calendar.mvp.ScheduleEditVM

/**
 * 日程管理: the user's schedules by start time; a tap opens the editor, "添加" makes a new one.
 */
class MyScheduleActivity : BaseVmActivity<ActivityMyScheduleBinding, ScheduleEditVM>() {
    private val adapter = ItemAdapter()

    override fun getLayoutId(): Int = R.layout.activity_my_schedule

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("日程管理")
        // The span colours the whole label white, from index 0 to its length.
        val add = SpannableString("添加").apply { setSpan(ForegroundColorSpan(Color.WHITE), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        // The route opens without a "data" extra, which the editor treats as a new schedule with
        // the delete button hidden.
        mISmToolbar.setToolBarRight(add, false) { ActivityRouter.startActivity(this, "smweather://schedule/edit") }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mViewModel?.listResult?.observe(this, Observer {
            // The empty text shows only when the loaded list has no items.
            adapter.data = it
            mBinding.emptyTv.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        // Any value reloads the list, whatever kind of change it names.
        UserDataManager.getInstance().appScheduleLiveData.observe(this, Observer { mViewModel?.loadList(this) })
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.loadList(this)
    }

    inner class ItemAdapter : BaseRVAdapter<ScheduleDetailJson>() {
        init {
            unShowFooterView()
        }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.schedule_list_item

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
            val item = data[dataPosition]
            holder.getView<TextView>(R.id.title_tv).text = item.title
            holder.getView<TextView>(R.id.time_tv).text = ScheduleEditActivity.timeText(item)
            holder.itemView.setOnClickListener {
                // The row goes to the editor as JSON under "data", the same extra the editor
                // parses.
                ActivityRouter.startActivity(it.context, "smweather://schedule/edit",
                    mapOf("data" to GsonSingleton.getInstance().toJson(item)))
            }
        }
    }
}
