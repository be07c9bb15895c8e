/*
 * Helpers that turn an empty list into null and read an Activity's intent extra as JSON.
 */
package com.galbedex.base.mvvm

import android.app.Activity
import android.text.TextUtils
import com.galbedex.common.GsonSingleton
import java.lang.reflect.Type

inline fun <T> List<T>?.checkNotNull(): List<T>? {
    return if (this == null || this.isEmpty()) null else this
}

/**
返回Intent传的对象
 */
fun <T> Activity.getInstanceExtra(key: String, jsonClass: Type): T? {
    val json = this.intent.getStringExtra(key)
    // A missing or empty extra gives null without calling Gson.
    return if (TextUtils.isEmpty(json)) null else GsonSingleton.getInstance()
        .fromJson<T>(json, jsonClass)
}
