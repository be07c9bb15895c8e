/*
 * Wraps two form POSTs to the device server behind one lazily built Retrofit client. getUid sends
 * the identifiers held in a DeviceParamDto, and reportDeviceInfo sends the stored union id with
 * the phone's brand, model and Android version. Both return Observables that run their request on
 * an io thread once subscribed.
 */
package com.fz.ad.http

import android.os.Build
import com.fz.ad.http.bean.BaseResult
import com.fz.ad.http.bean.DeviceParamDto
import com.fz.ad.http.bean.UnionIdResult
import com.fz.ad.internal.Constants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The device server: a union id for the device's identifiers, and the one-time device-info report.
 * Answers arrive on the main thread.
 */
object DeviceRepo {

    /**
     * Reached only through the two wrappers below, which add the schedulers.
     */
    private interface DeviceApi {
        @FormUrlEncoded
        @POST("Device/GetUnionId")
        fun getUid(
            @Field("oaid") oaid: String?,
            @Field("imei") imei: String?,
            @Field("androidId") androidId: String?
        ): Observable<UnionIdResult>

        @FormUrlEncoded
        @POST("Device/ReportInfo")
        fun reportDeviceInfo(
            @Field("unionId") unionId: String,
            @Field("brand") brand: String,
            @Field("model") model: String,
            @Field("osVersion") osVersion: String
        ): Observable<BaseResult<Any>>
    }

    /**
     * Built on first use and shared after that. AddParamsInterceptor puts product ids, channel,
     * version and device ids into the query of each POST, beside the form fields.
     */
    private val api: DeviceApi by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(6000L, TimeUnit.MILLISECONDS)
            .readTimeout(6000L, TimeUnit.MILLISECONDS)
            .addInterceptor(AddParamsInterceptor())
            .build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(Constants.adSwitchApi)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DeviceApi::class.java)
    }

    /**
     * Retrofit leaves any field whose value is null out of the form.
     */
    fun getUid(dto: DeviceParamDto): Observable<UnionIdResult> =
        api.getUid(dto.oaid, dto.imei, dto.androidId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The union id is read from the prefs when this is called, not when it is subscribed. Build
     * fields can be null, hence the empty-string fallbacks.
     */
    fun reportDeviceInfo(): Observable<BaseResult<Any>> =
        api.reportDeviceInfo(
            BaseHttpParamUtils.getDeviceUnionId(), Build.BRAND ?: "", Build.MODEL ?: "",
            Build.VERSION.RELEASE ?: ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
