/*
 * Serves fortune test data by filling request parameter maps and calling the Retrofit FortuneApi,
 * with results returned as LiveData holding ResponseData. Each request starts from SmHttpClient's
 * initial parameter map and adds a field only when its value is meaningful, such as uid only when
 * it is positive. getTestUsers and getGpFortune route the network observable through
 * CacheProviderManager, with rx_cache keys built from uid, testId and cmd. getGpFortune waits to
 * send its request until the LiveData gains an observer, then maps the Rx result or error to a
 * ResponseData value. deleteGpUserRecord answers a testId of -1 locally, with no request.
 */
package com.galbedex.module.fortune.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.galbedex.base.cache.CacheProviderManager
import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.model.net.callback.SimpleSubscriber
import com.galbedex.common.cache.ICommonRxCache
import com.galbedex.lib.db.entity.ReturnBeanJson
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.lib.net.retrofit.RetrofitManager
import com.galbedex.module.fortune.net.entity.Astrology
import com.galbedex.module.fortune.net.entity.AstrologyShare
import com.galbedex.module.fortune.net.entity.Buddhainfo
import com.galbedex.module.fortune.net.entity.DailyAffect
import com.galbedex.module.fortune.net.entity.DailyDirect
import com.galbedex.module.fortune.net.entity.DailyFortune
import com.galbedex.module.fortune.net.entity.DailyGuidingDetail
import com.galbedex.module.fortune.net.entity.GpTestItem
import com.galbedex.module.fortune.net.entity.MainSm6GpFortune
import com.galbedex.module.fortune.net.entity.MainSm6TestUser
import com.galbedex.module.fortune.net.entity.MonthFortune
import com.galbedex.module.fortune.net.entity.YearFortune

import io.reactivex.Observable
import io.rx_cache2.DynamicKey
import io.rx_cache2.DynamicKeyGroup
import io.rx_cache2.EvictDynamicKey
import io.rx_cache2.EvictDynamicKeyGroup

class FortuneModeImpl : FortuneModel {

    override fun getFortuneRecord(uid: Long, type1: Int, type2: Int, uid2: Int, uiCallback: SimpleSubscriber<ReturnJson>) {
        TODO("Not yet implemented")
    }

    override fun getAstrology(uid: Long, what: Int, uiCallback: SimpleSubscriber<Astrology>) {
        TODO("Not yet implemented")
    }

    override fun getDailyAffect(uid: Long, uiCallback: SimpleSubscriber<DailyAffect>) {
        TODO("Not yet implemented")
    }

    override fun uploadRecord(uid: Long, name: String, bir: String, birthdayPro: String, city: String, type: Int): Observable<ReturnJson> {
        TODO("Not yet implemented")
    }

    override fun getDailyDirect(uid: Long, what: Int, type: Int, uiCallback: SimpleSubscriber<List<DailyDirect>>) {
        TODO("Not yet implemented")
    }

    override fun getDailyFortune(uid: Long, what: Int, uiCallback: SimpleSubscriber<DailyFortune>) {
        TODO("Not yet implemented")
    }

    override fun getYearFortune(uid: Long, uiCallback: SimpleSubscriber<YearFortune>) {
        TODO("Not yet implemented")
    }

    override fun getAstrologyShare(uid: Long, uiCallback: SimpleSubscriber<AstrologyShare>) {
        TODO("Not yet implemented")
    }

    override fun getTestUsers(uid: Long): LiveData<ResponseData<List<MainSm6TestUser>>> {

        val params: MutableMap<String, String?> = SmHttpClient.getInitParamsMap()
        // A uid of 0 or less leaves the uid key out, so the request carries only the initial
        // parameters.
        if (uid > 0) {
            params["uid"] = uid.toString() + ""
        }

        // Caching is turned on for this call, and the response goes through
        // ICommonRxCache.getTestUsers instead of straight to the caller.
        return CacheProviderManager.Builder(ICommonRxCache::class.java)
                .useCache(true)
                .liveData(RetrofitManager.createApi("https://calendar-api.example/", FortuneApi::class.java).getTestUserList(params),
                        object : CacheProviderManager.ICacheObservable<ICommonRxCache> {
                            override fun cacheStrategy(
                                    cache: ICommonRxCache,
                                    observable: Observable<String?>?, cacheEnable: Boolean): Observable<String?>? {
                                // The entry is keyed by the uid string, so each uid keeps its own
                                // cached list, and the manager's cacheEnable flag decides whether
                                // the stored entry is evicted.
                                return cache.getTestUsers(observable, DynamicKey(uid.toString() + ""), EvictDynamicKey(cacheEnable))
                            }
                        })
                .buildLiveData(object : TypeToken<List<MainSm6TestUser>>() {}.type)
    }

    override fun getGpTestList2(cache: Int, useCache: Boolean): LiveData<ResponseData<List<GpTestItem>>> {
        val params: MutableMap<String, String?> = SmHttpClient.getInitParamsMap()
        // The cache argument is sent as the kind parameter, so 2 goes as "2", and the API's
        // LiveData is returned as it is.
        params["kind"] = cache.toString() + ""
        return RetrofitManager.createApi("https://calendar-api.example/", FortuneApi::class.java)
        .getGpTestList(params)

    }

