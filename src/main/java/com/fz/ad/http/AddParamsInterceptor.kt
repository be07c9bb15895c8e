package com.fz.ad.http

import com.fz.ad.R
import com.fz.ad.internal.Constants
import com.fz.ad.utils.AppUtils
import com.fz.ad.utils.PhoneUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device and app values the ad-switch server asks of every request (product ids, channel,
 * version, device ids, first run) to its query, unless the request names them itself.
 */
class AddParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val context = AppUtils.getAppContext()
        val params = linkedMapOf(
            "coid" to Constants.coid.toString(),
            "ncoid" to Constants.ncoid.toString(),
            "channel" to context.getString(R.string.channel_id),
            "versionName" to PhoneUtils.getVersionName(context),
            "versionCode" to PhoneUtils.getVersionCode(context).toString(),
            "imei" to PhoneUtils.getImei(),
            "firstLinkTime" to PhoneUtils.getFirstLinkTime(),
            "oaid" to PhoneUtils.getOaid()
        )
        val url = request.url().newBuilder()
        for ((name, value) in params) {
            if (request.url().queryParameter(name) == null) {
                url.addQueryParameter(name, value)
            }
        }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
