/*
 * Declares the fortune module's HTTP endpoints as a Retrofit service interface, so callers get an
 * implementation from a Retrofit instance and call methods instead of building requests. Every
 * method takes one string map built by the caller: GET methods send it as URL query parameters and
 * POST methods as form-encoded body fields. The first three methods return RxJava Observables of
 * raw strings, the type that StringCacheProvider.loadWithCache accepts for caching. The others
 * return LiveData of ResponseData, so the Retrofit instance needs call adapters for both return
 * types.
 */
package com.galbedex.module.fortune.api;

import androidx.lifecycle.LiveData;

import com.galbedex.lib.db.entity.AnimalYearJson;
import com.galbedex.lib.db.entity.BlessListJson;
import com.galbedex.lib.db.entity.BlessPayJson;
import com.galbedex.lib.db.entity.BuddhaDetailJson;
import com.galbedex.lib.db.entity.BuddhaInitJson;
import com.galbedex.lib.db.entity.BuddhaJson;
import com.galbedex.lib.db.entity.MainBlessJson;
import com.galbedex.lib.db.entity.NewYearFortune;
import com.galbedex.lib.db.entity.ReturnBeanJson;
import com.galbedex.lib.db.entity.ShangGongJson;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.galbedex.module.fortune.net.entity.GpTestItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FortuneApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL. Retrofit
     * rejects a null map, key or value in a QueryMap or FieldMap with an exception.
     */
    @GET("fortunebytag")
    Observable<String> getFortuneByTag(@QueryMap Map<String, String> kwParams);

    @GET("googlemain")
    Observable<String> getGoogleMain(@QueryMap Map<String, String> kwParams);

    @GET("askquestion/divination.html")
    Observable<String>  getDivination(@QueryMap Map<String, String> kwParams);

    @GET("testuserlist")
    LiveData<ResponseData<String>> getTestUsers(@QueryMap Map<String, String> kwParams);

    @GET("toolsdata")
    LiveData<ResponseData<List<GpTestItem>>> getTestItems(@QueryMap Map<String, String> kwParams);

    /**
     * FormUrlEncoded must go with FieldMap, because Retrofit refuses a FieldMap parameter on a
     * method without it.
     */
    @FormUrlEncoded
    @POST("addtestuser")
    LiveData<ResponseData<Integer>> addTestUser(@FieldMap Map<String, String> kwParams);

    @GET("gfgp")
    LiveData<ResponseData<ShangGongJson>> getShangGong(@QueryMap Map<String, String> kwParams);

    /**
     * This is a GET, so every entry of the map ends up in the request URL rather than in a body.
     */
    @GET("deletetestuser")
    LiveData<ResponseData<ReturnBeanJson>> deleteTestUser(@QueryMap Map<String, String> kwParams);

    @GET("lunardatabytime")
    LiveData<ResponseData<NewYearFortune>> getNewYearFortune(@QueryMap Map<String, String> kwParams);

    @GET("wishbygid")
    LiveData<ResponseData<BlessListJson>>getWishById(@QueryMap Map<String, String> kwParams);

    //获取神灵列表
    @GET("godgelist")
    LiveData<ResponseData<List<BuddhaJson>>> getBuddhaList(@QueryMap Map<String, String> kwParams);

    //获取供奉神灵
    @GET("goddetailnative")
    LiveData<ResponseData<BuddhaDetailJson>> getBuddhaDetail(@QueryMap Map<String, String> kwParams);

    //新增祈福
    @GET("addqf")
    LiveData<ResponseData<String>> addVotive(@QueryMap Map<String, String> kwParams);

    //支付拜拜
    @FormUrlEncoded
    @POST("votiveqfpay")
    LiveData<ResponseData<BlessPayJson>> payVotive(@FieldMap Map<String, String> kwParams);

    @GET("myqf")
    LiveData<ResponseData<List<BlessListJson>>> getMyBlessList(@QueryMap Map<String, String> kwParams);

    @GET("goduserinit")
    LiveData<ResponseData<BuddhaInitJson>> getBuddhaInit(@QueryMap Map<String, String> kwParams);

    @GET("zodiacyearforune")
    LiveData<ResponseData<AnimalYearJson>> getAnimalYear(@QueryMap Map<String, String> kwParams);

    @GET("wnlmaindata")
    LiveData<ResponseData<MainBlessJson>> getMainBless(@QueryMap Map<String, String> kwParams);

    @GET("votiveqf")
    LiveData<ResponseData<String>> getVotive(@QueryMap Map<String, String> kwParams);

    /**
     * The trailing slash is part of the path and stays at the end of the request URL.
     */
    @FormUrlEncoded
    @POST("findorderstatus/")
    LiveData<ResponseData<String>> queryOrderStatus(@FieldMap Map<String, String> kwParams);
}
