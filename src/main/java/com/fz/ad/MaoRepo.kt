/*
 * Builds the ad-switch, common-switch and server-time requests on one lazily created AdsApi. Each
 * call takes a single caller argument, fills the rest from the channel_id string resource,
 * Constants.coid and ncoid, and device details from PhoneUtils, then applies ThreadTransformer.
 * The API is built from AppUtils.getAppContext() on the first fetch, not when the object loads.
 */
package com.fz.ad

import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.utils.AppUtils
import com.fz.ad.http.CommonSwitchResult
import com.fz.ad.internal.Constants
import com.fz.ad.utils.PhoneUtils
import com.fz.ad.internal.ServerTimeResult
import com.fz.ad.internal.ThreadTransformer
import io.reactivex.Observable as z

object MaoRepo {
    /**
     * Kotlin's lazy runs AdsApi.create once, on first access through api, and later fetches reuse
     * that instance.
     */
    private val apiLazy by lazy { AdsApi.create(AppUtils.getAppContext()) }
    fun fetchAdsSwitch(adsCode: String?, gdtVersion: String?): z<AdsSwitchResult> {
        // Arguments are positional, so their order must follow getAdsSwitch's parameter list; here
        // adsCode comes before coid and ncoid, and gdtVersion comes before oaid.
        return api.getAdsSwitch(
            adsCode, Constants.coid, Constants.ncoid,
            AppUtils.getAppContext().getString(R.string.channel_id),
            PhoneUtils.getVersionName(AppUtils.getAppContext()),
            PhoneUtils.getVersionCode(
                AppUtils.getAppContext()
            ),
            PhoneUtils.getImei(),
            PhoneUtils.getFirstLinkTime(),
            gdtVersion,
            PhoneUtils.getOaid()
        ).compose(ThreadTransformer())
    }

    /**
     * Same device fields as fetchAdsSwitch, but the channel id comes before coid and ncoid, and no
     * gdtVersion is sent.
     */
    fun fetchCommonSwitch(name: String?): z<CommonSwitchResult> {
        return api.getCommonSwitch(
            name,
            AppUtils.getAppContext().getString(R.string.channel_id), Constants.coid, Constants.ncoid,
            PhoneUtils.getVersionName(AppUtils.getAppContext()),
            PhoneUtils.getVersionCode(
                AppUtils.getAppContext()
            ),
            PhoneUtils.getImei(),
            PhoneUtils.getFirstLinkTime(),
            PhoneUtils.getOaid()
        ).compose(ThreadTransformer())
    }

    /**
     * The channel comes from the caller instead of R.string.channel_id, and device model, package
     * name and brand are sent in place of first-link time and oaid.
     */
    fun fetchServerTime(channel: String?): z<ServerTimeResult> {
        return api.getServerTime(
            PhoneUtils.getImei(),
            Constants.coid, Constants.ncoid,
            channel,
            PhoneUtils.getDeviceModel(),
            PhoneUtils.getPackageName(AppUtils.getAppContext()),
            PhoneUtils.getVersionName(AppUtils.getAppContext()),
            PhoneUtils.getVersionCode(
                AppUtils.getAppContext()
            ),
            PhoneUtils.getDeviceBrand()
        ).compose(ThreadTransformer())
    }

    /**
     * Read-only view of apiLazy, so the three fetches share one AdsApi.
     */
    private val api: AdsApi
        private get() = apiLazy
}
