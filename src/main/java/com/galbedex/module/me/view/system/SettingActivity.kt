/*
 * Shows the settings screen: six switches bound to the user setting object, and the account rows.
 * bind() gives each switch its starting value and a listener that writes each flip straight to
 * that object. Turning the lock screen switch on also opens the overlay permission page when the
 * app lacks it. showAccount() runs on every onResume and after a sign-out. Coming back from the
 * login, profile or delete pages therefore refreshes which rows show and the button's label.
 */
package com.galbedex.module.me.view.system

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.SmToolbar
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.common.view.SmToast
import com.galbedex.module.me.MeModule
import com.galbedex.module.me.R
import com.galbedex.module.me.view.mvp.ISettingView

/**
 * The settings: the switches of [com.galbedex.base.model.entity.SystemSettingPojo], each saved
 * as it is flipped, and the account rows (profile, delete the account, sign out or in).
 */
class SettingActivity : AppCompatActivity(), ISettingView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        SmToolbar(window.decorView).apply {
            setToolBarTitle(getString(R.string.me_setting_title))
            setToolBarBack { finish() }
        }
        // The same object supplies each switch's starting value and receives every change from the
        // listeners below.
        val setting = UserDataManager.getInstance().userSetting
        bind(R.id.setting_lock_switch, setting.showLockActivity) {
            setting.showLockActivity = it
            // The lock screen calendar shows over other apps, which needs that permission.
            if (it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                // The "package:" URI points the overlay settings page at this app; switching off
                // never opens it.
                requestPermissions("package:$packageName")
            }
        }
        bind(R.id.setting_weather_switch, setting.isShowNotificationWeather()) {
            setting.setShowNotificationWeather(it)
        }
        bind(R.id.setting_update_switch, setting.isAutoUpdate()) { setting.setAutoUpdate(it) }
        bind(R.id.setting_yiji_switch, setting.showZijiInMainCalendar) {
            setting.showZijiInMainCalendar = it
        }
        bind(R.id.setting_scheduling_switch, setting.getShowSchedulingOnMonthView()) {
            setting.setShowSchedulingOnMonthView(it)
        }
        bind(R.id.setting_sky_switch, setting.getShowSkyPointOnMonthView()) {
            setting.setShowSkyPointOnMonthView(it)
        }
        findViewById<View>(R.id.setting_info_tv)!!.setOnClickListener {
            ActivityRouter.startActivity(this, MeModule.ROUTE_USER_INFO)
        }
        findViewById<View>(R.id.setting_write_out_tv)!!.setOnClickListener {
            ActivityRouter.startActivity(this, MeModule.ROUTE_WRITE_OUT)
        }
        findViewById<View>(R.id.setting_account_btn)!!.setOnClickListener {
            // The action depends on the state at click time. With no user it opens the login page.
            // With a user it signs out, then refreshes the rows at once, since no onResume follows
            // on this page.
            if (UserDataManager.getInstance().userSystem == null) {
                ActivityRouter.startActivity(this, MeModule.ROUTE_LOGIN)
            } else {
                UserDataManager.getInstance().logout(null)
                SmToast.showToast(this, getString(R.string.me_logout_done))
                showAccount()
            }
        }
    }

    private fun bind(id: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
        val switch = findViewById<SwitchCompat>(id)!!
        // The state is set before the listener is attached, so setting the starting value does not
        // call onChange and write it back.
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
    }

    /**
     * Returning from the login or delete page lands here, so the rows follow whatever sign-in
     * change happened there.
     */
    override fun onResume() {
        super.onResume()
        showAccount()
    }

    /** The profile and delete rows are for a signed-in user; the button signs out or in. */
    private fun showAccount() {
        val signedIn = UserDataManager.getInstance().userSystem != null
        val rows = if (signedIn) View.VISIBLE else View.GONE
        findViewById<View>(R.id.setting_info_tv)!!.visibility = rows
        findViewById<View>(R.id.setting_write_out_tv)!!.visibility = rows
        findViewById<TextView>(R.id.setting_account_btn)!!
            .setText(if (signedIn) R.string.me_logout else R.string.me_login)
    }

    /**
     * Opens the system page for granting the overlay permission. A device with no activity for
     * that intent throws ActivityNotFoundException, which is caught and shown as a toast instead.
     */
    override fun requestPermissions(uri: String) {
        try {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            SmToast.showToast(this, getString(R.string.me_permission_failed))
        }
    }
}
