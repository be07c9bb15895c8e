/*
 * Declares suspend endpoints that fetch an ad switch by code and the common switch list by name.
 * It also provides a factory that builds the Retrofit client for them against
 * Constants.adSwitchApi. Every request passes through AddParamsInterceptor and then
 * EncryInterceptor, in the order they are added. Gson parses the responses into AdsSwitchResult
 * and CommonSwitchResult.
 */
package com.fz.ad.http

import android.content.Context
import com.fz.ad.internal.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface MaoApi {

    @GET("AdsSwitch/GetSwitch")
    suspend fun getAdsSwitch(@Query("adsCode") adsCode: String?): AdsSwitchResult

    @GET("AppKeeper/GetCommonSwitchList")
    suspend fun getCommonSwitch(@Query("name") name: String?): CommonSwitchResult

    companion object {

        /**
         * All three timeouts are applied in milliseconds, so each phase allows 6 seconds.
         */
        private const val WRITE_TIMEOUT = 6000L
        private const val CONNECT_TIMEOUT = 6000L
        private const val READ_TIMEOUT = 6000L

        internal fun create(context: Context): MaoApi {

            val clientBuilder = OkHttpClient.Builder().apply {
                readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                // With this enabled, OkHttp may silently retry after some connection failures, so
                // a request can reach the server more than once.
                retryOnConnectionFailure(true)
                addInterceptor(AddParamsInterceptor())
                addInterceptor(EncryInterceptor())
            }

            val retrofit = Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(Constants.adSwitchApi)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            return retrofit.create(MaoApi::class.java)
        }
    }
}
