package com.fz.ad.http

import com.fz.ad.utils.SignUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request to the ad-switch server: adds the time and the signature of every query
 * parameter (see SignUtils) so the server can check the request was not changed.
 */
class EncryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().newBuilder()
            .setQueryParameter("timestamp", System.currentTimeMillis().toString())
            .build()
        val params = HashMap<String, String>()
        for (name in url.queryParameterNames()) {
            params[name] = url.queryParameter(name) ?: ""
        }
        val sign = SignUtils.getSignature(params, SignUtils.getSecretByKey(APP_KEY))
        val signed = url.newBuilder().setQueryParameter("sign", sign).build()
        return chain.proceed(request.newBuilder().url(signed).build())
    }

    companion object {
        const val APP_KEY = "YOUR_APP_KEY"
    }
}
