package com.galbedex.module.calendar.mode.repository

import androidx.lifecycle.LiveData
import com.galbedex.lib.db.entity.LunarJson2
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.mode.entity.H5UrlBeans
import com.galbedex.module.calendar.mode.entity.TodayBgBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The calendar module's API. Suspend methods return the server's answer as text for
 * RetrofitManager.dispatchTransformer2; LiveData methods send when first observed.
 */
interface CalendarService {

    @GET("calendar/today/background")
    fun getTodayBg(@QueryMap params: Map<String, String>): LiveData<ResponseData<TodayBgBean>>

    @GET("calendar/lunar/list")
    fun getLunarList(@QueryMap params: Map<String, String>): LiveData<ResponseData<List<LunarJson2>>>

    @GET("app/h5/urls")
    fun getH5Urls(@QueryMap params: Map<String, String>): LiveData<ResponseData<H5UrlBeans>>

    /** The sky (天象) data of a month: year, month. */
    @GET("calendar/sky")
    suspend fun getSkyData(@QueryMap params: Map<String, String>): String

    /** A user's schedules (kind 1), to-dos (2) or birthdays (3) kept on the server: uid, kind. */
    @FormUrlEncoded
    @POST("schedule/list")
    suspend fun loadAppSchedules(@FieldMap params: Map<String, String>): String

    /** The almanac explanation cards of a day: time as yyyyMMdd. */
    @GET("calendar/explain")
    suspend fun getExplain(@QueryMap params: Map<String, String>): String

    @GET("calendar/yiji/types")
    fun getYijiTypes(@QueryMap params: Map<String, String>): Observable<String>

    @FormUrlEncoded
    @POST("calendar/yiji/type/submit")
    fun submitType(@FieldMap params: Map<String, String>): Observable<String>

    /** The good (kind 1) or bad (kind 0) days for a yi/ji type between starttime and endtime. */
    @GET("calendar/yiji/days")
    fun getYijiDetails(@QueryMap params: Map<String, String>): Observable<String>
}
