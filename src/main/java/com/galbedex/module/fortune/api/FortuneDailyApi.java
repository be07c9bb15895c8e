package com.galbedex.module.fortune.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Fortune endpoints answered as raw text, read by the caller: the daily, monthly and yearly fortune, astrology,
 * the day's guidance and orders on the fortune server, and the person list of the test-records server.
 */
public interface FortuneDailyApi {
    @GET("fortune/daily")
    Observable<String> getDailyFortune(@QueryMap Map<String, String> kwParams);

    @GET("fortune/month")
    Observable<String> getMonthFortune(@QueryMap Map<String, String> kwParams);

    @GET("fortune/year")
    Observable<String> getYearFortune(@QueryMap Map<String, String> kwParams);

    @GET("fortune/affect")
    Observable<String> getDailyAffect(@QueryMap Map<String, String> kwParams);

    @GET("fortune/direct")
    Observable<String> getDailyDirect(@QueryMap Map<String, String> kwParams);

    @GET("fortune/direct/detail")
    Observable<String> getDailyGuidingDetail(@QueryMap Map<String, String> kwParams);

    @GET("fortune/buddha")
    Observable<String> getBuddhaInfoList(@QueryMap Map<String, String> kwParams);

    @GET("astrology")
    Observable<String> getAstrology(@QueryMap Map<String, String> kwParams);

    @GET("astrology/share")
    Observable<String> getAstrologyShare(@QueryMap Map<String, String> kwParams);

    @FormUrlEncoded
    @POST("order/create")
    Observable<String> createOrder(@FieldMap Map<String, String> kwParams);

    @FormUrlEncoded
    @POST("user/profile")
    Observable<String> addUserProfile(@FieldMap Map<String, String> kwParams);

    @GET("testuserlist")
    Observable<String> getTestUsers(@QueryMap Map<String, String> kwParams);
}