    override fun getBuddhaInfoList(uid: Long, type: Int, uiCallback: SimpleSubscriber<List<Buddhainfo>>) {
        TODO("Not yet implemented")
    }

    /**
     * username, sex, birthday, b1 and area are sent every time, while testid, uid and datetimetype
     * are added only under their own conditions.
     */
    override fun uploadRecord2(uid: Long, userName: String, sex: Int, birthday: String, birthdayPro: String, datetimeType: String?, address: String, type: Int): LiveData<ResponseData<Int>> {

        val params: MutableMap<String, String?> = SmHttpClient.getInitParamsMap()
        // Appending "" turns each value into text. A null datetimeType below is left out.
        params["username"] = userName + ""
        // type serves as the test id here, and a value of 0 or less leaves testid out.
        if (type > 0) {
            params["testid"] = type.toString() + ""
        }
        params["sex"] = sex.toString() + ""
        params["birthday"] = birthday + ""
        params["b1"] = birthdayPro + ""
        params["area"] = address + ""
        // uid follows the same rule as elsewhere in this class and is sent only when positive.
        if (uid > 0) {
            params["uid"] = uid.toString() + ""
        }
        datetimeType?.let { params["datetimetype"] = it }
        return RetrofitManager.createApi("https://calendar-api.example/",FortuneApi::class.java)
                .uploadRecord(params)


    }

    override fun getMonthFortune(uid: Long, type: Int, uiCallback: SimpleSubscriber<MonthFortune>) {
        TODO("Not yet implemented")
    }

    override fun getDailyGuidingDetail(what: Long, type: Int, type1: Int, uiCallback: SimpleSubscriber<DailyGuidingDetail>) {
        TODO("Not yet implemented")
    }

    override fun getGpFortune(uid: Long, testId: Int, cmd: Int, useCache: Boolean): LiveData<ResponseData<MainSm6GpFortune>> {
       // Loads the fortune each time the LiveData becomes active
       return object : LiveData<ResponseData<MainSm6GpFortune>>(){
            override fun onActive() {
                val params = SmHttpClient.getInitParamsMap()
                if (uid > 0) {
                    params["uid"] = uid.toString() + ""
                }
                // -1 means no specific test and leaves testid out, but every other value,
                // including 0 and other negatives, is sent.
                if (testId != -1) {
                    params["testid"] = testId.toString() + ""
                }
                // kind is always sent, so a cmd of 3 goes as "3".
                params["kind"] = cmd.toString() + ""
                CacheProviderManager.Builder(FortuneRxCache::class.java)
                        .useCache(useCache)
                        .data(RetrofitManager.createApi("https://calendar-api.example/",FortuneApi::class.java)
                                .getGpFortune(params), object : CacheProviderManager.ICacheObservable<FortuneRxCache> {
                            override fun cacheStrategy(
                                    fortuneRxCache: FortuneRxCache,
                                    observable: Observable<String?>?, cacheEnable: Boolean): Observable<String?>? {
                                // The key is the uid string and the group is testId, a dollar sign
                                // and cmd, so uid 42, testId 7 and cmd 3 give key "42" and group
                                // "7$3", and each test and command is cached apart for each user.
                                return fortuneRxCache.cacheFortune(observable, DynamicKeyGroup(uid.toString() + "", testId.toString() + "" + "$" + cmd), EvictDynamicKeyGroup(cacheEnable))
                            }
                        })
                        .build()
                        .compose(RetrofitManager.rxTransformer(null, MainSm6GpFortune::class.java))
                        .subscribe(object : ResultUICallback<MainSm6GpFortune>() {
                            override fun onNext(mainSm6GpFortune: MainSm6GpFortune) {
                                super.onNext(mainSm6GpFortune)
                                // A success sets code 1 with the parsed data, and assigning value
                                // directly means this callback has to run on the main thread, as
                                // LiveData requires.
                                val data = ResponseData<MainSm6GpFortune>()
                                data.setData(mainSm6GpFortune)
                                data.setCode(1)
                                value = data
                            }

                            override fun onError(t: Throwable) {
                                super.onError(t)
                                // Unlike the success path, an error sets no code and carries the
                                // throwable in place of data.
                                val data = ResponseData<MainSm6GpFortune>()
                                data.setError(t)
                                value = data
                            }
                        })


            }
        }


    }

    override fun deleteGpUserRecord(uid: Long, testId: Int): LiveData<ResponseData<ReturnBeanJson<*>>> {

        // For testId -1 the returned MutableLiveData already holds code 0 and a
        // ReturnJsonCodeException, so observers get the error at once and no request is sent.
        if (testId == -1) {
            val responseData = ResponseData<ReturnBeanJson<*>>()
            responseData.setCode(0)
            responseData.setError(ReturnJsonCodeException("Empty testId"))
            val liveData = MutableLiveData<ResponseData<ReturnBeanJson<*>>>()
            liveData.value = responseData
            return liveData
        }

        val params: MutableMap<String, String?> = SmHttpClient.getInitParamsMap()
        if (uid > 0) {
            params["uid"] = uid.toString() + ""
        }
        // testid is always sent at this point because -1 was handled above, and any other value,
        // including 0 or other negatives, is passed through.
        params["testid"] = testId.toString() + ""
        return RetrofitManager.createApi("https://calendar-api.example/",FortuneApi::class.java).delGpUserRecord(params)
    }
}
