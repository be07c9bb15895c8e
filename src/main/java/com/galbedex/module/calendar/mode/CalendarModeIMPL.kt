package com.galbedex.module.calendar.mode

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.lib.net.retrofit.CoroutineScopeLiveData
import com.galbedex.lib.net.retrofit.RetrofitManager
import com.galbedex.module.calendar.mode.repository.BirthdaySyncApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarModeIMPL {

    suspend fun asyncBacklog(context: Context, uid: Long): List<Long> = withContext(Dispatchers.IO) {
        val ss = SessionFactory.getRoomSession<BackLogDetailJson>(context, BackLogDetailJson::class.java)
        // Rows with a null uid have not been uploaded yet. Setting uid below keeps them out of
        // later syncs.
        val selectWhereRaw = ss.selectWhereRaw("uid is null")

        // When nothing is pending, no request is sent, and the helper is still released.
        if (selectWhereRaw.isNullOrEmpty()){
            ss.releaseHelper()
            return@withContext emptyList<Long>()
        }
        val paramsMap = SmHttpClient.getInitParamsMap()
        paramsMap["uid"] = uid.toString()
        // Kind "2" marks backlog items. Schedules use "1" on the same endpoint.
        paramsMap["kind"] = "2"
        val arrayListOf = arrayListOf<BackLogDetailJson>()
        selectWhereRaw.forEach {
            val subArr = it.subArr
            it.subArr = null
            arrayListOf.add(it)
            it.subArr = subArr
        }
        paramsMap["data"] = GsonSingleton.getInstance().toJson(arrayListOf)
        val createApi = RetrofitManager.createApi(BirthdaySyncApi::class.java)
        val postBacklogs = createApi.postBacklogs(paramsMap)

        val dispatchTransformer2: List<Long>? = RetrofitManager.dispatchTransformer2(postBacklogs, object : TypeToken<List<Long>>() {}.type)
        if (dispatchTransformer2!=null){
            //循环写入数据库
            for (index in selectWhereRaw.indices){
                val backLogDetailJson = selectWhereRaw[index]
                // Server ids are matched to local rows by position. If fewer ids come back, the
                // remaining rows keep a null uid and are picked up again on the next sync.
                if (dispatchTransformer2.size <= index) break
                backLogDetailJson.uid = uid
                backLogDetailJson.idfromserver = dispatchTransformer2[index]
                ss.update(backLogDetailJson)
            }
            ss.releaseHelper()

            // This returns the server's whole id list, which can be longer than the number of rows
            // updated.
            return@withContext dispatchTransformer2
        }
        // A null result leaves every row unsynced so that it is retried later.
        ss.releaseHelper()
        emptyList<Long>()
    }

    suspend fun asyncSchedules(context: Context, uid: Long): List<Long> = withContext(Dispatchers.IO) {
        val ss = SessionFactory.getRoomSession<ScheduleDetailJson>(context, ScheduleDetailJson::class.java)
        val selectWhereRaw = ss.selectWhereRaw("uid is null")

        if (selectWhereRaw.isNullOrEmpty()){
            ss.releaseHelper()
            return@withContext emptyList<Long>()
        }
        val paramsMap = SmHttpClient.getInitParamsMap()
        paramsMap["uid"] = uid.toString()
        paramsMap["kind"] = "1"
        val arrayListOf = arrayListOf<ScheduleDetailJson>()
        selectWhereRaw.forEach {
            val subArr = it.remain
            it.remain = null
            arrayListOf.add(it)
            it.remain = subArr
        }
        paramsMap["data"] = GsonSingleton.getInstance().toJson(arrayListOf)

        val createApi = RetrofitManager.createApi(BirthdaySyncApi::class.java)
        val postBacklogs = createApi.postBacklogs(paramsMap)

        val dispatchTransformer2: List<Long>? = RetrofitManager.dispatchTransformer2(postBacklogs, object : TypeToken<List<Long>>() {}.type)
        if (dispatchTransformer2!=null){
            // Same positional id matching as in asyncBacklog.
            for (index in selectWhereRaw.indices){
                val backLogDetailJson = selectWhereRaw[index]
                if (dispatchTransformer2.size <= index) break
                backLogDetailJson.uid = uid
                backLogDetailJson.idfromserver = dispatchTransformer2[index]
                ss.update(backLogDetailJson)
            }
            ss.releaseHelper()
            return@withContext dispatchTransformer2
        }

        ss.releaseHelper()
        emptyList<Long>()
    }

    suspend fun asyncBirthday(context: Context, uid: Long): List<Long> = withContext(Dispatchers.IO) {
        emptyList<Long>()
    }

    /**
     * Type 1 syncs schedules, 2 syncs backlog and 3 syncs birthdays. Any other type yields an
     * empty list.
     */
    fun asyncUserDateList(type: Int, context: Context, uid: Long): CoroutineScopeLiveData<List<Long>> {
        return object : CoroutineScopeLiveData<List<Long>>() {
            override suspend fun onBackGround(): List<Long> {
                val listOf = emptyList<Long>()
                when(type){
                    1 ->{
                        return asyncSchedules(context,uid)
                    }
                    2 ->{
                        return asyncBacklog(context, uid)
                    }
                    3 ->{
                        return asyncBirthday(context, uid)
                    }
                }
                return listOf
            }
        }
    }
}
