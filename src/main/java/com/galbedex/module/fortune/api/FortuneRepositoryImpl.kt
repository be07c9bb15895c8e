/*
 * Builds request parameter maps for fortune, astrology, blessing, Buddha and test-record endpoints
 * and hands them to Retrofit services obtained from RetrofitManager.createApi. Each method starts
 * from SmHttpClient.getInitParamsMap() and adds its own keys. It then either returns the service's
 * LiveData or Observable, or, for the callback methods, goes through daily so the reply is parsed
 * into the requested type and delivered to a SimpleSubscriber. Several methods read the user's
 * constellation or guid from FortuneClient at call time, so requests reflect whatever
 * FortuneClient holds when the method runs. The class holds no fields beyond one base-URL
 * constant, and getMainSm6GpFortune and getTestUserList route their results through
 * CacheProviderManager.
 */
package com.galbedex.module.fortune.api

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.galbedex.base.UserDataManager
import com.galbedex.base.cache.CacheProviderManager
import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.model.net.callback.SimpleSubscriber
import com.galbedex.common.cache.ICommonRxCache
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
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.lib.net.retrofit.RetrofitManager
import com.galbedex.lib.net.retrofit.SmUrlConfiguration
import com.galbedex.module.fortune.FortuneClient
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
import io.rx_cache2.DynamicKey
import io.rx_cache2.DynamicKeyGroup

/**
 * Network-backed implementation of [FortuneModelClient].
 */
class FortuneRepositoryImpl : FortuneModelClient {
    /**
     * The zodiac value is sent unchanged, and the service comes from createApi without an explicit
     * base URL, unlike the URL_API_DDZNZJ calls further down.
     */
    override fun getZodiacYear(animal: String): LiveData<ResponseData<AnimalYearJson>> {
        val params = SmHttpClient.getInitParamsMap()
        params["zodiac"] = animal
        return RetrofitManager.createApi(FortuneApi::class.java).getAnimalYear(params)
    }

    override fun createOrder(
        Uid: Long,
        mKind: Int,
        Price: Int,
        Dgid: Int,
        uiCallback: SimpleSubscriber<ReturnJson>
    ) {
        // The order is made on the fortune server; paying it is decided there (the pay stand-in answers unpaid).
        val params = SmHttpClient.getInitParamsMap()
        // uid, kind and price are always sent, even when uid is zero or negative, unlike the read
        // methods that drop non-positive uids.
        params["uid"] = "$Uid"
        params["kind"] = "$mKind"
        params["price"] = "$Price"
        // dgid is sent only when positive, so 0 and -1 both mean no dgid key; the reply is parsed
        // as ReturnJson and delivered to uiCallback through daily.
        if (Dgid > 0) params["dgid"] = "$Dgid"
        daily(FortuneDailyApi::createOrder, params, ReturnJson::class.java, uiCallback)
    }


    override fun getAstrology(uid: Long, kind: Int, uiCallback: SimpleSubscriber<Astrology>) {
        val params = SmHttpClient.getInitParamsMap()
        // This positive-uid check recurs below: with uid 0 the map simply has no uid key, and the
        // remaining keys are still sent.
        if (uid > 0) params["uid"] = "$uid"
        params["kind"] = "$kind"
        // The name comes from FortuneClient rather than from a parameter, so a change to the
        // user's constellation affects the next request without any change to the caller.
        params["name"] = FortuneClient.getInstance().getUserConstellation()
        daily(FortuneDailyApi::getAstrology, params, Astrology::class.java, uiCallback)
    }


    override fun getDailyAffect(uid: Long, uiCallback: SimpleSubscriber<DailyAffect>) {
        val params = SmHttpClient.getInitParamsMap()
        if (uid > 0) params["uid"] = "$uid"
        daily(FortuneDailyApi::getDailyAffect, params, DailyAffect::class.java, uiCallback)
    }

