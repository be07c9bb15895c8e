/*
 * Keeps the launcher badge number in private preferences and broadcasts it with the package and
 * launcher activity class names. getBadgeNum returns the last number stored here, not what any
 * launcher shows.
 */
package com.galbedex.base.util

import android.content.Context
import android.content.Intent

/**
 * The number on the launcher icon: sent as the launchers' badge broadcast and kept in
 * preferences ("badge", "count").
 */
object BadgeUtil {
    const val ACTION_BADGE = "android.intent.action.BADGE_COUNT_UPDATE"

    fun setBadgeNum(context: Context, num: Int) {
        // Negative numbers are stored and sent as 0; for example, -3 becomes 0.
        val count = num.coerceAtLeast(0)
        context.getSharedPreferences("badge", Context.MODE_PRIVATE).edit().putInt("count", count).apply()
        context.sendBroadcast(Intent(ACTION_BADGE).apply {
            putExtra("badge_count", count)
            putExtra("badge_count_package_name", context.packageName)
            putExtra("badge_count_class_name", context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className)
        })
    }

    fun hideBadgeNNumber(context: Context) = setBadgeNum(context, 0)

    fun getBadgeNum(context: Context): Int =
        context.getSharedPreferences("badge", Context.MODE_PRIVATE).getInt("count", 0)
}
