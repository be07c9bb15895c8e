/*
 * Edits one BirthdayDetailJson held by the view model as editJson: its fields fill the form on
 * start, the pickers and the kind switch write straight into it, and submit copies the text fields
 * in before saving. The birth date is stored as a year-MM-dd string in the calendar chosen by kind
 * (1 lunar, otherwise solar), so switching kind clears it. Save and delete results close the page
 * on code 1 and otherwise show the error. The name can also come from a contact screen started by
 * class name.
 */
package com.galbedex.module.calendar.view.birthday

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.DateTimePickerDialog
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.util.SmCompat
import com.galbedex.base.views.widget.dialog.SmDefaultDialog
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityBirthdayEditBinding
import com.galbedex.module.calendar.mvp.BirthdayEditVM
import java.util.Calendar

/**
 * Adds or edits a birthday (extra data: the birthday as JSON): a name typed or picked from the
 * address book, a solar or lunar date, a reminder time; "完成" saves, the delete button removes it.
 */
class BirthdayEditActivity : BaseVmActivity<ActivityBirthdayEditBinding, BirthdayEditVM>() {

    override fun getLayoutId(): Int = R.layout.activity_birthday_edit

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("编辑生日")
        // When no birthday is parsed from the "data" extra the page is a new entry: delete is
        // hidden and the reminder starts at 09:00.
        val json = GsonSingleton.getInstance().fromJson(intent?.getStringExtra("data"), BirthdayDetailJson::class.java)
        mBinding.deleteBtn.visibility = if (json == null) View.GONE else View.VISIBLE
        val edit = json ?: BirthdayDetailJson().also { it.remindTime = "09:00" }
        mViewModel?.editJson = edit
        mBinding.nameEt.setText(edit.name)
        mBinding.remarkEt.setText(edit.remark)
        mBinding.ignoreYearCb.isChecked = edit.ignoreYear == 1
        mBinding.kindGroup.check(if (edit.kind == 1) R.id.lunar_rb else R.id.solar_rb)
        mBinding.kindGroup.setOnCheckedChangeListener { _, checkedId ->
            mViewModel?.editJson?.kind = if (checkedId == R.id.lunar_rb) 1 else 0
            // The stored date belongs to the previous calendar, so it is cleared and the field
            // prompts again.
            mViewModel?.editJson?.birthTime = null
            showBirthTime()
        }
        showBirthTime()
        setRemindTime(edit.remindTime)
        mBinding.birthTimeTv.setOnClickListener { createDatePicker().show() }
        // The reminder picker's selection comes back through setRemindTime as "HH:mm".
        mBinding.remindTimeTv.setOnClickListener { BirthdayTimePicker(this).invoke().show() }
        mBinding.mailListBtn.setOnClickListener {
            // Starts the contact screen by class name only; its answer is handled in
            // onActivityResult under REQUEST_CONTACT.
            startActivityForResult(Intent().setClassName(this, MAIL_LIST), REQUEST_CONTACT)
        }
        val done = SpannableString("完成").apply { setSpan(ForegroundColorSpan(Color.WHITE), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        mISmToolbar.setToolBarRight(done, false) { submit() }
        mBinding.deleteBtn.setOnClickListener {
            SmDefaultDialog.Builder(this)
                .setMessage("确认删除这个生日？")
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .setPositiveButton("删除") { dialog, _ ->
                    dialog.dismiss()
                    // The view model removes the entry; delResult then closes the page or shows
                    // the error.
                    mViewModel?.delete(this)
                }.show()
        }
        mViewModel?.saveResult?.observe(this, Observer { result ->
            if (result.code == 1) finish() else SmToast.showToast(this, ExceptionHandler.catchTheError(this, result.error))
        })
        mViewModel?.delResult?.observe(this, Observer { result ->
            if (result.code == 1) finish() else SmToast.showToast(this, ExceptionHandler.catchTheError(this, result.error))
        })
    }

    /** Called by the reminder time picker with "HH:mm". */
    fun setRemindTime(time: String?) {
        mViewModel?.editJson?.remindTime = time
        // A null or empty time means no reminder and shows 不提醒; otherwise it reads "当天 HH:mm".
        mBinding.remindTimeTv.text = if (time.isNullOrEmpty()) "不提醒" else "当天 $time"
    }

    fun submit() {
        mViewModel?.editJson?.apply {
            // Only the name is trimmed; the remark keeps its spaces.
            name = mBinding.nameEt.text.toString().trim()
            remark = mBinding.remarkEt.text.toString()
            // The checkbox is stored as 1 or 0.
            ignoreYear = if (mBinding.ignoreYearCb.isChecked) 1 else 0
        }
        mViewModel?.save(this)
    }

    /** Sets the birth date: for a lunar birthday the lunar year, month and day. */
    fun setBirthDate(solar: CalendarTransform.Solar, lunar: CalendarTransform.Lunar) {
        val json = mViewModel?.editJson ?: return
        // kind 1 stores the lunar values: lunar month 3, day 5 becomes "<lunar year>-03-05", with
        // addZero padding single digits, and year holds the lunar year too.
        if (json.kind == 1) {
            json.year = lunar.lunarYear
            json.birthTime = "${lunar.lunarYear}-${StringUtil.addZero(lunar.lunarMonth)}-${StringUtil.addZero(lunar.lunarDay)}"
        } else {
            json.year = solar.solarYear
            json.birthTime = "${solar.solarYear}-${StringUtil.addZero(solar.solarMonth)}-${StringUtil.addZero(solar.solarDay)}"
        }
        showBirthTime()
    }

    private fun showBirthTime() {
        val json = mViewModel?.editJson ?: return
        // Splits the stored string on "-" and keeps the numeric parts; null or fewer than three
        // numbers shows the 请选择生日 prompt.
        val parts = json.birthTime?.split("-")?.mapNotNull { it.toIntOrNull() }
        mBinding.birthTimeTv.text = when {
            parts == null || parts.size < 3 -> "请选择生日"
            // Lunar month and day numbers are turned into their Chinese names by
            // CalendarTransform.
            json.kind == 1 -> "农历 ${parts[0]}年" + CalendarTransform.getLunarMonthByNumber(parts[1], false) +
                    CalendarTransform.getLunarDayByNumber(parts[2])
            else -> "公历 ${parts[0]}年${parts[1]}月${parts[2]}日"
        }
    }

    private fun createDatePicker(): DateTimePickerDialog {
        val solar = CalendarTransform.Solar()
        val c = Calendar.getInstance()
        // The picker opens twenty years before today's year, on today's month and day.
        solar.solarYear = c.get(Calendar.YEAR) - 20
        solar.solarMonth = c.get(Calendar.MONTH) + 1
        solar.solarDay = c.get(Calendar.DAY_OF_MONTH)
        val lunar = mViewModel?.editJson?.kind == 1
        return SmCompat.getTimePickerBuilder(this, solar)
            .showLunar(lunar)
            .showHourWheelView(false)
            .showMinWheelView(false)
            .setOnDateSelectedListener { s, l, _ -> setBirthDate(s, l) }
            .create()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the contact picker answers with result code 2 and the name
        if (requestCode == REQUEST_CONTACT && resultCode == 2) {
            mBinding.nameEt.setText(data?.getStringExtra("name"))
        }
    }

    companion object {
        const val REQUEST_CONTACT = 1021
        const val MAIL_LIST = "com.galbedex.calendar.views.activity_.MailListActivity"
    }
}
