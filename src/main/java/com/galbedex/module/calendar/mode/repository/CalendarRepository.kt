/*
 * Declares the calendar module's data operations, covering backgrounds and H5 links, image feeds,
 * backlogs, yi/ji entries, sky data, birthdays, favorites and sync. Results reach callers in three
 * ways: as observable LiveData wrapping ResponseData, as the return value of suspend functions
 * called from coroutines, or through a ResultUICallback or SimpleSubscriber passed in with the
 * call. The @Throws annotations expose SQLException as a checked exception to Java callers.
 */
package com.galbedex.module.calendar.mode.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.model.net.callback.SimpleSubscriber
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BeautyImageItem
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.LunarJson2
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.ShopListJson
import com.galbedex.lib.db.entity.SkyDataJson
import com.galbedex.lib.db.entity.YijiDetailItemJson
import com.galbedex.lib.db.entity.YijiTypeMainJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.mode.entity.CalendarModernBean
import com.galbedex.module.calendar.mode.entity.H5UrlBeans
import com.galbedex.module.calendar.mode.entity.TodayBgBean

import org.joda.time.LocalDate

import java.sql.SQLException

interface CalendarRepository {

    fun getH5Urls(): LiveData<ResponseData<H5UrlBeans>>

    /**
     * 获取当天背景
     */
    fun getTodayBackground(): LiveData<ResponseData<TodayBgBean>>

    fun loadBeautyImages(page: Int): LiveData<ResponseData<List<BeautyImageItem>>>

    fun loadBeautyImagesByCategory(wqid: Int): LiveData<ResponseData<List<BeautyImageItem>>>

    suspend fun loadModernCalendar(date: LocalDate): List<CalendarModernBean>

    /**
     * Accepts a null uid, unlike loadUnfinishedBackLogs, and wraps the list in ResponseData rather
     * than returning it bare.
     */
    @Throws(SQLException::class)
    suspend fun loadBackLogsForUser(context: Context, uid: Long?): ResponseData<List<BackLogDetailJson>>

    fun loadIdFromServer(userId: Long, kind: Int, idfromserver: Long): LiveData<ResponseData<String>>

    /**
     * The result type is nullable, so callers must treat null as distinct from an empty list.
     */
    @Throws(SQLException::class)
    suspend fun loadUnfinishedBackLogs(context: Context, uid: Long, unComplete: Boolean, limit: Int): List<BackLogDetailJson>?

    fun loadYijiDetails(typeId: Int?, isYi: Boolean, startTime: String? , endTime: String?, uiCallback: ResultUICallback<List<YijiDetailItemJson>>)

    /**
     * Returns nothing; the list is delivered only through the SimpleSubscriber.
     */
    fun loadOtherInfo(context: Context, name: String, start: LocalDate, end: LocalDate, yi: Boolean, loadOtherInfo: Boolean, uiCallback: SimpleSubscriber<List<YijiDetailItemJson>>)

    fun loadShoppingList(acid: Int): LiveData<ResponseData<ShopListJson>>

    fun submitYijiType(typeId: Int?, uiCallback: ResultUICallback<ReturnJson>)

    fun loadYijiTypes(callback: SimpleSubscriber<YijiTypeMainJson>)

    fun loadFavoriteIds(context: Context, uid: Long, kind: Int): LiveData<ResponseData<List<Long>>>

    fun getLunarInfo(context: Context): LiveData<ResponseData<List<LunarJson2>>>

    /**
     * 获取某天的天象信息
     */
    @Throws(SQLException::class)
    suspend fun querySkyData(context: Context, year: Int, monthOfYear: Int, dayOfMonth: Int): List<SkyDataJson>

    /**
     * Has the same parameters and result as querySkyData but does not declare SQLException.
     */
    suspend fun fetchSkyData(context: Context, year: Int, monthOfYear: Int, dayOfMonth: Int): List<SkyDataJson>

    fun queryNameResult(name: String, level: Int): LiveData<ResponseData<ReturnJson>>

    /**
     * 获取生日记录
     */
    suspend fun loadBirthdayDetails(context: Context, uid: Long): List<BirthdayDetailJson>?

    @Throws(SQLException::class)
    suspend fun loadBirthdayList(context: Context, uid: Long?): ResponseData<List<BirthdayDetailJson>>

    /**
     * The payload is typed Any, so the compiler does not check what is sent.
     */
    fun syncLocalData(uid: Long, kind: Int, json: Any): LiveData<ResponseData<List<Long>>>

    /**
     * Returns its list directly on the calling thread, since it is neither suspend nor
     * LiveData-based.
     */
    fun getBackLogsInRange(context: Context, uid: Long, unComplete: Boolean, start: LocalDate, end: LocalDate): List<BackLogDetailJson>

}
