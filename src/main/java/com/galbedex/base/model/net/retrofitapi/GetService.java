/*
 * Retrofit service obtained through RetrofitManager.createApi, with each path relative to the base
 * address configured there. Every method takes its whole parameter set as one map, which
 * PostModelImpl fills from SmHttpClient's shared parameters plus its own keys. Observable methods
 * yield the body as a raw String for the caller to parse, as PostModelImpl does with
 * rxTransformer, and send nothing until subscribed.
 */
package com.galbedex.base.model.net.retrofitapi;

import androidx.lifecycle.LiveData;

import com.galbedex.lib.db.entity.BeautyImageItem;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.net.retrofit.ResponseData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The app's own API: reads are GET with the parameters in the query, writes are form POSTs. A
 * LiveData method sends its request when first observed and posts the answer as ResponseData.
 */
public interface GetService {
    /**
     * Each map entry becomes a query pair of the URL; Retrofit rejects a null key or value with an
     * exception when the request is built.
     */
    @GET("calendar/db/version")
    Observable<String> checkCalendarDbVersion(@QueryMap Map<String, String> params);

    @GET("app/online")
    Observable<String> checkOnline(@QueryMap Map<String, String> params);

    @GET("news/tabs")
    Observable<String> getInfoTabs2(@QueryMap Map<String, String> params);

    @GET("main/find")
    Observable<String> getMainFindData1(@QueryMap Map<String, String> params);

    @GET("shop/list")
    Observable<String> getShoppingList(@QueryMap Map<String, String> params);

    @GET("news/list")
    Observable<String> getMainInfoList(@QueryMap Map<String, String> params);

    @GET("main/me/tools")
    Observable<String> getMainMeToolList(@QueryMap Map<String, String> params);

    @GET("main/yiji/recommended")
    Observable<String> getMainRecommendedYijiList(@QueryMap Map<String, String> params);

    @GET("main/view")
    Observable<String> getMainViewData(@QueryMap Map<String, String> params);

    @GET("city/mine")
    Observable<String> getMyCities(@QueryMap Map<String, String> params);

    @GET("calendar/sky")
    Observable<String> getSkyData(@QueryMap Map<String, String> params);

    @GET("user/info")
    Observable<String> getUserInfo(@QueryMap Map<String, String> params);

    @GET("calendar/yellow")
    Observable<String> getYellowCalendar(@QueryMap Map<String, String> params);

    @GET("beauty/detail")
    LiveData<ResponseData<List<BeautyImageItem>>> loadBeautyDetail(@QueryMap Map<String, String> params);

    @GET("beauty/list")
    LiveData<ResponseData<List<BeautyImageItem>>> loadBeautyImages(@QueryMap Map<String, String> params);

    @GET("calendar/festival/background")
    LiveData<ResponseData<ReturnJson>> loadFestivalBackgroundImage(@QueryMap Map<String, String> params);

    @GET("app/play/library")
    Observable<String> loadPlayLibrary(@QueryMap Map<String, String> params);

    @GET("city/search")
    Observable<String> searchCities(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("city/add")
    Observable<String> addMyCity(@FieldMap Map<String, String> params);

    /**
     * This write and updateAppSchedule return LiveData, so their answers reach an observer rather
     * than a subscriber.
     */
    @FormUrlEncoded
    @POST("schedule/delete")
    LiveData<ResponseData<String>> delAppSchedule(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("city/location")
    Observable<String> postLocationCity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/push/token")
    Observable<String> pushToken(@FieldMap Map<String, String> params);

    /**
     * Used by PostModelImpl.postUserSaveToServer, whose map carries uid, username, sex and
     * birthday on top of the shared parameters.
     */
    @FormUrlEncoded
    @POST("user/save")
    Observable<String> postUserSave(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("schedule/update")
    LiveData<ResponseData<List<Long>>> updateAppSchedule(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/error")
    Observable<String> uploadNetworkError(@FieldMap Map<String, String> params);
}
