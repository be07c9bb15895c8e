/*
 * Reads the HolidayItem from the "data" extra and fills the toolbar title, name, solar date, lunar
 * date and content. Without an item the screen closes at once.
 */
package com.galbedex.module.calendar.view.festival

import android.os.Bundle
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.HolidayDay
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityHolidayDetail2Binding
import com.jaldalin.mvvm.BaseViewModel
import org.joda.time.LocalDate

/**
 * One festival or solar term (extra data: the HolidayItem as JSON): its name, date, lunar date and
 * what it is about.
 */
class HolidayDetailActivity : BaseVmActivity<ActivityHolidayDetail2Binding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_holiday_detail_2

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        val item = GsonSingleton.getInstance().fromJson(intent?.getStringExtra("data"), HolidayDay.HolidayItem::class.java)
        if (item == null) {
            finish()
            return
        }
        mISmToolbar.setToolBarTitle(item.name)
        mBinding.nameTv.text = item.name
        // LocalDate.parse takes ISO yyyy-MM-dd text. Text it rejects, or a null time, leaves the
        // date and lunar lines empty instead of failing.
        val day = try {
            LocalDate.parse(item.time)
        } catch (e: Exception) {
            null
        }
        // Year, month and day are printed as plain numbers without padding. The lunar line
        // converts that same day.
        mBinding.dateTv.text = day?.let { "${it.year}年${it.monthOfYear}月${it.dayOfMonth}日" } ?: ""
        mBinding.lunarTv.text = day?.let {
            val lunar = CalendarTransform.solarToLunar(CalendarTransform.Solar(it.year, it.monthOfYear, it.dayOfMonth))
            "农历" + CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap) + CalendarTransform.getLunarDayByNumber(lunar.lunarDay)
        } ?: ""
        mBinding.contentTv.text = item.content
    }
}
