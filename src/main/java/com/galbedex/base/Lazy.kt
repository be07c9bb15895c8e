/*
 * Property delegate that runs its initializer on the first read and returns the stored result on
 * every later read.
 */
package com.galbedex.base

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazy initializer, positive disabling of repeated initialization
 */
internal class Lazy<T : Any, V>(private val initializer: T.(property: KProperty<*>) -> V) :
    ReadOnlyProperty<T, V> {
    /**
     * Sentinel for "not computed yet", so a null result is also stored and never recomputed.
     */
    private object EMPTY

    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}
