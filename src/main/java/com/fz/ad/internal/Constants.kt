package com.fz.ad.internal

import com.galbedex.lib.net.retrofit.RetrofitManager

/**
 * The ad library's fixed values (product ids, server addresses) and its process-wide flags.
 */
object Constants {
    /** Product id of this app at the ad and push servers. */
    const val coid = 1022

    /** Sub-product (channel line) id. */
    const val ncoid = 1

    /** Base address of the ad-switch server. */
    val adSwitchApi: String
        get() = RetrofitManager.resolve("https://adswitch.example/")

    /** Base address of the push server. */
    val pushApi: String
        get() = RetrofitManager.resolve("https://push.example/")

    /** True while one of the app's dialogs is up (BaseDialogFragment and the pop banner set it). */
    @get:JvmName("isShowDialog")
    var showDialog = false

    /** Set once the second-launch interstitial has been asked for. */
    var isShowSecondInteraction = false

    /** True in builds that open on the weather tab. */
    var isWeatherMainEntrance = false
        private set

    /** True in builds targeting Android 9 and later, which ask for permissions at run time. */
    var isTarget28 = false
        private set

    @JvmName("target28")
    fun isTarget28() = isTarget28

    /** Sets the build's flags, once at start. */
    fun doInit(weatherMainEntrance: Boolean, target28: Boolean) {
        isWeatherMainEntrance = weatherMainEntrance
        isTarget28 = target28
    }
}
