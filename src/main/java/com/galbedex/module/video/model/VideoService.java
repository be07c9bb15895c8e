package com.galbedex.module.video.model;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The video module's server calls (on RetrofitManager.BASE_URL).
 */
public interface VideoService {
    @GET("video/list")
    Observable<String> getVideoList(@QueryMap Map<String, String> params);
}
