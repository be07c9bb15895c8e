/*
 * Declares the Retrofit endpoints of the weather service, each path relative to the client's base
 * URL. Most return the raw body as an RxJava Observable<String> for callers to parse, while
 * getAdvisoryDetail and getMainHyData return LiveData, which needs a matching call adapter
 * registered on the Retrofit instance.
 */
package com.galbedex.module.weather.model.repository;

import androidx.lifecycle.LiveData;

import com.galbedex.lib.db.entity.HuangLiJson;
import com.galbedex.lib.net.retrofit.ResponseData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 天气接口
 */
public interface WeatherApi {

    @GET("hotcity")
    Observable<String> getHotCities(@QueryMap Map<String, String> params);

    /**
     * FormUrlEncoded is required for FieldMap; the params map is sent as the form body of the
     * POST.
     */
    @FormUrlEncoded
    @POST("deletecity/")
    Observable<String> deleteCity(@FieldMap Map<String, String> params);

    @GET("advisoriesdetail")

    LiveData<ResponseData<String>> getAdvisoryDetail(@QueryMap Map<String, String> params);

    @GET("mainweatherdata")
    Observable<String> getMainWeatherData(@QueryMap Map<String, String> params);

    @GET("weather2")
    Observable<String> getWeatherV2(@QueryMap Map<String, String> params);

    @GET("mainhydata")
    LiveData<ResponseData<HuangLiJson>> getMainHyData(@QueryMap Map<String, String> params);

    @GET("switchcity")
    Observable<String> switchCity(@QueryMap Map<String, String> params);

}
