/*
 * Declares the Retrofit endpoints for registering or logging in, logging out an account and
 * changing a password. Each is a suspend call whose parameters come in as one map.
 */
package com.galbedex.module.me.mode.account

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 个人中心相关接口
 */
interface MeApi {

    /**
     * 登录注册接口
     */
    @FormUrlEncoded
    @POST("userregorlogin")
    suspend fun userRegOrLogin(
        @FieldMap regorlogin: Map<String, String>
    ): Response<String>

    /**
     * Logout sends its parameters in the query string, unlike the two form-encoded POSTs.
     */
    @GET("logoutaccount")
    suspend fun logoutAccount(@QueryMap params: Map<String, String>): Response<String>

    @FormUrlEncoded
    @POST("updatepwd")
    suspend fun updatePassword(@FieldMap updatepwd: Map<String, String>): Response<String>
}
