/*
 * Loads a user's backlogs through the calendar model client, then posts a backlog change tagged
 * "reload".
 */
package com.galbedex.module.calendar

import android.content.Context
import com.galbedex.base.UserDataManager
import com.galbedex.lib.common.util.SmLogger

suspend fun reloadBackLogs(context: Context?, uid: Long) {
    try {
        // A null context skips the load but not the notification.
        if (context != null) {
            val modelClient = CalendarModule.instance().modelClient
            val loadBackLogsForUser = modelClient.loadBackLogsForUser(context, uid)
        }
    } catch (e: Exception) {
        // A failed load is only logged, so the notification still follows.
        SmLogger.d(e.message)
    }

    UserDataManager.getInstance().notifyAppBacklogChanged("reload")
}
