/*
 * Serves the calendar screens' data by implementing CalendarRepository: backlogs, birthdays,
 * schedules, sky data, festivals and several server-provided lists. Local rows come from database
 * sessions taken from CalendarModule or SessionFactory. Remote calls build a Retrofit service per
 * request on top of SmHttpClient's base parameter map. Sync runs both ways: the async* methods
 * upload rows saved without a uid and write the returned server ids back, while
 * loadBackLogsForUser and loadBirthdayList pull the server copy and merge it into the local table
 * by server id. Besides the lazy date formats, the only mutable state is the soft-referenced
 * birthday list; the birthday writers clear it so that the next loadBirthdayDetails queries the
 * database.
 */
package com.galbedex.module.calendar.mode

import android.content.Context
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import app.common.CommonModule
import app.db.helper.DbHelper
import com.google.gson.reflect.TypeToken
import com.galbedex.base.model.cacheproviders.SmDataProvider
import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.model.net.callback.SimpleSubscriber
import com.galbedex.base.model.net.retrofitapi.GetService
import com.galbedex.base.presenter.ICommonMode
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.base.util.HolidayAnalysis
import com.galbedex.base.util.Solar24Terms
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BeautyImageItem
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.CalendarServerJson
import com.galbedex.lib.db.entity.HolidayDay
import com.galbedex.lib.db.entity.HolidayJson
import com.galbedex.lib.db.entity.LunarJson2
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.lib.db.entity.SelectArg
import com.galbedex.lib.db.entity.ShopListJson
import com.galbedex.lib.db.entity.SkyDataJson
import com.galbedex.lib.db.entity.YijiDetailItemJson
import com.galbedex.lib.db.entity.YijiTypeMainJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.lib.net.error.SmErrorException
import com.galbedex.lib.net.retrofit.CoroutineScopeLiveData
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.lib.net.retrofit.RetrofitManager
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.mode.entity.CalendarModernBean
import com.galbedex.module.calendar.mode.entity.H5UrlBeans
import com.galbedex.module.calendar.mode.entity.TodayBgBean
import com.galbedex.module.calendar.mode.repository.BirthdaySyncApi
import com.galbedex.module.calendar.mode.repository.CalendarRepository
import com.galbedex.module.calendar.mode.repository.CalendarService
import java.lang.ref.SoftReference
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

