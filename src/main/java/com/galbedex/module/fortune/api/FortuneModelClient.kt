/*
 * Declares the calls the fortune screens use to reach network and stored data: zodiac-year, daily,
 * monthly and yearly readings, god lists and details, wishes, offerings, orders, profiles and
 * test-user records. Each result comes back in one of three shapes. A LiveData of ResponseData is
 * returned to the caller. A SimpleSubscriber passed in receives the result when the method itself
 * returns nothing. An RxJava Observable is used for adding a profile. The interface holds no state
 * and sets no order of calls, so each method can be used on its own.
 */
package com.galbedex.module.fortune.api

import androidx.lifecycle.LiveData
import com.galbedex.base.model.net.callback.SimpleSubscriber
import com.galbedex.lib.db.entity.AnimalYearJson
import com.galbedex.lib.db.entity.BlessListJson
import com.galbedex.lib.db.entity.BlessPayJson
import com.galbedex.lib.db.entity.BuddhaDetailJson
import com.galbedex.lib.db.entity.BuddhaInitJson
import com.galbedex.lib.db.entity.BuddhaJson
import com.galbedex.lib.db.entity.MainSm6GpFortune
import com.galbedex.lib.db.entity.NewYearFortune
import com.galbedex.lib.db.entity.ReturnBeanJson
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.ShangGongJson
import com.galbedex.lib.db.entity.Tarot
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.fortune.net.entity.Astrology
import com.galbedex.module.fortune.net.entity.AstrologyShare
import com.galbedex.module.fortune.net.entity.Buddhainfo
import com.galbedex.module.fortune.net.entity.DailyAffect
import com.galbedex.module.fortune.net.entity.DailyDirect
import com.galbedex.module.fortune.net.entity.DailyFortune
import com.galbedex.module.fortune.net.entity.DailyGuidingDetail
import com.galbedex.module.fortune.net.entity.GpTestItem
import com.galbedex.module.fortune.net.entity.MainSm6TestUser
import com.galbedex.module.fortune.net.entity.MonthFortune
import com.galbedex.module.fortune.net.entity.YearFortune
import io.reactivex.Observable

/**
 * The fortune module's model: fortunes, person profiles, blessing and offerings, orders.
 */
interface FortuneModelClient {
    fun getZodiacYear(animal: String): LiveData<ResponseData<AnimalYearJson>>
    /**
     * Returns Unit: the ReturnJson result reaches the caller only through uiCallback.
     */
    fun createOrder(Uid: Long, mKind: Int, Price: Int, Dgid: Int, uiCallback: SimpleSubscriber<ReturnJson>)
    fun getAstrology(uid: Long, kind: Int, uiCallback: SimpleSubscriber<Astrology>)
    fun getDailyAffect(uid: Long, uiCallback: SimpleSubscriber<DailyAffect>)
    fun getOrderStatus(oid: String): LiveData<ResponseData<String>>
    /**
     * The only member that returns an RxJava Observable rather than a LiveData or a callback; the
     * caller gets the ReturnJson by subscribing to it.
     */
    fun addUserProfile(uid: Long, name: String, bir: String, birthdayPro: String, city: String, sex: Int): Observable<ReturnJson>
    fun getDailyDirect(Uid: Long, type: Int, mKind: Int, uiCallback: SimpleSubscriber<List<DailyDirect>>)
    fun getWishByGid(gid: Int): LiveData<ResponseData<BlessListJson>>
    fun getMonthFortune(uid: Long, type: Int, uiCallback: SimpleSubscriber<MonthFortune>)
    fun getMainSm6GpFortune(uid: Long, name: String, kind: Int, useCache: Boolean): LiveData<ResponseData<MainSm6GpFortune>>
    fun getBuddhaInit(): LiveData<ResponseData<BuddhaInitJson>>
    /**
     * username and blessId are nullable, so callers may leave them out; guid, content, qftype and
     * gid must always be given.
     */
    fun addQfRecord(guid: Long, content: String, qftype: String, gid: Int, username: String?, blessId: Int?): LiveData<ResponseData<String>>
    fun getBuddhaList(): LiveData<ResponseData<List<BuddhaJson>>>
    fun getLunarDataByTime(time: String): LiveData<ResponseData<NewYearFortune>>
    fun getVotiveQf(id: Int): LiveData<ResponseData<String>>
    fun getDailyFortune(uid: Long, type: Int, uiCallback: SimpleSubscriber<DailyFortune>)
    fun getYearFortune(uid: Long, uiCallback: SimpleSubscriber<YearFortune>)
    fun getAstrologyShare(uid: Long, uiCallback: SimpleSubscriber<AstrologyShare>)
    fun getBuddhaInfoList(Uid: Long, mKind: Int, uiCallback: SimpleSubscriber<List<Buddhainfo>>)
    /**
     * gold travels as a String, the same form HuanYuanDialog hands to its MoneyCallback, such as
     * "10" for its first offering.
     */
    fun payVotive(id: Int, gold: String): LiveData<ResponseData<BlessPayJson>>
    fun getTestUserList(uid: Long): LiveData<ResponseData<List<MainSm6TestUser>>>
    fun getBuddhaDetail(gid: Int): LiveData<ResponseData<BuddhaDetailJson>>
    fun getGpTestList2(kind: Int, cache: Boolean): LiveData<ResponseData<List<GpTestItem>>>
    fun fetchTarot(appUserId: Long, uiCallback: SimpleSubscriber<Tarot>)
    /**
     * Of the eight arguments only datetimetype may be null; the answer is a ResponseData wrapping
     * an Int.
     */
    fun uploadTestRecord(userId: Long, userName: String, sex: Int, birthday: String, birthdayPro: String, datetimetype: String?, address: String, testId: Int): LiveData<ResponseData<Int>>
    /**
     * The star projection leaves the payload's type unknown here, so a caller can read it only as
     * the type parameter's upper bound and must check or cast it before use.
     */
    fun deleteGpUserRecord(userId: Long, testUserId: Int): LiveData<ResponseData<ReturnBeanJson<*>>>
    fun getShangGong(gid: Int, kind: Int): LiveData<ResponseData<ShangGongJson>>
    fun getDailyGuidingDetail(uid: Long, gid: Int, kind: Int, uiCallback: SimpleSubscriber<DailyGuidingDetail>)
    fun getBlessList(status: Int, page: Int): LiveData<ResponseData<List<BlessListJson>>>
}
