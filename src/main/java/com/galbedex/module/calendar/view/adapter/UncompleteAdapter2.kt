/*
 * Binds backlog entries to a single row layout: each row shows time, title, a done/total subtask
 * count, a completion toggle and an importance checkbox. The subtask list is parsed from each
 * bean's JSON on first bind and cached on the bean, so later binds and the toggle reuse it. Clicks
 * change the bean in place, then report to the optional listener. A row click serializes the bean
 * and opens the edit route.
 */
package com.galbedex.module.calendar.view.adapter

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RvComboAdapter
import com.google.gson.reflect.TypeToken
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.SmCompat
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BackLogSubDetailJson
import com.galbedex.lib.net.analyze.SmClickAgent
import com.galbedex.module.calendar.R
import java.util.LinkedHashMap

class UncompleteAdapter2(var activity: Activity) : MultilItemAdapter<BackLogDetailJson>() {
    /**
     * When this is null, clicks still update the bean but nothing else is told.
     */
    private var itemOnclickListener: OnItemOnclickListener? = null

    override fun getItemLayoutIds(viewType: Int): Int {
        return R.layout.fragment_uncom_item
    }

    override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, dataPosition: Int) {
        val uncompleteBean = data[dataPosition]
        val timeTv = holder.getView<TextView>(R.id.time_tv)
        timeTv.text = uncompleteBean.timestr
        timeTv.visibility = if (TextUtils.isEmpty(uncompleteBean.timestr)) View.GONE else View.VISIBLE
        val mTitleTv = holder.getView<TextView>(R.id.mTitleTv)
        mTitleTv.text = uncompleteBean.text
        if (uncompleteBean.isDone == 1) {
            // Strike-through is added to the existing flags, and the time view then copies the
            // same flags.
            mTitleTv.paintFlags = mTitleTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            mTitleTv.setTextColor(ContextCompat.getColor(activity, R.color.text_99))
            timeTv.paintFlags = mTitleTv.paintFlags
            timeTv.setTextColor(ContextCompat.getColor(activity, R.color.text_99))
        } else {
            // Flags are reset, not just cleared, so a recycled row that was struck through loses
            // the line.
            mTitleTv.paintFlags = Paint.ANTI_ALIAS_FLAG
            mTitleTv.setTextColor(ContextCompat.getColor(activity, R.color.text_33))
            timeTv.paintFlags = Paint.ANTI_ALIAS_FLAG
            timeTv.setTextColor(SmCompat.getThemeColor(activity, R.attr.smTipColor))
        }
        val subTv = holder.getView<TextView>(R.id.sub_tv)
        // The subtask list is parsed only once per bean, and only then is isDoneNum counted; later
        // binds trust the cached count.
        if (uncompleteBean.subArr == null) {
            uncompleteBean.subArr = GsonSingleton.getInstance().fromJson<List<BackLogSubDetailJson>>(
                uncompleteBean.subjson,
                object : TypeToken<List<BackLogSubDetailJson?>?>() {}.type
            )
            uncompleteBean.isDoneNum = 0
            for (j in uncompleteBean.subArr.orEmpty()) {
                if (j.isDone == 1) {
                    uncompleteBean.isDoneNum++
                }
            }
        }
        // Rows whose JSON parses to null or an empty list hide the counter; otherwise, for
        // example, 2 done of 5 reads "2/5".
        if (uncompleteBean.subArr == null || uncompleteBean.subArr.size == 0) {
            subTv.visibility = View.GONE
        } else {
            subTv.visibility = View.VISIBLE
            subTv.text = uncompleteBean.isDoneNum.toString() + "/" + uncompleteBean.subArr.size
        }
        val tipIv = holder.getView<ImageView>(R.id.tip_iv)
        tipIv.setImageResource(if (uncompleteBean.isDone == 1) R.drawable.checkbox_float_check else R.drawable.checkbox_float_uncheck)
        // Toggling sets every subtask to the parent's new state; the adapter does not refresh the
        // row itself, so any redraw is left to the listener.
        tipIv.setOnClickListener { v ->
            uncompleteBean.isDone = if (uncompleteBean.isDone == 1) 0 else 1
            if (uncompleteBean.isDone == 1) {
                SmClickAgent.onEvent(v.context, "need_do_complete", "待办-已完成")
            }
            // Parsing here covers a click that lands before the cached list exists; isDoneNum is
            // not recomputed.
            if (uncompleteBean.subArr == null) {
                uncompleteBean.subArr =
                    GsonSingleton.getInstance().fromJson(uncompleteBean.subjson, object : TypeToken<List<BackLogSubDetailJson?>?>() {}.type)
            }
            uncompleteBean.subArr?.forEach {
                it.isDone = uncompleteBean.isDone
            }
            if (itemOnclickListener != null) {
                // The position passed is the one captured at bind time.
                itemOnclickListener!!.completeClick(uncompleteBean, dataPosition)
            }
        }
        val mCheckXing = holder.getView<CheckBox>(R.id.mCheckXing)
        // 先移除监听，避免设置选中状态时触发回调
        mCheckXing.setOnCheckedChangeListener(null)
        mCheckXing.isChecked = uncompleteBean.isImportant == 1
        mCheckXing.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SmClickAgent.onEvent(buttonView.context, "need_do_important", "待办-设置重点")
            }
            // The flag is stored as 1 or 0, matching the check made before the listener was
            // attached.
            uncompleteBean.isImportant = if (isChecked) 1 else 0
            if (itemOnclickListener != null) {
                itemOnclickListener!!.importantClick(uncompleteBean, dataPosition)
            }
        }
        holder.itemView.setOnClickListener { v ->
            SmClickAgent.onEvent(v.context, "need_backlog_item", "待办-条目点击")
            val param: MutableMap<String, String> = LinkedHashMap()
            // The whole bean, including any cached subtask list, is sent as JSON under the "data"
            // key.
            param["data"] = GsonSingleton.getInstance().toJson(uncompleteBean)
            ActivityRouter.startActivity(v.context, "smweather://backlog/edit", param)
        }
    }

    fun setItemOnclickListener(onItemOnclickListener: OnItemOnclickListener) {
        this.itemOnclickListener = onItemOnclickListener
    }

    interface OnItemOnclickListener {
        fun completeClick(bean: BackLogDetailJson, position: Int)
        fun importantClick(uncompleteBean: BackLogDetailJson, dataPosition: Int)
    }

    override fun getItemViewType(viewType: Int): Int {
        // Every item reports the same view type, and getItemLayoutIds ignores it, so all rows
        // share one layout.
        return 12
    }
}
