package com.galbedex.module.calendar.mvp

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbedex.lib.db.entity.HolidayDay
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.jaldalin.mvvm.BaseViewModel
import org.joda.time.LocalDate

/**
 * The festivals and solar terms of the coming year, for the festival pages.
 */
class MyRemindListVM : BaseViewModel() {
    val festivalResult = MutableLiveData<ResponseData<List<HolidayDay>>>()
    private var appContext: Context? = null

    /** Keeps the application context the loads read the festival table with. */
    fun initSession(context: Context?) {
        appContext = context?.applicationContext ?: context
    }

    /** From today to a year on, the days that have a festival or a solar term. */
    fun loadFestivals() {
        val context = appContext ?: return
        launchOnIO {
            val result = ResponseData<List<HolidayDay>>()
            try {
                val today = LocalDate.now()
                result.data = CalendarModule.getInstance().modelClient.getHolidayFromDb(context, today, today.plusYears(1), true)
                result.code = 1
            } catch (e: Exception) {
                result.error = e
            }
            festivalResult.postValue(result)
        }
    }
}
