/*
 * Retrofit GET on test/birthday with every map entry sent as a query parameter; the body comes
 * back as a raw string.
 */
package com.galbedex.module.test.model

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TestApi {
    @GET("test/birthday")
    fun getBirthdayInfo(@QueryMap params: Map<String, String>): Observable<String>
}
