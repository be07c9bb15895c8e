/*
 * Registers the app's single notification channel with the system under a fixed ID; below O it
 * does nothing.
 */
package com.galbedex.base.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** The app's notification channel (Android O and later). */
class SmNotificationManager {
    companion object {
        const val CHANNEL_ID = "sm_calendar_default"
        const val CHANNEL_NAME = "日历通知"

        fun createChannel(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            // A missing notification service also ends quietly, with no channel created.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
            // Creating a channel whose ID already exists keeps the user's settings for it, so this
            // can run on every start.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
