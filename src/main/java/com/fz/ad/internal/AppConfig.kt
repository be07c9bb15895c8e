package com.fz.ad.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide state of the ad library that outlives the process; [init] runs once at start.
 */
object AppConfig {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences("fz_app_config", Context.MODE_PRIVATE)
    }

    /** True until the first launch has shown its splash ad. */
    var isFirstLaunch: Boolean
        get() = sp.getBoolean("isFirstLaunch", true)
        set(value) = sp.edit().putBoolean("isFirstLaunch", value).apply()
}
