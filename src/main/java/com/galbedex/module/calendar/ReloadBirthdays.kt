/*
 * Loads a user's birthday list through the calendar model client, then posts a schedule or
 * birthday notification tagged as a birthday add.
 */
package com.galbedex.module.calendar

import android.content.Context
import com.galbedex.base.UserDataManager
import com.galbedex.lib.common.util.SmLogger

suspend fun reloadBirthdays(context: Context?, uid: Long) {
    try {
        // A null context skips the load but not the notification.
        if (context != null) {
            val modelClient = CalendarModule.instance().modelClient
            val loadBirthdayList = modelClient.loadBirthdayList(context, uid)
        }

    } catch (e: Exception) {
        // A failed load is only logged, so the notification still follows.
        SmLogger.d(e.message)
    }

    UserDataManager.getInstance().postScheduleOrBirthdayNotify("app_schedule_birthday_add")
}
