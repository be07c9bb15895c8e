/*
 * Builds the form from the "data" JSON, or from a new schedule, and keeps the working copy in
 * ScheduleEditVM.editJson. ScheduleTimeFragment writes start and end millis into that copy on
 * every change. submit then fills the title, note, all-day and lunar fields, rounds all-day times
 * and formats starttime and endtime before saving. One observer handles both save and delete: it
 * closes the screen on success and otherwise shows the error as a toast. The companion converts
 * between millis, CalendarTransform.Solar values and display text.
 */
package com.galbedex.module.calendar.view.schedule

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.views.widget.dialog.SmDefaultDialog
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityScheduleEditBinding
import com.galbedex.module.calendar.mvp.ScheduleEditVM
import com.galbedex.module.calendar.widget.ScheduleTimeFragment
import java.util.Calendar

/**
 * Adds or edits a schedule (extra data: the schedule as JSON): title, note, start and end time in
 * solar or lunar dates, all day; "完成" saves, the delete button removes it.
 */
class ScheduleEditActivity : BaseVmActivity<ActivityScheduleEditBinding, ScheduleEditVM>() {
    private val timeFragment = ScheduleTimeFragment()

    override fun getLayoutId(): Int = R.layout.activity_schedule_edit

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("编辑日程")
        val json = GsonSingleton.getInstance().fromJson(intent?.getStringExtra("data"), ScheduleDetailJson::class.java)
        mBinding.deleteBtn.visibility = if (json == null) View.GONE else View.VISIBLE
        // 3,600,000 ms is one hour, so a new schedule starts now and ends an hour later.
        val edit = json ?: ScheduleDetailJson().also {
            val now = System.currentTimeMillis()
            it.starttimelong = now
            it.endtimelong = now + 3_600_000L
        }
        mViewModel?.editJson = edit
        mBinding.titleEt.setText(edit.title)
        mBinding.remarkEt.setText(edit.remark)
        mBinding.alldayCb.isChecked = edit.allday == 1
        mBinding.lunarCheck.isChecked = edit.islunar == 1
        // These are set before the fragment has a view. Its updateView returns early until
        // onCreateView, which then shows them.
        timeFragment.showEndTime = true
        timeFragment.setLunar(edit.islunar == 1)
        timeFragment.setTime(solarOf(edit.starttimelong), solarOf(edit.endtimelong))
        timeFragment.setOnTimeChangeListener(object : ScheduleTimeFragment.OnTimeChangeListener {
            override fun onTime(
                startSolar: CalendarTransform.Solar, startLunar: CalendarTransform.Lunar,
                endSolar: CalendarTransform.Solar, endLunar: CalendarTransform.Lunar
            ) {
                mViewModel?.editJson?.apply {
                    starttimelong = millisOf(startSolar)
                    endtimelong = millisOf(endSolar)
                }
            }
        })
        // commitNow attaches the fragment at once, so the view exists for setTimeHidden below.
        // That call also reports the times to the listener registered above, which fills
        // editJson's millis.
        supportFragmentManager.beginTransaction().replace(R.id.time_layout, timeFragment).commitNow()
        timeFragment.setTimeHidden(edit.allday == 1)
        mBinding.alldayCb.setOnCheckedChangeListener { _, checked -> timeFragment.setTimeHidden(checked) }
        // This listener keeps the checkbox and the fragment's lunar flag in step. submit reads the
        // fragment's flag, not the checkbox.
        mBinding.lunarCheck.setOnCheckedChangeListener { _, checked -> timeFragment.switchCalendar(checked, true) }
        val done = SpannableString("完成").apply { setSpan(ForegroundColorSpan(Color.WHITE), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        mISmToolbar.setToolBarRight(done, false) { submit() }
        mBinding.deleteBtn.setOnClickListener {
            SmDefaultDialog.Builder(this)
                .setMessage("确认删除这个日程？")
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .setPositiveButton("删除") { dialog, _ ->
                    dialog.dismiss()
                    mViewModel?.delete(this)
                }.show()
        }
        val done2 = Observer<com.galbedex.lib.net.retrofit.ResponseData<String>> {
            // Code 1 means success and closes the screen. Any other code shows a toast with the
            // handled error.
            if (it.code == 1) finish() else SmToast.showToast(this, ExceptionHandler.catchTheError(this, it.error))
        }
        mViewModel?.saveResult?.observe(this, done2)
        mViewModel?.delResult?.observe(this, done2)
    }

    fun submit() {
        mViewModel?.editJson?.apply {
            // Only the title is trimmed; the note is kept as typed.
            title = mBinding.titleEt.text.toString().trim()
            remark = mBinding.remarkEt.text.toString()
            allday = if (mBinding.alldayCb.isChecked) 1 else 0
            islunar = if (timeFragment.isLunar()) 1 else 0
            // An all-day schedule runs from 00:00:00.000 of its start day to 23:59:59.999 of its
            // end day. 86,399,999 ms is one day less one millisecond, so an end at 14:30 becomes
            // 23:59:59.999 of that day.
            if (allday == 1) {
                starttimelong = dayStart(starttimelong)
                endtimelong = dayStart(endtimelong) + 86_399_999L
            }
            starttime = timeString(islunar, starttimelong)
            endtime = timeString(islunar, endtimelong)
        }
        mViewModel?.save(this)
    }

    companion object {
        /** "0-yyyy-MM-dd-HH-mm" for a solar time, "1-..." for a lunar one (the date stays solar). */
        fun timeString(lunar: Int, time: Long): String {
            // Calendar.MONTH counts from 0, hence the +1. Fields are read in the device's default
            // time zone.
            val c = Calendar.getInstance().apply { timeInMillis = time }
            return "$lunar-${c.get(Calendar.YEAR)}-${StringUtil.addZero(c.get(Calendar.MONTH) + 1)}-" +
                    "${StringUtil.addZero(c.get(Calendar.DAY_OF_MONTH))}-${StringUtil.addZero(c.get(Calendar.HOUR_OF_DAY))}-" +
                    StringUtil.addZero(c.get(Calendar.MINUTE))
        }

        /** The start of a schedule as the list shows it, in its calendar. */
        fun timeText(json: ScheduleDetailJson): String {
            val s = solarOf(json.starttimelong)
            val date = if (json.islunar == 1) CalendarTransform.solarToLunar(s).let {
                "农历" + CalendarTransform.getLunarMonthByNumber(it.lunarMonth, it.isleap) + CalendarTransform.getLunarDayByNumber(it.lunarDay)
            } else "${s.solarYear}年${s.solarMonth}月${s.solarDay}日"
            // An all-day schedule shows the date and 全天, with no time.
            return if (json.allday == 1) "$date 全天" else date + " " + StringUtil.addZero(s.hour) + ":" + StringUtil.addZero(s.mins)
        }

        fun solarOf(time: Long): CalendarTransform.Solar {
            val c = Calendar.getInstance().apply { timeInMillis = time }
            return CalendarTransform.Solar().also {
                it.solarYear = c.get(Calendar.YEAR)
                it.solarMonth = c.get(Calendar.MONTH) + 1
                it.solarDay = c.get(Calendar.DAY_OF_MONTH)
                it.hour = c.get(Calendar.HOUR_OF_DAY)
                it.mins = c.get(Calendar.MINUTE)
            }
        }

        fun millisOf(s: CalendarTransform.Solar): Long = Calendar.getInstance().run {
            // clear() zeroes seconds and milliseconds, so the result falls on a whole minute.
            // solarOf and millisOf round-trip a time to the minute in the default time zone.
            clear()
            set(s.solarYear, s.solarMonth - 1, s.solarDay, s.hour, s.mins)
            timeInMillis
        }

        /**
         * Keeps the date in the default time zone and sets hours, minutes, seconds and
         * milliseconds to 0.
         */
        private fun dayStart(time: Long): Long = Calendar.getInstance().run {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }
    }
}
