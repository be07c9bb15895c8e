package com.galbedex.base.util.annotation

import kotlin.reflect.KClass

/**
 * The presenter class of a screen; the screen base creates it and binds the screen to it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Presenter(val value: KClass<*>)
