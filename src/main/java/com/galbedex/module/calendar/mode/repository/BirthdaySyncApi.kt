package com.galbedex.module.calendar.mode.repository

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Uploads rows saved before login: uid, kind (1 schedules, 2 to-dos, 3 birthdays) and data, the
 * rows as a JSON list. The answer lists the server ids in the order of the rows.
 */
interface BirthdaySyncApi {

    @FormUrlEncoded
    @POST("schedule/upload")
    suspend fun upload(@FieldMap params: Map<String, String>): String
}