class CalendarModeIMPL : CalendarRepository {
    private val dateFormattor = lazy { SimpleDateFormat("dd-MM-yyyy", Locale.CHINA) }
    /**
     * Cache of the sorted list from loadBirthdayDetails. It holds a single list and not the uid it
     * was loaded for. loadBirthdayList, asyncBirthday and invalidateBirthdays set it to null, so
     * the next read goes to the database.
     */
    private var allBirthdaySf: SoftReference<List<BirthdayDetailJson>?>? = null
    /**
     * Built lazily, once per instance. loadBackLogsForUser uses it to derive timelong from a
     * backlog's time text when the server copy has timelong 0.
     */
    private val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) }

    /**
     * Both bounds are the start of their dates in the default time zone (LocalDate.toDate), so a
     * backlog later in the day of end falls outside the range. Rows with a null uid count as the
     * user's too.
     */
    override fun getBackLogsInRange(
        context: Context,
        uid: Long,
        unComplete: Boolean,
        start: LocalDate,
        end: LocalDate
    ): List<BackLogDetailJson> {
        // A null session makes temp null, and the method then returns an empty list.
        val session = CalendarModule.instance().getBackLogSession(context)
        val sql: String =
            if (unComplete) "( uid = ? or uid IS NULL ) and isDone==0 and timelong>= ? and timelong<= ?" else "( uid = ? or uid IS NULL ) and timelong>= ? and timelong<= ?"
        val temp = session?.selectWhereRaw(
            sql, " timelong asc ", *arrayOf(
                SelectArg(uid),
                SelectArg(start.toDate().time),
                SelectArg(end.toDate().time)
            )
        )
        // The rows are sorted again by timelong in memory, in the same ascending order the query
        // asked for.
        return if (temp == null || temp.isEmpty()) ArrayList() else {
            temp.sortWith(Comparator { o1, o2 -> o1.timelong.compareTo(o2.timelong) })
            temp
        }
    }

    @Throws(SQLException::class)
    override suspend fun loadUnfinishedBackLogs(
        context: Context,
        uid: Long,
        unComplete: Boolean,
        limit: Int
    ): List<BackLogDetailJson>? {
        // Unlike getBackLogsInRange, a null session gives null here, not an empty list, and the
        // rows are sorted again in memory after the query.
        val session = CalendarModule.instance().getBackLogSession(context)
        val sql: String = if (unComplete) "( uid = ? or uid IS NULL ) and isDone==0 " else "( uid = ? or uid IS NULL )"
        // a limit of 0 or less means no limit
        val list = if (limit <= 0) {
            session?.selectWhereRaw(sql, " timelong asc ", SelectArg(uid))
        } else session?.selectWhereRaw(sql, " timelong asc ", limit.toLong(), SelectArg(uid))
        list?.sortWith(Comparator { o1, o2 -> o1.timelong.compareTo(o2.timelong) })
        return list
    }

    override fun getTodayBackground(): LiveData<ResponseData<TodayBgBean>> {
        // Each request starts from SmHttpClient's base parameter map. This one adds no keys and
        // returns the service's LiveData unchanged.
        val param = SmHttpClient.getInitParamsMap()
        val service: CalendarService = RetrofitManager.createApi(CalendarService::class.java)
        return service.getTodayBg(param)
    }

    override fun getLunarInfo(context: Context): LiveData<ResponseData<List<LunarJson2>>> {
        val param = SmHttpClient.getInitParamsMap()
        val service: CalendarService = RetrofitManager.createApi(CalendarService::class.java)
        return service.getLunarList(param)
    }

    override fun queryNameResult(name: String, level: Int): LiveData<ResponseData<ReturnJson>> {
        val param = SmHttpClient.getInitParamsMap()
        // The name is sent under key v and the level under key p.
        param["v"] = name
        param["p"] = level.toString()
        return RetrofitManager.createApi(GetService::class.java).loadFestivalBackgroundImage(param)
    }

    override fun loadBeautyImagesByCategory(wqid: Int): LiveData<ResponseData<List<BeautyImageItem>>> {
        val param = SmHttpClient.getInitParamsMap()
        // The argument is sent under the key wpid.
        param["wpid"] = wqid.toString()
        return RetrofitManager.createApi(GetService::class.java).loadBeautyDetail(param)
    }

    override fun loadBeautyImages(page: Int): LiveData<ResponseData<List<BeautyImageItem>>> {
        val param = SmHttpClient.getInitParamsMap()
        param["page"] = page.toString()
        return RetrofitManager.createApi(GetService::class.java).loadBeautyImages(param)
    }

    override fun loadShoppingList(acid: Int): LiveData<ResponseData<ShopListJson>> {
        // Delegates to the common module's model client. The cast throws ClassCastException if
        // that client does not implement ICommonMode.
        return (CommonModule.getInstance().modelClient as ICommonMode).loadShoppingList(acid)
    }

    /**
     * Sends uid, kind and the server id to GetService.delAppSchedule and returns that call's
     * LiveData.
     */
    override fun loadIdFromServer(userId: Long, kind: Int, idfromserver: Long): LiveData<ResponseData<String>> {
        val param = SmHttpClient.getInitParamsMap()
        param["uid"] = userId.toString()
        param["kind"] = kind.toString()
        param["id"] = idfromserver.toString()
        return RetrofitManager.createApi(GetService::class.java).delAppSchedule(param)
    }

    override fun getH5Urls(): LiveData<ResponseData<H5UrlBeans>> {
        val param = SmHttpClient.getInitParamsMap()
        val service: CalendarService = RetrofitManager.createApi(CalendarService::class.java)
        return service.getH5Urls(param)
    }

    override fun syncLocalData(userId: Long, kind: Int, json: Any): LiveData<ResponseData<List<Long>>> {
        val param = SmHttpClient.getInitParamsMap()
        param["uid"] = userId.toString()
        param["kind"] = kind.toString()
        // The runtime type of json picks the fill method, which adds id when it is known, and
        // always adds data. Any other type adds neither key, so the request carries only the base
        // parameters, uid and kind.
        if (json is ScheduleDetailJson) {
            fillScheduleParams(json, param)
        } else if (json is BackLogDetailJson) {
            fillBackLogParams(json, param)
        } else if (json is BirthdayDetailJson) {
            fillBirthdayParams(json, param)
        }
        return RetrofitManager.createApi(GetService::class.java).updateAppSchedule(param)
    }

    /**
     * Puts the backlog into [map]: a single object with its server id, or a one-item list when it is new.
     * The sub items are left out of the json.
     */
    private fun fillBackLogParams(json: BackLogDetailJson, map: MutableMap<String, String>) {
        // With a server id, the json is sent as one object together with that id. Without one, it
        // is wrapped in a one-element list, the same list form that the async upload methods send.
        if (json.idfromserver != null) {
            map["id"] = json.idfromserver.toString()
            val subArr = json.subArr
            // subArr is cleared only while serializing and is then put back, so the caller's
            // object keeps its sub items. If toJson throws, the field stays null.
            json.subArr = null
            map["data"] = GsonSingleton.getInstance().toJson(json)
            json.subArr = subArr
        } else {
            val list = ArrayList<BackLogDetailJson>()
            val subArr = json.subArr
            json.subArr = null
            list.add(json)
            map["data"] = GsonSingleton.getInstance().toJson(list)
            json.subArr = subArr
        }
    }

    /**
     * Puts the birthday into [map]: a single object with its server id, or a one-item list when it is new.
     * The remind settings are left out of the json.
     */
    private fun fillBirthdayParams(json: BirthdayDetailJson, map: MutableMap<String, String>) {
        // Same pattern as fillBackLogParams, with remind as the field held out of the json.
        if (json.idfromserver != null) {
            map["id"] = json.idfromserver.toString()
            val remind = json.remind
            json.remind = null
            map["data"] = GsonSingleton.getInstance().toJson(json)
            json.remind = remind
        } else {
            val list = ArrayList<BirthdayDetailJson>()
            val remind = json.remind
            json.remind = null
            list.add(json)
            map["data"] = GsonSingleton.getInstance().toJson(list)
            json.remind = remind
        }
    }

    /**
     * Puts the schedule into [map]: a single object with its server id, or a one-item list when it is new.
     * The remind settings are left out of the json.
     */
    private fun fillScheduleParams(json: ScheduleDetailJson, map: MutableMap<String, String>) {
        // Same pattern again, this time holding remain out of the json.
        if (json.idfromserver != null) {
            map["id"] = json.idfromserver.toString()
            val remain = json.remain
            json.remain = null
            map["data"] = GsonSingleton.getInstance().toJson(json)
            json.remain = remain
        } else {
            val list = ArrayList<ScheduleDetailJson>()
            val remain = json.remain
            json.remain = null
            list.add(json)
            map["data"] = GsonSingleton.getInstance().toJson(list)
            json.remain = remain
        }
    }

    @Throws(SQLException::class)
    override suspend fun querySkyData(
        context: Context,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ): List<SkyDataJson> {
        // Only the local sky table is read here. fetchSkyData is what fills that table from the
        // server.
        val map: MutableMap<String, Any> = ArrayMap()
        map["year"] = year
        map["month"] = monthOfYear
        val skySession = CalendarModule.instance().getSkySession(context)
        val list = skySession?.select(map)
        // -1 asks for the whole month
        if (dayOfMonth == -1) {
            return list ?: ArrayList()
        }
        // For a single day, the first stored row with that day is returned as a one-item list, or
        // an empty list when the month has no such row.
        if (list != null && list.isNotEmpty()) {
            for (json in list) {
                if (json.day == dayOfMonth) {
                    return mutableListOf(json)
                }
            }
        }
        return ArrayList()
    }

    override suspend fun fetchSkyData(
        context: Context,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ): List<SkyDataJson> {
        // A null session skips every select, delete and insert. The result is still picked from
        // the server list.
        val skySession = CalendarModule.instance().getSkySession(context)
        val map = SmHttpClient.getInitParamsMap()
        map["year"] = "" + year
        map["month"] = "" + monthOfYear
        var result: SkyDataJson? = null
        try {
            val response = RetrofitManager.createApi(CalendarService::class.java).getSkyData(map)
            val list: List<SkyDataJson> = RetrofitManager.dispatchTransformer2(
                response,
                object : TypeToken<List<SkyDataJson>>() {}.type
            )
            // One map is reused: each pass overwrites year, month and day, so the select matches
            // only the current row's date. Deleting the matches before the insert leaves one
            // stored row per date written by this call.
            val queryMap: MutableMap<String, Any> = ArrayMap()
            for (json in list) {
                queryMap["year"] = json.year
                queryMap["month"] = json.month
                queryMap["day"] = json.day
                val saved = skySession?.select(queryMap)
                if (saved != null && saved.isNotEmpty()) {
                    skySession.deleteList(*saved.toTypedArray())
                }
                skySession?.insert(json)
                // Example: a request for month 3, day 5 stores every row the server sends for that
                // month and returns only the row for day 5.
                if (json.year == year && json.month == monthOfYear && json.day == dayOfMonth) {
                    result = json
                }
            }
        } catch (e: Throwable) {
            // Any failure, from the network or from parsing, is printed and swallowed. Rows stored
            // before the failure stay, and the call returns an empty list unless the requested day
            // was already reached.
            e.printStackTrace()
        }
        return if (result == null) ArrayList() else mutableListOf(result)
    }

    override suspend fun loadBirthdayDetails(context: Context, uid: Long): List<BirthdayDetailJson>? {
        // An empty cached list counts as no cache, so an empty result is queried again on every
        // call.
        if (allBirthdaySf != null && !allBirthdaySf!!.get().isNullOrEmpty()) {
            return allBirthdaySf?.get()!!
        }
        val resultList = CalendarModule.instance().getBirthdaySession(context)
            ?.selectWhereRaw("( uid = ? or uid IS NULL )", SelectArg(uid))
        // A zero nextBirthdayLog is computed for sorting. It is set only on the objects in memory
        // and is not written back to the database here.
        resultList?.forEach {
            if (it.nextBirthdayLog == 0L) {
                it.nextBirthdayLog = CalendarScheduleUtil.getNextBirthTimeLong(it)
            }
        }
        // Sorted by the next birthday time, soonest first.
        resultList?.sortWith(Comparator { o1, o2 -> o1.nextBirthdayLog.compareTo(o2.nextBirthdayLog) })
        // A soft reference lets the system drop this cache under memory pressure. loadBirthdayDetails
        // then simply queries again.
        allBirthdaySf = SoftReference(resultList)
        return resultList
    }

    override fun loadOtherInfo(
        contenxt: Context,
        name: String,
        start: LocalDate,
        end: LocalDate,
        yi: Boolean,
        loadOtherInfo: Boolean,
        uiCallback: SimpleSubscriber<List<YijiDetailItemJson>>
    ) {
        // All arguments go into a CalendarQueryCallback that runs through DbHelper.query; nothing
        // is computed here.
        DbHelper.getInstance(contenxt).query(CalendarQueryCallback(name, start, end, yi, loadOtherInfo, uiCallback))
    }

    override fun loadYijiTypes(callback: SimpleSubscriber<YijiTypeMainJson>) {
        val param = SmHttpClient.getInitParamsMap()
        SmDataProvider.getInstance().loadJrTitle(
            RetrofitManager.createApi(CalendarService::class.java).getYijiTypes(param), callback
        )
    }

    override fun submitYijiType(typeId: Int?, uiCallback: ResultUICallback<ReturnJson>) {
        val param = SmHttpClient.getInitParamsMap()
        // A null typeId is sent as the text "null".
        param["typeid"] = typeId.toString()
        // The response is mapped to ReturnJson by RetrofitManager.rxTransformer, bound to the
        // callback's bindLifeObject, and delivered to uiCallback as the subscriber.
        RetrofitManager.createApi(CalendarService::class.java).submitType(param)
            .compose(RetrofitManager.rxTransformer(uiCallback.bindLifeObject, ReturnJson::class.java))
            .subscribe(uiCallback)
    }

    override fun loadYijiDetails(
        typeId: Int?,
        isYi: Boolean,
        startTime: String?,
        endTime: String?,
        uiCallback: ResultUICallback<List<YijiDetailItemJson>>
    ) {
        // A null or empty time on either side stops the method here: uiCallback gets the error and
        // no request is made.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            uiCallback.onError(ReturnJsonCodeException("时间选择错误"))
            return
        }
        val param = SmHttpClient.getInitParamsMap()
        param["typeid"] = typeId.toString()
        param["endtime"] = endTime.toString()
        param["starttime"] = startTime.toString()
        // kind is 1 when isYi is true and 0 otherwise.
        param["kind"] = (if (isYi) 1 else 0).toString()
        // This request is built on RetrofitManager.WNL_URL_TEMP, as loadModernCalendar's is, and
        // not through the one-argument createApi used elsewhere.
        RetrofitManager.createApi(RetrofitManager.WNL_URL_TEMP, CalendarService::class.java)
            .getYijiDetails(param)
            .compose(
                RetrofitManager.rxTransformer<List<YijiDetailItemJson>>(
                    uiCallback.bindLifeObject,
                    object : TypeToken<List<YijiDetailItemJson>>() {}.type
                )
            )
            .subscribe(uiCallback)
    }

    override suspend fun loadModernCalendar(date: LocalDate): List<CalendarModernBean> {
        val map = SmHttpClient.getInitParamsMap()
        // time joins the StringUtil.addZero forms of year, month and day with no separator.
        map["time"] = StringUtil.addZero(date.year) + StringUtil.addZero(date.monthOfYear) +
                StringUtil.addZero(date.dayOfMonth)
        val response = RetrofitManager.createApi(RetrofitManager.WNL_URL_TEMP, CalendarService::class.java)
            .getExplain(map)
        // Errors from dispatchTransformer2 are not caught here and reach the caller.
        return RetrofitManager.dispatchTransformer2(response, object : TypeToken<List<CalendarModernBean>>() {}.type)
    }

    /**
     * Replaces the local backlogs of [uid] with the server copy and returns all of them.
     */
    @Throws(SQLException::class)
    override suspend fun loadBackLogsForUser(context: Context, uid: Long?): ResponseData<List<BackLogDetailJson>> {
        // Pulls the server's backlogs and merges them into the local table by server id.
        // loadBirthdayList follows the same merge rules.
        val dbSession = CalendarModule.instance().getBackLogSession(context)
        val map = SmHttpClient.getInitParamsMap()
        map["uid"] = uid.toString()
        // kind 2 means backlogs, both here and in asyncBacklog. Birthdays use 3 and schedules use
        // 1.
        map["kind"] = "2"
        val httpResponse = RetrofitManager.createApi(CalendarService::class.java).loadAppSchedules(map)
        var list: List<CalendarServerJson>?
        var clearLocal: Boolean
        // There are three outcomes. A parsed list leaves clearLocal false. A
        // ReturnJsonCodeException sets clearLocal. An SmErrorException sets it only for error
        // codes below 500. Any other exception leaves the method. Example: code 404 clears the
        // local rows, while 503 keeps them.
        try {
            list = RetrofitManager.dispatchTransformer2(
                httpResponse,
                object : TypeToken<List<CalendarServerJson>>() {}.type
            )
            clearLocal = false
        } catch (e: ReturnJsonCodeException) {
            list = null
            clearLocal = true
        } catch (e: SmErrorException) {
            list = null
            clearLocal = e.smError.errorCode < 500
        }
        val queryMap: MutableMap<String, Any> = LinkedHashMap()
        // A null uid queries rows with uid -1 here. The request above sent the text "null"
        // instead, and the final read uses 0.
        queryMap["uid"] = uid ?: -1L
        // Throws NullPointerException when the session is null.
        val dbList = dbSession!!.select(queryMap, " idfromserver asc ")
        if (list != null && list.isEmpty() && clearLocal) {
            dbSession.deleteList(*dbList.toTypedArray())
        } else {
            // Example: local rows have server ids 1, 2 and 3, and the server list has 2 and 4. Row
            // 2 is updated in place and 4 is inserted. Rows 1 and 3 are left in dbList and deleted
            // below.
            if (list != null) {
                for (item in list) {
                    val json = GsonSingleton.getInstance().fromJson(item.data, BackLogDetailJson::class.java)
                    json.idfromserver = item.id
                    json.uid = uid
                    // A backlog without timelong gets one parsed from its time text with
                    // dateFormat. A missing or unparsable time leaves it at 0.
                    if (json.timelong == 0L) {
                        try {
                            json.timelong = dateFormat.value.parse(json.time).time
                        } catch (e: Exception) {
                        }
                    }
                    // The update keeps the local row's localId, so the same row is overwritten.
                    // Removing the match from dbList keeps it out of the deletion below.
                    val local = dbList.firstOrNull { it.idfromserver == item.id }
                    if (local != null) {
                        json.localId = local.localId
                        dbSession.update(json)
                        dbList.remove(local)
                    } else {
                        dbSession.insert(json)
                    }
                }
            }
            // whatever is left locally is gone on the server
            if ((list != null || clearLocal) && dbList.isNotEmpty()) {
                dbSession.deleteList(*dbList.toTypedArray())
            }
        }
        // The returned list is read back from the database, with no limit: every backlog of uid or
        // with no uid, done or not. Its code is 1 whatever the server answered.
        val result = loadUnfinishedBackLogs(context, uid ?: 0L, false, -1)
        val data = ResponseData<List<BackLogDetailJson>>()
        data.code = 1
        data.data = result
        return data
    }

    /**
     * Replaces the local birthdays of [uid] with the server copy and returns all of them.
     */
    @Throws(SQLException::class)
    override suspend fun loadBirthdayList(context: Context, uid: Long?): ResponseData<List<BirthdayDetailJson>> {
        // Same pull and merge as loadBackLogsForUser, with kind 3 and without the timelong repair.
        val dbSession = CalendarModule.instance().getBirthdaySession(context)
        val map = SmHttpClient.getInitParamsMap()
        map["uid"] = uid.toString()
        map["kind"] = "3"
        val httpResponse = RetrofitManager.createApi(CalendarService::class.java).loadAppSchedules(map)
        var list: List<CalendarServerJson>?
        var clearLocal: Boolean
        try {
            list = RetrofitManager.dispatchTransformer2(
                httpResponse,
                object : TypeToken<List<CalendarServerJson>>() {}.type
            )
            clearLocal = false
        } catch (e: ReturnJsonCodeException) {
            list = null
            clearLocal = true
        } catch (e: SmErrorException) {
            list = null
            clearLocal = e.smError.errorCode < 500
        }
        val queryMap: MutableMap<String, Any> = LinkedHashMap()
        queryMap["uid"] = uid ?: -1L
        val dbList = dbSession!!.select(queryMap, " idfromserver asc ")
        if (list != null && list.isEmpty() && clearLocal) {
            dbSession.deleteList(*dbList.toTypedArray())
        } else {
            if (list != null) {
                for (item in list) {
                    val json = GsonSingleton.getInstance().fromJson(item.data, BirthdayDetailJson::class.java)
                    json.idfromserver = item.id
                    json.uid = uid
                    val local = dbList.firstOrNull { it.idfromserver == item.id }
                    if (local != null) {
                        json.localId = local.localId
                        dbSession.update(json)
                        dbList.remove(local)
                    } else {
                        dbSession.insert(json)
                    }
                }
            }
            // whatever is left locally is gone on the server
            if ((list != null || clearLocal) && dbList.isNotEmpty()) {
                dbSession.deleteList(*dbList.toTypedArray())
            }
        }
        // Drops the cached list first, so loadBirthdayDetails reads the merged rows from the database.
        allBirthdaySf = null
        val result = loadBirthdayDetails(context, uid ?: 0L)
        val data = ResponseData<List<BirthdayDetailJson>>()
        data.code = 1
        // A null list from loadBirthdayDetails, which happens when there is no session, becomes an
        // empty list.
        data.data = result ?: emptyList()
        return data
    }

    override fun loadFavoriteIds(context: Context, uid: Long, kind: Int): LiveData<ResponseData<List<Long>>> {
        // Each time the LiveData becomes active, a new upload starts on GlobalScope, and the
        // upload methods move their work to the IO dispatcher. Rows that already carry a uid are
        // no longer selected, so a repeat run after a full upload finds nothing and returns an
        // empty list.
        return object : LiveData<ResponseData<List<Long>>>() {
            override fun onActive() {
                super.onActive()
                GlobalScope.launch(Dispatchers.Main) {
                    val data = ResponseData<List<Long>>()
                    try {
                        // kind 2 uploads backlogs, 3 uploads birthdays, and any other value
                        // uploads schedules.
                        data.data = when (kind) {
                            2 -> asyncBacklog(context, uid)
                            3 -> asyncBirthday(context, uid)
                            else -> asyncSchedules(context, uid)
                        }
                        data.code = 1
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    value = data
                }
            }
        }
    }

    /**
     * Uploads the birthdays saved without a user, then stores [uid] and the returned server ids on them.
     */
    suspend fun asyncBirthday(context: Context, uid: Long): List<Long> = withContext(Dispatchers.IO) {
        // Each call opens its own session and releases it on every exit path, including the
        // rethrow below.
        val session = SessionFactory.getRoomSession(context, BirthdayDetailJson::class.java)
        // Only rows saved without a user are uploaded.
        val dbList = session.selectWhereRaw("uid is null")
        // Drops the cached birthday list, so the next loadBirthdayDetails reads the uid and server ids
        // written below from the database.
        allBirthdaySf = null
        if (dbList == null || dbList.isEmpty()) {
            session.releaseHelper()
            return@withContext emptyList<Long>()
        }
        val map = SmHttpClient.getInitParamsMap()
        map["uid"] = uid.toString()
        map["kind"] = "3"
        val list = ArrayList<BirthdayDetailJson>()
        // remind is held out of the json as in fillBirthdayParams: each value is kept by index,
        // the field is nulled, the list is serialized, and the values are restored before the
        // request.
        val reminds = dbList.map { it.remind }
        for (item in dbList) {
            item.remind = null
            list.add(item)
        }
        map["data"] = GsonSingleton.getInstance().toJson(list)
        for (i in dbList.indices) {
            dbList[i].remind = reminds[i]
        }
        val ids: List<Long>? = try {
            // All three upload methods send through BirthdaySyncApi.upload. The kind parameter
            // tells the server what the data is.
            val response = RetrofitManager.createApi(BirthdaySyncApi::class.java).upload(map)
            RetrofitManager.dispatchTransformer2(response, object : TypeToken<List<Long>>() {}.type)
        } catch (e: Throwable) {
            session.releaseHelper()
            throw e
        }
        if (ids != null) {
            // Server ids are matched by position, the i-th id to the i-th uploaded row. Example:
            // with three rows and two ids, the first two rows are updated. The third keeps a null
            // uid and is uploaded again next time. Extra ids are returned but stored nowhere.
            for (i in 0 until dbList.size) {
                val temp = dbList[i]
                if (ids.size <= i) {
                    break
                }
                temp.uid = uid
                temp.idfromserver = ids[i]
                session.update(temp)
            }
            session.releaseHelper()
            return@withContext ids
        }
        session.releaseHelper()
        emptyList<Long>()
    }

    /**
     * Uploads the schedules saved without a user, then stores [uid] and the returned server ids on them.
     */
    suspend fun asyncSchedules(context: Context, uid: Long): List<Long> = withContext(Dispatchers.IO) {
        // Same upload as asyncBirthday, with kind 1 and remain held out of the json. It does not
        // touch the birthday cache.
        val session = SessionFactory.getRoomSession(context, ScheduleDetailJson::class.java)
        val dbList = session.selectWhereRaw("uid is null")
        if (dbList == null || dbList.isEmpty()) {
            session.releaseHelper()
            return@withContext emptyList<Long>()
        }
        val map = SmHttpClient.getInitParamsMap()
        map["uid"] = uid.toString()
        map["kind"] = "1"
        val list = ArrayList<ScheduleDetailJson>()
        val remains = dbList.map { it.remain }
        for (item in dbList) {
            item.remain = null
            list.add(item)
        }
        map["data"] = GsonSingleton.getInstance().toJson(list)
        for (i in dbList.indices) {
            dbList[i].remain = remains[i]
        }
        val ids: List<Long>? = try {
            val response = RetrofitManager.createApi(BirthdaySyncApi::class.java).upload(map)
            RetrofitManager.dispatchTransformer2(response, object : TypeToken<List<Long>>() {}.type)
        } catch (e: Throwable) {
            session.releaseHelper()
            throw e
        }
        if (ids != null) {
            for (i in 0 until dbList.size) {
                val temp = dbList[i]
                if (ids.size <= i) {
                    break
                }
                temp.uid = uid
                temp.idfromserver = ids[i]
                session.update(temp)
            }
            session.releaseHelper()
            return@withContext ids
        }
        session.releaseHelper()
        emptyList<Long>()
    }

    /**
     * Uploads the backlogs saved without a user, then stores [uid] and the returned server ids on them.
     */
    suspend fun asyncBacklog(context: Context, uid: Long): List<Long> = withContext(Dispatchers.IO) {
        // Same upload again, with kind 2 and subArr held out of the json.
        val session = SessionFactory.getRoomSession(context, BackLogDetailJson::class.java)
        val dbList = session.selectWhereRaw("uid is null")
        if (dbList == null || dbList.isEmpty()) {
            session.releaseHelper()
            return@withContext emptyList<Long>()
        }
        val map = SmHttpClient.getInitParamsMap()
        map["uid"] = uid.toString()
        map["kind"] = "2"
        val list = ArrayList<BackLogDetailJson>()
        val subArrs = dbList.map { it.subArr }
        for (item in dbList) {
            item.subArr = null
            list.add(item)
        }
        map["data"] = GsonSingleton.getInstance().toJson(list)
        for (i in dbList.indices) {
            dbList[i].subArr = subArrs[i]
        }
        val ids: List<Long>? = try {
            val response = RetrofitManager.createApi(BirthdaySyncApi::class.java).upload(map)
            RetrofitManager.dispatchTransformer2(response, object : TypeToken<List<Long>>() {}.type)
        } catch (e: Throwable) {
            session.releaseHelper()
            throw e
        }
        if (ids != null) {
            for (i in 0 until dbList.size) {
                val temp = dbList[i]
                if (ids.size <= i) {
                    break
                }
                temp.uid = uid
                temp.idfromserver = ids[i]
                session.update(temp)
            }
            session.releaseHelper()
            return@withContext ids
        }
        session.releaseHelper()
        emptyList<Long>()
    }

    private fun daysBetween(d1: Long, d2: Long): Int {
        return ((d2 - d1) / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * Drops the cached birthday list after a birthday was saved or deleted here, so the next
     * loadBirthdayDetails reads the database again.
     */
    fun invalidateBirthdays() {
        allBirthdaySf = null
    }

    fun asyncUserDateList(type: Int, context: Context, uid: Long): CoroutineScopeLiveData<List<Long>> {
        return object : CoroutineScopeLiveData<List<Long>>() {
            override suspend fun onBackGround(): List<Long> {
                // type 1 uploads schedules, 2 uploads backlogs and 3 uploads birthdays. Any other
                // value returns an empty list, unlike loadFavoriteIds, which sends other kinds to
                // schedules.
                return when (type) {
                    1 -> asyncSchedules(context, uid)
                    2 -> asyncBacklog(context, uid)
                    3 -> asyncBirthday(context, uid)
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * The festivals and solar terms of each day from [start] to [end] (both included), read from
     * the festival table (filled from R.array.calendar_festivals on first use). Days are
     * "yyyy-MM-dd". With [filter] only days that have a festival are returned, and a festival
     * counts only from its first year on.
     */
    fun getHolidayFromDb(context: Context, start: LocalDate, end: LocalDate, filter: Boolean): List<HolidayDay> {
        val analysis = HolidayAnalysis.getInstance()
        // With filter, a non-null cached list for this range from HolidayAnalysis ends the call.
        // Without filter, the days are always rebuilt and never cached.
        if (filter) analysis.getCache(start, end)?.let { return it }
        // The table is read from the database on every call that gets past the cache.
        val byKey = loadFestivalTable(context)
        val result = ArrayList<HolidayDay>()
        var day = start
        // Term days are computed once for each calendar year the loop enters, so a range across a
        // new year computes them twice.
        var termYear = -1
        var terms: LongArray? = null
        while (!day.isAfter(end)) {
            val holidayDay = HolidayDay()
            holidayDay.time = day.toString()
            // key holds the StringUtil.addZero forms of month and day. The prefix 0 looks up
            // festivals on solar dates.
            val key = StringUtil.addZero(day.monthOfYear) + StringUtil.addZero(day.dayOfMonth)
            byKey["0$key"]?.let { analysis.handleSingleDayFestival(it, key, holidayDay) }
            val solar = CalendarTransform.Solar(day.year, day.monthOfYear, day.dayOfMonth)
            val lunar = CalendarTransform.solarToLunar(solar)
            // Days in a leap lunar month get no lunar festival.
            if (!lunar.isleap) {
                val next = day.plusDays(1)
                val nextLunar = CalendarTransform.solarToLunar(CalendarTransform.Solar(next.year, next.monthOfYear, next.dayOfMonth))
                // 除夕 is the last day of the twelfth month, the 29th or the 30th
                val lunarDay = if (lunar.lunarMonth == 12 && nextLunar.lunarMonth == 1 && nextLunar.lunarDay == 1) 30 else lunar.lunarDay
                val lunarKey = StringUtil.addZero(lunar.lunarMonth) + StringUtil.addZero(lunarDay)
                @Suppress("UNCHECKED_CAST")
                byKey["1$lunarKey"]?.let { analysis.handleSingleDayChineseFestival(it as List<Map<String, Any>>, lunarKey, lunar, holidayDay) }
            }
            // week festivals: month, week of the month, day of the week (1 = Sunday)
            val weekNum = (day.dayOfMonth - 1) / 7 + 1
            val weekIndex = day.dayOfWeek % 7 + 1
            @Suppress("UNCHECKED_CAST")
            byKey["2" + StringUtil.addZero(day.monthOfYear) + weekNum + weekIndex]?.let {
                analysis.handleSingleDayDynamicFestival(it as List<Map<String, Any>>, weekNum, weekIndex, holidayDay)
            }
            if (termYear != day.year) {
                termYear = day.year
                terms = Solar24Terms.getTermDays(termYear)
            }
            // The day is looked up among the year's term days by its epoch day. The index it gives
            // also picks the term's name from getSolarName for that year.
            val termIndex = terms!!.indexOf(Solar24Terms.epochDay(day.year, day.monthOfYear, day.dayOfMonth))
            if (termIndex >= 0) {
                Solar24Terms.getSolar24Json(context, solar, Solar24Terms.getSolarName(day.year)[termIndex])?.let {
                    if (holidayDay.holidays == null) holidayDay.holidays = ArrayList()
                    holidayDay.holidays.add(it)
                }
            }
            if (filter) {
                // A festival whose startTime begins with a year after this day's year is dropped.
                // A missing or unparsable year counts as 0, so the festival is kept.
                holidayDay.holidays?.removeAll { (it.startTime?.take(4)?.toIntOrNull() ?: 0) > day.year }
            }
            // Without filter, every day in the range is returned, whether or not it has holidays.
            if (!filter || !holidayDay.holidays.isNullOrEmpty()) result.add(holidayDay)
            day = day.plusDays(1)
        }
        if (filter) {
            @Suppress("UNCHECKED_CAST")
            (analysis.cache as MutableMap<String, SoftReference<List<HolidayDay>>>)["$start-$end"] = SoftReference(result)
        }
        return result
    }

    /**
     * The festival table by type and date key ("0MMdd" solar, "1MMdd" lunar, "2MMwd" by week),
     * each with its festivals as maps of V (name), P (priority), Y (first year) and C (content).
     */
    private fun loadFestivalTable(context: Context): Map<String, List<Map<String, Any>>> {
        val session = SessionFactory.getRoomSession(context, HolidayJson::class.java)
        try {
            // An empty table is seeded from the resource array. Later calls read the stored rows.
            var rows = session.selectAll()
            if (rows.isNullOrEmpty()) {
                val grouped = LinkedHashMap<String, MutableList<Map<String, Any>>>()
                for (line in context.resources.getStringArray(R.array.calendar_festivals)) {
                    // type|date key|name|priority|first year|content
                    val f = line.split("|")
                    // Lines with the same type and date key join one list, so a date can carry
                    // several festivals.
                    grouped.getOrPut(f[0] + f[1]) { ArrayList() }
                        .add(mapOf("V" to f[2], "P" to f[3].toInt(), "Y" to f[4].toInt(), "C" to f.getOrElse(5) { "" }))
                }
                rows = grouped.map { (key, festivals) ->
                    HolidayJson().also {
                        // The group key is split back into its first character as the type and the
                        // rest as the date key. The festivals are stored as one json array per
                        // row.
                        it.type = key.substring(0, 1).toInt()
                        it.time = key.substring(1)
                        it.holiday = GsonSingleton.getInstance().toJson(festivals)
                    }
                }
                session.insertList(*rows.toTypedArray())
            }
            val type = object : TypeToken<List<Map<String, Any>>>() {}.type
            // Keys are rebuilt as type followed by time, the same form getHolidayFromDb uses for
            // its lookups, such as 0 followed by month and day.
            return rows.associate { "${it.type}${it.time}" to GsonSingleton.getInstance().fromJson<List<Map<String, Any>>>(it.holiday, type) }
        } finally {
            // The session is released whether the seeding and reading succeed or throw.
            session.releaseHelper()
        }
    }
}
