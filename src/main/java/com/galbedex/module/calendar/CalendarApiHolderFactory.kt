/*
 * Registers a service factory whose onCreate ignores the given context and returns a new
 * CalendarApiHolderImpl on each call.
 */
package com.galbedex.module.calendar

import android.content.Context
import app.common.api.ApiInitializer
import app.common.api.ServiceLocator
import com.galbedex.module.calendar.mode.CalendarApiHolderImpl

object CalendarApiHolderFactory : ServiceLocator.ServiceFactory {
    override fun onCreate(application: Context): ApiInitializer {
        return CalendarApiHolderImpl()
    }
}
