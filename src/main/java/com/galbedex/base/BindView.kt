package com.galbedex.base

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The view of [id] in the activity's content, looked up once on first read (after setContentView).
 * A missing view throws, naming the property.
 */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = ViewBinder { property ->
    findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
}

private class ViewBinder<V>(private val finder: Activity.(KProperty<*>) -> V) : ReadOnlyProperty<Activity, V> {
    private var view: V? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        return view ?: thisRef.finder(property).also { view = it }
    }
}
