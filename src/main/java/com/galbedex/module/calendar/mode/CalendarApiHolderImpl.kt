package com.galbedex.module.calendar.mode

import android.content.Context
import app.common.api.ApiInitializer
import com.galbedex.lib.net.retrofit.RetrofitManager
import com.galbedex.module.calendar.mode.repository.BirthdaySyncApi
import com.galbedex.module.calendar.mode.repository.CalendarService

/**
 * Holds the calendar module's APIs for whoever asks ServiceLocator for them; initApi builds them
 * against the current server address.
 */
class CalendarApiHolderImpl : ApiInitializer {
    lateinit var calendarService: CalendarService
        private set
    lateinit var birthdaySyncApi: BirthdaySyncApi
        private set

    override fun initApi(context: Context) {
        calendarService = RetrofitManager.createApi(CalendarService::class.java)
        birthdaySyncApi = RetrofitManager.createApi(BirthdaySyncApi::class.java)
    }
}
