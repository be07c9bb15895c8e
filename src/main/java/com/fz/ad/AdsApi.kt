/*
 * Declares three GET calls on the ad-switch server (the switch for one ad position, the named
 * feature switches and the server time) and builds the Retrofit client that runs them. A caller
 * gets an instance from create and subscribes to a returned Observable; each subscription sends
 * one request, and Gson turns the JSON body into the result class.
 */
package com.fz.ad

import android.content.Context
import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.http.CommonSwitchResult
import com.fz.ad.internal.Constants
import com.fz.ad.internal.ServerTimeResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The ad-switch server for RxJava callers, each request naming its device values itself.
 */
interface AdsApi {

    /**
     * Asks which ad to request for the position adsCode; Retrofit leaves out any String argument
     * passed as null, so the server sees that parameter as absent rather than empty.
     */
    @GET("AdsSwitch/GetSwitch")
    fun getAdsSwitch(
        @Query("adsCode") adsCode: String?,
        @Query("coid") coid: Int,
        @Query("ncoid") ncoid: Int,
        @Query("channel") channel: String?,
        @Query("versionName") versionName: String?,
        @Query("versionCode") versionCode: Int,
        @Query("imei") imei: String?,
        @Query("firstLinkTime") firstLinkTime: String?,
        @Query("gdtVersion") gdtVersion: String?,
        @Query("oaid") oaid: String?
    ): Observable<AdsSwitchResult>

    @GET("AppKeeper/GetCommonSwitchList")
    fun getCommonSwitch(
        @Query("name") name: String?,
        @Query("channel") channel: String?,
        @Query("coid") coid: Int,
        @Query("ncoid") ncoid: Int,
        @Query("versionName") versionName: String?,
        @Query("versionCode") versionCode: Int,
        @Query("imei") imei: String?,
        @Query("firstLinkTime") firstLinkTime: String?,
        @Query("oaid") oaid: String?
    ): Observable<CommonSwitchResult>

    /**
     * Sends model, package and brand in place of the first-run time and oaid that the other two
     * calls carry.
     */
    @GET("AppKeeper/GetServerTime")
    fun getServerTime(
        @Query("imei") imei: String?,
        @Query("coid") coid: Int,
        @Query("ncoid") ncoid: Int,
        @Query("channel") channel: String?,
        @Query("model") model: String?,
        @Query("pkg") pkg: String?,
        @Query("versionName") versionName: String?,
        @Query("versionCode") versionCode: Int,
        @Query("brand") brand: String?
    ): Observable<ServerTimeResult>

    companion object {
        // One limit of 6000 ms, that is 6 seconds, used for connect, read and write alike.
        private const val TIMEOUT = 6000L

        // Each call builds a new OkHttp client and Retrofit instance, so a caller that wants one
        // shared client must keep the result.
        fun create(context: Context): AdsApi {
            // retryOnConnectionFailure lets OkHttp try again after a failed connection, so one
            // failing request can take longer than a single 6-second timeout.
            val client = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build()
            // The plain Rx adapter runs the request on the thread that subscribes, so callers add
            // their own subscribeOn to keep it off the main thread.
            return Retrofit.Builder()
                .client(client)
                .baseUrl(Constants.adSwitchApi)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AdsApi::class.java)
        }
    }
}
