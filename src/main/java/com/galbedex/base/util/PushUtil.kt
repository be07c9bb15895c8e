/*
 * Picks a settings screen by API level and starts it for a result, so the activity hears back
 * under requestCode once the user returns.
 */
package com.galbedex.base.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Opens the system page where the user allows the app's notifications. */
object PushUtil {
    fun gotoNotificationSetting(activity: Activity, requestCode: Int) {
        // From O on, the per-app notification page, which finds the app by the package extra;
        // older systems only offer the app details page.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        // If the first screen cannot be started, the app details page is tried; an exception from
        // that second start reaches the caller.
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            activity.startActivityForResult(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
                requestCode
            )
        }
    }
}
