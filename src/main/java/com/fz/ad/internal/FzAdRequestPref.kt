package com.fz.ad.internal

import android.content.Context
import android.content.SharedPreferences

/** The ad request preferences ("fz_ad_request"); the app only opens them at start. */
object FzAdRequestPref {
    lateinit var sp: SharedPreferences
        private set

    @JvmStatic
    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences("fz_ad_request", Context.MODE_PRIVATE)
    }
}
