package com.galbedex.base

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val title: TextView by bindView(R.id.title)`: the view is looked up on first use, after
 * setContentView, and kept.
 */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    Lazy { property: KProperty<*> -> findViewById<V>(id) ?: viewNotFound(id, property) }

private fun viewNotFound(id: Int, property: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${property.name}' not found.")
