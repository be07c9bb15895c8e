/*
 * Supplies a calendar entry for one date. Once observed, it posts an entry built from the date
 * alone, then asks the server for that date's entry and posts it in place of the first.
 */
package com.galbedex.module.weather.data

import androidx.lifecycle.LiveData

import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.base.util.CNCalendar
import com.galbedex.base.util.SmCompat
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.HuangLiJson
import com.galbedex.lib.net.retrofit.RetrofitManager
import com.galbedex.module.weather.model.repository.WeatherApi

import java.util.Calendar

import org.joda.time.LocalDate

class HuangLiLiveData(private val date: LocalDate) : LiveData<HuangLiJson>() {

    override fun onActive() {
        // Post a locally computed entry first, then replace it with the server's data
        val weatherJson = HuangLiJson()
        val calendar = Calendar.getInstance()
        calendar.time = date.toDate()
        // Only the first three elements of the returned array are read. They fill the year, month
        // and day slots.
        val bznf = CNCalendar(calendar).getYearGanZhiArray(-1)
        weatherJson.bznf = "${bznf[0]}年 ${bznf[1]}月 ${bznf[2]}日"
        weatherJson.weekday = SmCompat.getWeek(false, calendar.get(Calendar.DAY_OF_WEEK))
        // Calendar.MONTH counts from zero, so March yields 2 and is shown as 3月.
        weatherJson.time = "${calendar[Calendar.YEAR]}年${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日"
        weatherJson.jrsj = ""
        weatherJson.jrsy = ""
        postValue(weatherJson)

        val params = SmHttpClient.getInitParamsMap()
        // The request key joins year, month and day, each passed through addZero, with no
        // separator.
        val time: String = StringUtil.addZero(date.year) + StringUtil.addZero(date.monthOfYear) + StringUtil.addZero(date.dayOfMonth)
        params["time"] = time
        RetrofitManager.createApi(
            RetrofitManager.WNL_URL_TEMP,
            WeatherApi::class.java
        ).getMainHyData(params).observeForever {
            // Any other code leaves the locally built entry as the value.
            if (it.code == 1) {
                postValue(it.data)
            }
        }
    }
}
