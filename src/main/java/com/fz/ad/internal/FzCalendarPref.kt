/*
 * Typed getters and putters over the fz_calendar_pref preferences file, opened again from the
 * given context on each call. Puts use apply, so the value is readable at once and written to disk
 * in the background.
 */
package com.fz.ad.internal

import android.content.Context

/**
 * Switch codes and cached server answers, kept in the app preferences file beside the flags of
 * [FzCalendarPrefUtils].
 */
object FzCalendarPref {
    private const val SP_NAME = "fz_calendar_pref"

    private fun sp(context: Context) = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    fun getInt(context: Context, key: String?): Int = sp(context).getInt(key, 0)

    fun putInt(context: Context, key: String?, value: Int) = sp(context).edit().putInt(key, value).apply()

    /**
     * A missing key reads as null.
     */
    fun getString(context: Context, key: String?): String? = sp(context).getString(key, null)

    fun putString(context: Context, key: String?, value: String?) = sp(context).edit().putString(key, value).apply()

    fun getLong(context: Context, key: String?, defValue: Long): Long = sp(context).getLong(key, defValue)

    fun putLong(context: Context, key: String?, value: Long) = sp(context).edit().putLong(key, value).apply()
}