    override fun getOrderStatus(oid: String): LiveData<ResponseData<String>> {
        val params = SmHttpClient.getInitParamsMap()
        params["oid"] = oid
        // The order id is passed through as given and queried on the URL_API_DDZNZJ service; the
        // answer is a plain String in ResponseData.
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java)
                .queryOrderStatus(params)
    }

    override fun addUserProfile(
        uid: Long,
        name: String,
        bir: String,
        birthdayPro: String,
        city: String,
        sex: Int
    ): Observable<ReturnJson> {
        val params = SmHttpClient.getInitParamsMap()
        params["uid"] = "$uid"
        params["name"] = name
        params["birthday"] = bir
        // b1 carries birthdayPro alongside the plain birthday; every key here is sent
        // unconditionally, including a zero uid.
        params["b1"] = birthdayPro
        params["city"] = city
        params["sex"] = "$sex"
        // Unlike the callback methods, this returns the Observable itself: map passes each emitted
        // response through dispatchTransformer2 to produce a ReturnJson, and no scheduler or
        // lifecycle binding is applied here, so the caller decides both when it subscribes.
        return RetrofitManager.createApi(FORTUNE_URL, FortuneDailyApi::class.java).addUserProfile(params)
                .map { RetrofitManager.dispatchTransformer2<ReturnJson>(it, ReturnJson::class.java) }
    }

    override fun getDailyDirect(Uid: Long, type: Int, mKind: Int, uiCallback: SimpleSubscriber<List<DailyDirect>>) {
        val params = SmHttpClient.getInitParamsMap()
        if (Uid > 0) params["uid"] = "$Uid"
        params["type"] = "$type"
        params["kind"] = "$mKind"
        // An anonymous TypeToken subclass keeps the List<DailyDirect> element type at runtime,
        // which a class literal cannot express, so daily can parse the reply as a list.
        daily(FortuneDailyApi::getDailyDirect, params, object : TypeToken<List<DailyDirect>>() {}.type, uiCallback)
    }

    override fun getWishByGid(gid: Int): LiveData<ResponseData<BlessListJson>> {
        val param = SmHttpClient.getInitParamsMap()
        param["gid"] = "$gid"
        // guid is read from FortuneClient at call time, not taken from the caller; getVotiveQf,
        // payVotive, getBuddhaDetail, getShangGong and getBlessList do the same.
        param["guid"] = FortuneClient.getInstance().getUserGuid()
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java).getWishById(param)
    }

    override fun getMonthFortune(uid: Long, type: Int, uiCallback: SimpleSubscriber<MonthFortune>) {
        val params = SmHttpClient.getInitParamsMap()
        if (uid > 0) params["uid"] = "$uid"
        params["type"] = "$type"
        params["name"] = FortuneClient.getInstance().getUserConstellation()
        daily(FortuneDailyApi::getMonthFortune, params, MonthFortune::class.java, uiCallback)
    }

    override fun getMainSm6GpFortune(
            uid: Long,
            name: String,
            kind: Int,
            useCache: Boolean
    ): LiveData<ResponseData<MainSm6GpFortune>> {
        // Nothing is requested when this method runs. onActive fires each time the LiveData goes
        // from no active observers to one, so each such activation starts a new load that later
        // overwrites value.
        val resultLiveData: LiveData<ResponseData<MainSm6GpFortune>> =
                object : LiveData<ResponseData<MainSm6GpFortune>>() {
                    override fun onActive() {
                        val params = SmHttpClient.getInitParamsMap()
                        if (uid > 0) params["uid"] = uid.toString()
                        // An empty name is replaced by a fixed default before sending, but the
                        // cache key below still uses the raw name, so an empty name is cached
                        // under its own key.
                        if (!TextUtils.isEmpty(name)) {
                            params["name"] = name
                        } else {
                            // Falls back to the rat zodiac when no name is given
                            params["name"] = "鼠"
                        }
                        params["kind"] = kind.toString()
                        // The cache group is the uid string and the key inside it is name, a
                        // dollar sign, then kind: uid 12, name "Leo", kind 3 gives group "12", key
                        // "Leo$3"; an empty name with kind 3 gives "$3". restart decides whether
                        // that entry is evicted before loading.
                        CacheProviderManager.Builder(StringCacheProvider::class.java)
                                .useCache(useCache)
                                .data(
                                        RetrofitManager.createApi(FortuneApi::class.java)
                                                .getFortuneByTag(params)
                                ) { sp, source, restart: Boolean ->
                                    sp.loadWithCache(
                                            source,
                                            DynamicKeyGroup(uid.toString(), name + "$" + kind),
                                            io.rx_cache2.EvictDynamicKeyGroup(restart)
                                    )
                                }
                                .buildWithType(MainSm6GpFortune::class.java)
                                .subscribe(object : ResultUICallback<MainSm6GpFortune>() {

                                    override fun onNext(mainSm6GpFortune: MainSm6GpFortune) {
                                        super.onNext(mainSm6GpFortune)
                                        val responseData: ResponseData<MainSm6GpFortune> = ResponseData<MainSm6GpFortune>()
                                        responseData.setData(mainSm6GpFortune)
                                        // Success is marked with code 1 next to the data; the
                                        // error path below sets only the error and leaves the code
                                        // at whatever ResponseData starts with.
                                        responseData.setCode(1)
                                        // Assigning value directly is only allowed on the main
                                        // thread in LiveData, so these ResultUICallback callbacks
                                        // must arrive there.
                                        value = responseData
                                    }

                                    override fun onError(t: Throwable) {
                                        super.onError(t)
                                        val responseData: ResponseData<MainSm6GpFortune> = ResponseData<MainSm6GpFortune>()
                                        responseData.setError(t)
                                        value = responseData
                                    }
                                })
                    }
                }
        return resultLiveData
    }

    override fun getBuddhaInit(): LiveData<ResponseData<BuddhaInitJson>> {
        val param = SmHttpClient.getInitParamsMap()
        val uid = UserDataManager.getInstance().getUserId()
        // The check is against zero, not positivity, so a negative id from UserDataManager is
        // still sent, unlike the uid > 0 checks elsewhere.
        if (uid != 0L) {
            param["uid"] = "$uid"
        }
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java).getBuddhaInit(param)
    }

    override fun addQfRecord(
        guid: Long,
        content: String,
        qftype: String,
        gid: Int,
        username: String?,
        blessId: Int?
    ): LiveData<ResponseData<String>> {
        val param = SmHttpClient.getInitParamsMap()
        param["guid"] = "$guid"
        param["content"] = content
        param["qftype"] = qftype
        param["gid"] = "$gid"
        // username and id are added only when non-null; an empty username string is still sent as
        // an empty value.
        username?.let { param["username"] = username }
        blessId?.let { param["id"] = "$blessId" }
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java).addVotive(param)
    }

    override fun getBuddhaList(): LiveData<ResponseData<List<BuddhaJson>>> {
        val param = SmHttpClient.getInitParamsMap()
        // Only the shared initial parameters are sent; there is no user or paging key.
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java).getBuddhaList(param)
    }

    override fun getLunarDataByTime(time: String): LiveData<ResponseData<NewYearFortune>>{
        val params = SmHttpClient.getInitParamsMap()
        // time is passed through unformatted and unchecked, so the caller supplies it in whatever
        // form the endpoint expects.
        params["time"] = time
        return RetrofitManager.createApi(FortuneApi::class.java).getNewYearFortune(params)
    }

    override fun getVotiveQf(id: Int): LiveData<ResponseData<String>> {
        val param = SmHttpClient.getInitParamsMap()
        param["id"] = "$id"
        param["guid"] = FortuneClient.getInstance().getUserGuid()
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java).getVotive(param)
    }

    override fun getDailyFortune(uid: Long, type: Int, uiCallback: SimpleSubscriber<DailyFortune>) {
        val params = SmHttpClient.getInitParamsMap()
        if (uid > 0) params["uid"] = "$uid"
        // type is sent as given, and the name key again comes from the current constellation in
        // FortuneClient.
        params["type"] = "$type"
        params["name"] = FortuneClient.getInstance().getUserConstellation()
        daily(FortuneDailyApi::getDailyFortune, params, DailyFortune::class.java, uiCallback)
    }

    override fun getYearFortune(uid: Long, uiCallback: SimpleSubscriber<YearFortune>) {
        val params = SmHttpClient.getInitParamsMap()
        if (uid > 0) params["uid"] = "$uid"
        params["name"] = FortuneClient.getInstance().getUserConstellation()
        daily(FortuneDailyApi::getYearFortune, params, YearFortune::class.java, uiCallback)
    }

    override fun getAstrologyShare(uid: Long, uiCallback: SimpleSubscriber<AstrologyShare>) {
        val params = SmHttpClient.getInitParamsMap()
        if (uid > 0) params["uid"] = "$uid"
        params["name"] = FortuneClient.getInstance().getUserConstellation()
        daily(FortuneDailyApi::getAstrologyShare, params, AstrologyShare::class.java, uiCallback)
    }

    override fun getBuddhaInfoList(Uid: Long, mKind: Int, uiCallback: SimpleSubscriber<List<Buddhainfo>>) {
        val params = SmHttpClient.getInitParamsMap()
        if (Uid > 0) params["uid"] = "$Uid"
        params["kind"] = "$mKind"
        // A TypeToken carries the List<Buddhainfo> type into daily so the reply parses as a list
        // rather than a single object.
        daily(FortuneDailyApi::getBuddhaInfoList, params, object : TypeToken<List<Buddhainfo>>() {}.type, uiCallback)
    }

    override fun payVotive(id: Int, gold: String): LiveData<ResponseData<BlessPayJson>> {
        val param = SmHttpClient.getInitParamsMap()
        param["id"] = "$id"
        // gold is already a String, so the template copies it as is; no numeric check is made
        // here.
        param["gold"] = "$gold"
        param["guid"] = FortuneClient.getInstance().getUserGuid()
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java).payVotive(param)
    }

    override fun getTestUserList(uid: Long): LiveData<ResponseData<List<MainSm6TestUser>>> {
        val params = SmHttpClient.getInitParamsMap()
        if (uid > 0) params["uid"] = uid.toString()
        // The server is asked each time (adds and deletes change the list); the kept copy, keyed by
        // the raw uid string, answers when it cannot be reached. Each uid, including 0 and negative
        // values, gets its own entry, but the uid parameter is sent only for positive ids.
        return CacheProviderManager.Builder(ICommonRxCache::class.java)
                .useCache(false)
                .liveData(
                        RetrofitManager.createApi("https://test-records.example/", FortuneDailyApi::class.java)
                                .getTestUsers(params)
                ) { sp, source, restart: Boolean ->
                    sp.getTestUserList(source, DynamicKey(uid.toString()), io.rx_cache2.EvictDynamicKey(restart)
                    )
                }.buildLiveData(object : TypeToken<List<MainSm6TestUser>>() {
                }.type)
    }

    override fun getBuddhaDetail(gid: Int): LiveData<ResponseData<BuddhaDetailJson>> {
        val param = SmHttpClient.getInitParamsMap()
        param["gid"] = "$gid"
        param["guid"] = FortuneClient.getInstance().getUserGuid()
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java).getBuddhaDetail(param)
    }

    override fun getGpTestList2(kind: Int, cache: Boolean): LiveData<ResponseData<List<GpTestItem>>> {
        val params = SmHttpClient.getInitParamsMap()
        // kind is the only request-specific key; the reply is returned straight from the service.
        params["kind"] = kind.toString()
        return RetrofitManager.createApi("https://test-records.example/", FortuneApi::class.java)
                .getTestItems(params)
    }

    override fun fetchTarot(appUserId: Long, uiCallback: SimpleSubscriber<Tarot>) {
        val params = SmHttpClient.getInitParamsMap()
        // appuserId is always sent, even for 0. The chain matches daily, but it uses FortuneApi
        // instead of FortuneDailyApi, and a nullable Tarot TypeToken.
        params["appuserId"] = appUserId.toString()
        RetrofitManager
                .createApi(
                        "https://fortune-api.example/",
                        FortuneApi::class.java
                )
                .getDivination(params)
                .compose(
                        RetrofitManager.rxTransformer<Tarot>(
                                uiCallback.bindLifeObject, object : TypeToken<Tarot?>() {
                        }.type
                        )
                )
                .subscribe(uiCallback)
    }

    override fun uploadTestRecord(
            userId: Long,
            userName: String,
            sex: Int,
            birthday: String,
            birthdayPro: String,
            datetimetype: String?,
            address: String,
            testId: Int
    ): LiveData<ResponseData<Int>> {
        val params = SmHttpClient.getInitParamsMap()
        // Concatenating with an empty string turns each value into a String. username, sex,
        // birthday, b1 and area are always sent, testid and uid only when positive, and
        // datetimetype only when non-null.
        params["username"] = "" + userName
        if (testId > 0) {
            params["testid"] = testId.toString()
        }
        params["sex"] = sex.toString()
        params["birthday"] = "" + birthday
        params["b1"] = "" + birthdayPro
        params["area"] = "" + address
        if (userId > 0) {
            params["uid"] = userId.toString()
        }
        datetimetype?.let { params["datetimetype"] = it }
        return RetrofitManager.createApi("https://test-records.example/", FortuneApi::class.java)
                .addTestUser(params)
    }

    override fun deleteGpUserRecord(userId: Long, testUserId: Int): LiveData<ResponseData<ReturnBeanJson<*>>> {
        // Only -1 is short-circuited. No request is made, and the caller gets a MutableLiveData
        // that already holds code 0 and a ReturnJsonCodeException, which observers receive as soon
        // as they attach. Other negative ids such as -2 still go to the server.
        if (testUserId == -1) {
            val responseData = ResponseData<ReturnBeanJson<*>>()
            responseData.setCode(0)
            responseData.setError(ReturnJsonCodeException("Empty testId"))
            val liveData = MutableLiveData<ResponseData<ReturnBeanJson<*>>>()
            liveData.value = responseData
            return liveData
        }
        val params = SmHttpClient.getInitParamsMap()
        if (userId > 0) params["uid"] = userId.toString()
        params["testid"] = testUserId.toString()
        return RetrofitManager.createApi("https://test-records.example/", FortuneApi::class.java)
                .deleteTestUser(params)
    }

    override fun getShangGong(gid: Int, kind: Int): LiveData<ResponseData<ShangGongJson>> {
        val param = SmHttpClient.getInitParamsMap()
        param["gid"] = "$gid"
        param["kind"] = "$kind"
        // gid and kind are sent as given, with the guid read from FortuneClient at call time.
        param["guid"] = FortuneClient.getInstance().getUserGuid()
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java).getShangGong(param)
    }

    override fun getDailyGuidingDetail(
        uid: Long,
        gid: Int,
        kind: Int,
        uiCallback: SimpleSubscriber<DailyGuidingDetail>
    ) {
        val params = SmHttpClient.getInitParamsMap()
        // uid is omitted when not positive, while gid and kind are always sent, even when zero.
        if (uid > 0) params["uid"] = "$uid"
        params["gid"] = "$gid"
        params["kind"] = "$kind"
        daily(FortuneDailyApi::getDailyGuidingDetail, params, DailyGuidingDetail::class.java, uiCallback)
    }

    override fun getBlessList(status: Int, page: Int) :LiveData<ResponseData<List<BlessListJson>>> {
        val params = SmHttpClient.getInitParamsMap()
        // status and page are converted to strings as given; no range is checked here.
        params["status"] = "" + status
        params["page"] = "" + page
        params["guid"] = FortuneClient.getInstance().getUserGuid()
        return RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, FortuneApi::class.java)
            .getMyBlessList(params)
    }

    /**
     * Sends a fortune-server request and reads its answer as type into uiCallback, on the main thread.
     */
    private fun <T> daily(
        call: (FortuneDailyApi, MutableMap<String, String>) -> Observable<String>,
        params: MutableMap<String, String>,
        type: java.lang.reflect.Type,
        uiCallback: SimpleSubscriber<T>
    ) {
        // call is an unbound member reference such as FortuneDailyApi::getAstrology. The service
        // obtained from createApi for FORTUNE_URL becomes its receiver and params its argument.
        // The resulting Observable of raw String passes through rxTransformer with the callback's
        // bindLifeObject and the target type, and subscribe(uiCallback) starts it.
        call(RetrofitManager.createApi(FORTUNE_URL, FortuneDailyApi::class.java), params)
                .compose(RetrofitManager.rxTransformer<T>(uiCallback.bindLifeObject, type))
                .subscribe(uiCallback)
    }

    companion object {
        /**
         * Base URL for daily and addUserProfile; fetchTarot writes the same literal inline, so
         * changing the base means editing both places.
         */
        private const val FORTUNE_URL = "https://fortune-api.example/"
    }
}
