/*
 * Sends ad show and click reports as fire-and-forget form POSTs: reportAds subscribes at once on
 * an io thread and returns nothing to the caller. The lazily built client runs
 * AddParamsInterceptor before EncryInterceptor, in the order they are added, so the device and
 * product values are already in the query when it is timestamped and signed.
 */
package com.fz.ad.http

import android.util.Log
import com.fz.ad.internal.Constants
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Reports an ad's show (type 0) or click (type 1) to the ad-switch server, in the background; a
 * failed report is only logged.
 */
object ReportRepo {
    private const val TAG = "ReportRepo"

    private interface ReportApi {
        @FormUrlEncoded
        @POST("AdsReport/Report")
        fun reportAds(
            @Field("adsCode") adsCode: String?,
            @Field("id") id: Int,
            @Field("adsId") adsId: String?,
            @Field("source") source: Int,
            @Field("type") type: Int,
            @Field("title") title: String,
            @Field("desc") desc: String,
            @Field("sdkVer") sdkVer: String
        ): Observable<ResponseBody>
    }

    /**
     * Has no converter factory, since the answer is taken as a raw ResponseBody, which Retrofit
     * handles without one.
     */
    private val api: ReportApi by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(6000L, TimeUnit.MILLISECONDS)
            .readTimeout(6000L, TimeUnit.MILLISECONDS)
            .addInterceptor(AddParamsInterceptor())
            .addInterceptor(EncryInterceptor())
            .build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(Constants.adSwitchApi)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ReportApi::class.java)
    }

    fun reportAds(
        adsCode: String?, id: Int, adsId: String?, source: Int, type: Int,
        title: String, desc: String, sdkVer: String
    ) {
        // On success the body is closed so its connection is freed. The returned Disposable is not
        // kept.
        api.reportAds(adsCode, id, adsId, source, type, title, desc, sdkVer)
            .subscribeOn(Schedulers.io())
            .subscribe({ it.close() }, { Log.d(TAG, "reportAds $adsCode type $type failed: ${it.message}") })
    }
}
