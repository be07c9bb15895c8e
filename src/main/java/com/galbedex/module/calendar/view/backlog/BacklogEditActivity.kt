/*
 * Lets the user create or edit one backlog item: its main text, a time picked in an embedded
 * ScheduleTimeFragment, a solar or lunar switch, a done flag and a list of sub-items shown by the
 * inner ItemAdapter. The item lives in the view model's editJson. onSmViewCreated parses it from
 * the "data" extra, then after layout setupEditData fills the views and stores a snapshot in
 * oldJson, and initTimeFragment wires time changes back into editJson. onCheckAndSubmit copies
 * view state into editJson and can call save. onBackPressed compares editJson with the snapshot to
 * offer saving, and a save or delete result closes the screen.
 */
package com.galbedex.module.calendar.view.backlog

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fhs.datapicker.view.CalendarTransform
import com.google.gson.reflect.TypeToken
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.base.views.widget.dialog.SmDefaultDialog
import com.galbedex.base.views.widget.dialog.SmDefaultDialog.OnClickListener
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.SmLogger
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BackLogSubDetailJson
import com.galbedex.lib.net.analyze.SmClickAgent
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.BacklogEditBinding
import com.galbedex.module.calendar.mode.entity.BacklogListJson
import com.galbedex.module.calendar.mvp.BackLogEditViewModel
import com.galbedex.module.calendar.widget.ScheduleTimeFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BacklogEditActivity : BaseVmActivity<BacklogEditBinding, BackLogEditViewModel>() {
    /**
     * Created eagerly because getTimeFormat, the lunar checkbox listener and setupEditData all
     * talk to this one instance, which onSmViewCreated places into time_layout.
     */
    private val timeFragment = ScheduleTimeFragment()
    /**
     * Serialized copy of editJson taken on the first setupEditData call; onBackPressed parses it
     * back to detect unsaved changes.
     */
    private var oldJson: String = ""
    private var isEdit = false
    /**
     * True when CalendarScheduleUtil.checkBacklogUser rejects the item; it disables the inputs,
     * hides the toolbar action and skips the unsaved-changes dialog.
     */
    private var canNotEdit = false

    /**
     * Builds the display string, e.g. solar 2024/3/5 9:07 gives "2024年", addZero(3)+"月",
     * addZero(5)+"日 ", then addZero(9)+":"+addZero(7); in the lunar branch the day name sits
     * inside the hidden-time condition, so a hidden time leaves only year and month.
     */
    private fun getTimeFormat(
        isLunar: Boolean,
        solar: CalendarTransform.Solar,
        lunar: CalendarTransform.Lunar
    ): String {
        return if (isLunar)
            "${lunar.lunarYear}年" +
                    CalendarTransform.getLunarMonthByNumber(
                        lunar.lunarMonth,
                        lunar.isleap
                    ) +
                    (if (timeFragment.isTimeHidden()) "" // 不显示具体时间
                    else CalendarTransform.getLunarDayByNumber(lunar.lunarDay) + " " +
                            StringUtil.addZero(lunar.hour) +
                            ":" +
                            StringUtil.addZero(lunar.mins))
        else
            "${solar.solarYear}年" +
                    StringUtil.addZero(solar.solarMonth) + "月" +
                    StringUtil.addZero(solar.solarDay) + "日 " +
                    if (timeFragment.isTimeHidden()) "" // 不显示具体时间
                    else StringUtil.addZero(solar.hour) + ":" +
                            StringUtil.addZero(solar.mins)
    }

    /**
     * Wires the sub-item list, the input that appends new sub-items, and the item-level done
     * checkbox.
     */
    private fun initItems() {
        mBinding.subContentRv.layoutManager = LinearLayoutManager(this)
        mBinding.subContentRv.adapter = itemAdapter
        mBinding.subContentRv.isNestedScrollingEnabled = false
        mBinding.subContentTv.imeOptions = EditorInfo.IME_ACTION_DONE
        mBinding.subContentTv.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val text = mBinding.subContentTv.text.toString()
                // Adds a sub-item only on Done or Enter with non-empty text; the text is not trimmed.
                if ((actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) && !text.isEmpty()) {
                    // Each entered line becomes a new sub-item holding only the text; its other
                    // fields keep their defaults until toggled.
                    val subJ = BackLogSubDetailJson().apply {
                        this.text = text
                    }
                    itemAdapter.addData(subJ)
                    // Clearing the input makes the next Done start a fresh sub-item rather than
                    // repeat this text.
                    mBinding.subContentTv.setText("")
                    return true
                }
                return false
            }
        })
        // Toggles the item between done (1) and not done (0), then forces every sub-item to the
        // same value and reserializes them into subjson so the stored item matches the list.
        mBinding.tipIv.setOnClickListener {
            mViewModel?.editJson?.apply { isDone = if (mViewModel?.editJson?.isDone == 1) 0 else 1 }
            itemAdapter.data?.forEach {
                it.isDone = mViewModel?.editJson?.isDone ?: 0
            }
            mViewModel?.editJson?.subjson =
                GsonSingleton.getInstance().toJson(itemAdapter.data)
            itemAdapter.notifyDataSetChanged()
            // Copies the main text first because setupEditData writes json.text back into the
            // field.
            mViewModel?.editJson?.text = mBinding.mainContentTv.text.toString()
            // Re-runs setupEditData to refresh the checkbox icon; false keeps the original oldJson
            // snapshot, so the toggle counts as an unsaved change.
            mViewModel?.editJson?.apply { setupEditData(this, false) }
        }
    }

    /**
     * Save and delete results are handled alike: hide the loading dialog and close the screen,
     * whatever the result value.
     */
    private fun initLiveData() {
        mViewModel?.mDelResult?.observe(this, Observer {
            loadingDialog.dismiss()
            finish()
        })
        mViewModel?.mSaveResult?.observe(this, Observer {
            loadingDialog.dismiss()
            finish()
        })
    }

    private fun initTimeFragment() {
        // Each time change writes the display string, a "yyyy-MM-dd HH:mm" string that dateFormat
        // in onCheckAndSubmit parses back, and the lunar flag read from the checkbox.
        timeFragment.setOnTimeChangeListener(object : ScheduleTimeFragment.OnTimeChangeListener {
            override fun onTime(
                startSolar: CalendarTransform.Solar,
                startLunar: CalendarTransform.Lunar,
                endSolar: CalendarTransform.Solar,
                endLunar: CalendarTransform.Lunar
            ) {
                mViewModel?.editJson?.timestr =
                    getTimeFormat(timeFragment.isLunar(), startSolar, startLunar)
                mViewModel?.editJson?.time =
                    "${startSolar.solarYear}-${StringUtil.addZero(startSolar.solarMonth)}-${
                        StringUtil.addZero(
                            startSolar.solarDay
                        )
                    } ${StringUtil.addZero(startSolar.hour)}:${StringUtil.addZero(startSolar.mins)}"
                mViewModel?.editJson?.islunar = if (mBinding.lunarCheck.isChecked) 1 else 0
            }
        })
        // Posted so the refresh and editable state are applied after the fragment transaction from
        // onSmViewCreated and the setTime call in setupEditData.
        mBinding.timeLayout.post {
            timeFragment.refreshTime()
            timeFragment.setEditable(!canNotEdit)
        }
    }

    private val itemAdapter by lazy {
        ItemAdapter()
    }

    /**
     * Same pattern as the strings written by the time listener and setupEditData, so time parses
     * back into timelong.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm")
    }

    /**
     * Syncs view state into editJson; submit decides whether save is called, and from == "1" marks
     * the user-driven path that shows a toast or loading dialog.
     */
    private fun onCheckAndSubmit(submit: Boolean, from: String) {
        mViewModel?.editJson?.text = mBinding.mainContentTv.text.toString()
        var text = mViewModel?.editJson?.text
        // Spaces are removed before the check, so a name of only spaces counts as empty and
        // nothing past this point runs.
        text = text?.replace(" ", "")
        if (text.isNullOrEmpty()) {
            if (submit && !from.isNullOrEmpty() && from == "1")
                SmToast.showToast(this, "请填写待办名称")
            return
        }
        // Here the lunar flag comes from the fragment, while the time listener reads the checkbox.
        mViewModel?.editJson?.islunar = if (timeFragment.isLunar()) 1 else 0
        try {
            // A missing or unparsable time leaves timelong unchanged; the exception is swallowed.
            mViewModel?.editJson?.timelong = dateFormat.parse(mViewModel?.editJson?.time).time
        } catch (e: Exception) {
        }
        mViewModel?.editJson?.subArr = itemAdapter.data
        val calTimeLong =
            Calendar.getInstance().apply { timeInMillis = mViewModel?.editJson?.timelong ?: System.currentTimeMillis() }
        // Lunar items get a freshly computed lunar string with a tab before the time, always
        // including the day; solar items reuse the raw time string.
        mViewModel?.editJson?.timestr = if (mViewModel?.editJson?.islunar == 1) {
            val solar = CalendarScheduleUtil.getLunarFromCalendar(calTimeLong)
            "${solar.lunarYear}年" +
                    CalendarTransform.getLunarMonthByNumber(
                        solar.lunarMonth,
                        solar.isleap
                    ) +
                    CalendarTransform.getLunarDayByNumber(solar.lunarDay) +
                    "\t" + StringUtil.addZero(solar.hour) + ":" + StringUtil.addZero(solar.mins)
        } else mViewModel?.editJson?.time
        // subjson is rebuilt from the adapter list just assigned to subArr.
        mViewModel?.editJson?.subjson =
            GsonSingleton.getInstance().toJson(mViewModel?.editJson?.subArr)
        if (submit) {
            if ("1" == from) {
                loadingDialog.show()
            }
            // The screen stays open until mSaveResult fires and initLiveData finishes it.
            mViewModel?.save(this, from)
        }
    }

    /**
     * Fills every view from json and applies edit permissions; fistTime controls whether the
     * oldJson snapshot is taken.
     */
    private fun setupEditData(json: BackLogDetailJson, fistTime: Boolean) {
        // 不是创建人
        canNotEdit = !CalendarScheduleUtil.checkBacklogUser(json)
        // The "完成" action is added only for editable items; its span spans the whole label so it
        // is drawn white.
        if (!canNotEdit) mISmToolbar.setToolBarRight(
            SpannableString("完成").apply {
                setSpan(
                    ForegroundColorSpan(
                        Color.WHITE
                    ),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }, false
        ) {
            // A null localId is logged as an add, otherwise as an edit; both then submit through
            // the user path.
            if (mViewModel?.editJson?.localId == null) {
                SmClickAgent.onEvent(
                    it.context,
                    "backlog_edit_add",
                    "待办-编辑-添加"
                )
            } else {
                SmClickAgent.onEvent(
                    it.context, "backlog_edit_edit",
                    "待办-编辑-编辑"
                )
            }
            onCheckAndSubmit(true, "1")
        }
        // Applies the permission to every input, including the adapter rows through canEdit.
        timeFragment.setEditable(!canNotEdit)
        mBinding.tipIv.isEnabled = !canNotEdit
        mBinding.lunarCheck.isEnabled = !canNotEdit
        mBinding.subContentTv.isEnabled = !canNotEdit
        mBinding.mainContentTv.isEnabled = !canNotEdit
        itemAdapter.canEdit = !canNotEdit
        mBinding.notThisUidTip.visibility = if (canNotEdit) View.VISIBLE else View.GONE
        mBinding.tipIv.setImageResource(
            if (json.isDone == 1) R.drawable.checkbox_float_check else R.drawable.checkbox_float_uncheck
        )
        mBinding.mainContentTv.setText(json.text)
        mBinding.lunarCheck.isChecked = json.islunar == 1
        val calendar = Calendar.getInstance()
        val formatDate = DateFormat.getDateInstance() as SimpleDateFormat
        formatDate.applyPattern("yyyy-MM-dd HH:mm")
        // On a parse failure the current time is used and written back into editJson.time, so
        // later parsing in onCheckAndSubmit succeeds.
        val jsonDate = try {
            formatDate.parse(json.time)
        } catch (e: Exception) {
            SmLogger.d(e.localizedMessage)
            Date().apply { mViewModel?.editJson?.time = formatDate.format(this) }
        }
        calendar.time = jsonDate
        val solar = CalendarTransform.Solar().apply {
            solarYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so March reads 2 and becomes 3.
            solarMonth = calendar.get(Calendar.MONTH) + 1
            solarDay = calendar.get(Calendar.DAY_OF_MONTH)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            mins = calendar.get(Calendar.MINUTE)
        }
        // Start and end are set to the same moment.
        timeFragment.setTime(solar, solar)
        // 展示
        json.subArr =
            GsonSingleton.getInstance().fromJson(json.subjson, object : TypeToken<List<BackLogSubDetailJson>>() {}.type)
        itemAdapter.data = json.subArr
        // Only the first call snapshots, so later refreshes from the done toggle do not reset the
        // change baseline.
        if (fistTime)
            oldJson =
                GsonSingleton.getInstance().toJson(mViewModel?.editJson)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_backlog_edit
    }

    override fun onBackPressed() {
        // Syncs the views into editJson without saving; with an empty name it returns after
        // copying only the text.
        onCheckAndSubmit(false, "1")
        // The snapshot is read back as BacklogListJson and compared with editJson through equals.
        val oJson = GsonSingleton.getInstance().fromJson(oldJson, BacklogListJson::class.java)
        if (mViewModel?.editJson?.equals(oJson) == false && !canNotEdit) {
            // 有编辑 提示 save
            SmDefaultDialog.Builder(this)
                .setTopImageResource(R.drawable.ic_schedule_bcrc)
                .setMessage("您还没有保存待办事项！")
                .setNegativeButton(
                    "放弃",
                    OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // Discard leaves through the normal back handling without saving.
                        super.onBackPressed()
                    })
                .setPositiveButton(
                    "保存",
                    OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // Save submits; the screen closes later through mSaveResult.
                        onCheckAndSubmit(true, "1")
                    }).show()
            return
        }
        super.onBackPressed()
    }

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("编辑待办")
        initLiveData()
        // A missing extra makes Gson return null, which the next branch turns into a new blank
        // item with the delete button hidden.
        val strData = intent?.getStringExtra("data")
        mViewModel?.editJson =
            GsonSingleton.getInstance().fromJson(strData, BackLogDetailJson::class.java)
        // 获取字符串并编辑数据
        if (mViewModel?.editJson == null) {
            mViewModel?.editJson = BackLogDetailJson()
            mBinding.deleteBtn.visibility = View.GONE
            isEdit = false
        } else {
            isEdit = true
            mBinding.deleteBtn.visibility = View.VISIBLE
        }
        // time
        supportFragmentManager.beginTransaction().run {
            replace(R.id.time_layout, timeFragment)
            show(timeFragment)
            commitAllowingStateLoss()
        }
        // Switching the checkbox changes the fragment's calendar mode and redraws it;
        // editJson.islunar updates on the next time callback or submit.
        mBinding.lunarCheck.setOnCheckedChangeListener { _, isChecked ->
            timeFragment.setLunar(isChecked)
            timeFragment.switchCalendar(isChecked, false)
            timeFragment.updateView()
        }
        mBinding.deleteBtn.setOnClickListener {
            SmClickAgent.onEvent(it.context, "backlog_edit_delate", "待办-编辑-删除")
            // 删除数据
            SmDefaultDialog.Builder(this)
                .setTopImageResource(R.drawable.ic_schedule_bcrc)
                .setMessage("确认删除待办事项？")
                .setNegativeButton(
                    "取消",
                    OnClickListener { dialog, which -> dialog.dismiss() })
                .setPositiveButton(
                    "删除", { dialog, which ->
                        dialog.dismiss()
                        // Deletion finishes the screen through the mDelResult observer.
                        mViewModel?.delete(this)
                    }).show()
        }
        initItems()
        // Deferred until the root view is laid out, so setupEditData and the time listener act on
        // an attached fragment.
        mBinding.root.post {
            mViewModel?.editJson?.apply {
                setupEditData(
                    this, true
                )
                initTimeFragment()
            }
        }
    }

    /**
     * Inner class so rows can reach mViewModel and the activity's itemAdapter; canEdit mirrors the
     * activity's permission.
     */
    inner class ItemAdapter : BaseRVAdapter<BackLogSubDetailJson>() {
        var canEdit = true
        var focusIndex = -1

        init {
            unShowFooterView()
        }

        override fun getItemLayoutIds(viewType: Int): Int {
            return R.layout.activity_backlog_edit_item
        }

        override fun onBindItemViewHolder(
            holder: SparseArrayViewHolder,
            dataPosition: Int,
            viewType: Int
        ) {
            val data = this@ItemAdapter.data[dataPosition]
            holder.getView<ImageView>(R.id.tip_iv)
                .apply {
                    setImageResource(if (data.isDone == 1) R.drawable.checkbox_float_check else R.drawable.checkbox_float_uncheck)
                    isEnabled = canEdit
                }
            holder.itemView.apply {
                // A row tap toggles that sub-item's done flag, redraws the row and reserializes
                // subjson.
                setOnClickListener {
                    if (!canEdit) return@setOnClickListener
                    data.apply { isDone = if (isDone == 1) 0 else 1 }
                    itemAdapter.notifyItemChanged(dataPosition)
                    mViewModel?.editJson?.subjson =
                        GsonSingleton.getInstance().toJson(itemAdapter.data)
                }
                isEnabled = canEdit
            }
            holder.getView<TextView>(R.id.content_tv).apply {
                text = data.text
                // Clearing focus on bind keeps a recycled row from holding focus that belonged to
                // another item.
                clearFocus()
                setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    override fun onEditorAction(
                        v: TextView?,
                        actionId: Int,
                        event: KeyEvent?
                    ): Boolean {
                        // Done commits the edited text into the sub-item; returning false lets the
                        // default Done handling run as well.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            data.text = text.toString()
                            clearFocus()
                        }
                        return false
                    }
                })
                // Losing focus also commits the text and reserializes subjson, covering edits left
                // without pressing Done.
                onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        focusIndex = dataPosition
                    } else {
                        data.text = text.toString()
                        mViewModel?.editJson?.subjson =
                            GsonSingleton.getInstance().toJson(itemAdapter.data)
                    }
                }
                // Done rows are struck through; otherwise flags reset to anti-alias only, clearing
                // a strike left on a recycled view.
                if (data.isDone == 1) paintFlags =
                    paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                else paintFlags = Paint.ANTI_ALIAS_FLAG
            }
            holder.getView<ImageView>(R.id.cancel)
                .apply {
                    // Removes by the position captured at bind time, then rebinds every row so the
                    // positions held by other rows' listeners are refreshed.
                    setOnClickListener {
                        if (!canEdit) return@setOnClickListener
                        itemAdapter.remove(dataPosition)
                        itemAdapter.notifyDataSetChanged()
                    }
                }.visibility = if (canEdit) View.VISIBLE else View.INVISIBLE
        }
    }
}
