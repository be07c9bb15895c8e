/*
 * Loads and caches fortune data for the main screen, keyed by user id and name, and publishes it
 * through mResult. loadFortune keeps earlier results in resultMap and falls back to them when a
 * response has no data. It also reuses the last seen animal and constellation parts when a
 * response lacks them. The builder methods turn a loaded fortune into display items, each paired
 * with an optional advert by position. loadExpressAd fills a queue of feed ads that takeExpressAd
 * drains one at a time, and loadTestUsers forwards the test user list to mUserListResult.
 */
package com.galbedex.module.fortune.net.presenter

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.api.SmApiManager
import app.common.api.ad.IAdHolder
import com.fz.ad.http.AdParam
import com.galbedex.lib.common.util.SmLogger
import com.galbedex.lib.db.entity.AdContent
import com.galbedex.lib.db.entity.MainSm6GpFortune
import com.galbedex.lib.db.entity.Sm6GpAnimalFortune
import com.galbedex.lib.db.entity.Sm6GpConstellationFortune
import com.galbedex.lib.db.entity.SmAdvert
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.api.FortuneModelClient
import com.galbedex.module.fortune.net.entity.MainSm6TestUser
import com.galbedex.module.fortune.net.entity.Sm6GpFortuneItem
import com.jaldalin.mvvm.BaseViewModel
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 主界面-运势
 */
class MainFortuneViewModel : BaseViewModel() {
    //返回值
    val mResult = MutableLiveData<ResponseData<MainSm6GpFortune>>()


    //测试用户列表
    val mUserListResult = MutableLiveData<ResponseData<List<MainSm6TestUser>>>()

    //活跃的动物
    var mAnimalFortune: Sm6GpAnimalFortune? = null

    //活跃的星座
    var mConstellationFortune: Sm6GpConstellationFortune? = null

    //信息流广告
    private val expressAdList =
        ArrayList<AdContent>()

    var loadingDialog: Dialog? = null

    /**
     * Takes ads in first-in, first-out order: it returns the oldest queued ad and removes it, so
     * each ad is handed out once. It returns null when the queue is empty; loadExpressAd appends
     * to the end of the queue.
     */
    fun takeExpressAd(): AdContent? {
        var result: AdContent? = null
        if (expressAdList.isNotEmpty()) {
            result = expressAdList[0]
            expressAdList.removeAt(0)
        }
        return result
    }


    //信息流广告加载成功后通知
    val mMainExpressAdResult =
        MutableLiveData<Boolean>()


    //清空缓存
    fun clear() {
        // Only the published result and the remembered animal and constellation parts are reset;
        // resultMap, mResultKey and the ad queue keep their contents, so a later loadFortune can
        // still fall back to cached data.
        mResult.value = null
        mAnimalFortune = null
        mConstellationFortune = null
    }

    // 构建动物命理
    fun buildAnimalFortuneItems(
        context: Context,
        animal: Sm6GpAnimalFortune,
        adverts: List<SmAdvert>?
    ): List<Sm6GpFortuneItem> {
        val list = ArrayList<Sm6GpFortuneItem>()
        var item: Sm6GpFortuneItem
        // Adverts are matched by index: the first goes to work, the second to wealth, the third to
        // love. With two adverts, for example, the love item gets null, and a null list gives no
        // item an advert.
        var adSize = 0
        if (adverts != null) {
            adSize = adverts.size
        }
        item = Sm6GpFortuneItem()
        item.title = context.getString(R.string.tip_gp_fortune_work)
        item.content = animal.sy
        item.step = animal.syStars
        item.advert = if (adSize >= 1) adverts!![0] else null
        list.add(item)
        item = Sm6GpFortuneItem()
        item.title = context.getString(R.string.tip_gp_fortune_rich)
        item.content = animal.cy
        item.step = animal.cyStars
        item.advert = if (adSize >= 2) adverts!![1] else null
        list.add(item)
        item = Sm6GpFortuneItem()
        item.title = context.getString(R.string.tip_gp_fortune_love)
        item.content = animal.aq
        item.step = animal.aqStars
        list.add(item)
        // Setting the advert after add still reaches the listed item, because the list holds a
        // reference to the same object.
        item.advert = if (adSize >= 3) adverts!![2] else null
        return list
    }

    //构建星座命理
    fun buildConstellationFortuneItems(
        context: Context,
        constellation: Sm6GpConstellationFortune,
        advertsOne: List<SmAdvert>?,
        adverts: List<SmAdvert>?
    ): List<Sm6GpFortuneItem>? {
        // The overall item takes only advertsOne[0] and has step 0. The love, work, wealth and
        // health items take adverts[0] to adverts[3] in that order, and each gets null when its
        // index is missing.
        val list = ArrayList<Sm6GpFortuneItem>()
        var item = Sm6GpFortuneItem()
        item.title = context.getString(R.string.tip_gp_fortune_total)
        item.content = constellation.zonghe
        item.step = 0
        var adSize = 0
        if (advertsOne != null) {
            adSize = advertsOne.size
        }
        item.advert = if (adSize >= 1) advertsOne!![0] else null
        list.add(item)
        // Resets the count so the size of advertsOne does not decide which of the later items get
        // an advert.
        adSize = 0
        if (adverts != null) {
            adSize = adverts.size
        }
        item = Sm6GpFortuneItem()
        item.title = context.getString(R.string.tip_gp_fortune_love)
        item.content = constellation.aiqing
        item.step = constellation.aqStars
        item.advert = if (adSize >= 1) adverts!![0] else null
        list.add(item)
        item = Sm6GpFortuneItem()
        item.title = context.getString(R.string.tip_gp_fortune_work)
        item.content = constellation.shiye
        item.step = constellation.syStars
        item.advert = if (adSize >= 2) adverts!![1] else null
        list.add(item)
        item = Sm6GpFortuneItem()
        item.title = context.getString(R.string.tip_gp_fortune_rich)
        item.content = constellation.caifu
        item.step = constellation.cfStars
        item.advert = if (adSize >= 3) adverts!![2] else null
        list.add(item)
        item = Sm6GpFortuneItem()
        item.title = context.getString(R.string.tip_gp_fortune_health)
        item.content = constellation.jiankang
        item.step = constellation.jkStars
        item.advert = if (adSize >= 4) adverts!![3] else null
        list.add(item)
        return list
    }

    //得到信息流广告队列数量
    fun getExpressAdSize(): Int {
        return expressAdList.size
    }

    //加载测试用户列表
    fun loadTestUsers(uid: Long) {
        val client = FortuneClient.getInstance()
        val apiClient = client.getModelClient() as FortuneModelClient
        // Every value the client emits, including null, is copied into mUserListResult.
        apiClient.getTestUserList(uid).observeForever(object : Observer<ResponseData<List<MainSm6TestUser>>> {
            override fun onChanged(o: ResponseData<List<MainSm6TestUser>>?) {
                mUserListResult.value = o
            }

        })
    }

    private val TAG = "MainSm6FortuneVm"

    //加载运势
    fun loadFortune(uid: Long, name: String, kind: Int) {
        //先从内存里面读缓存，
        var result: ResponseData<MainSm6GpFortune>? = mResult.value
        // The cache key joins uid and name with a dash, so uid 42 with name "Leo" gives "42-Leo".
        val key = uid.toString() + "-" + name
        // When nothing is shown yet, a result is built from the cached entry for this key: code 1
        // if an entry exists, otherwise code 0 with null data.
        if (result?.data == null) {
            result = ResponseData()
            val data = resultMap[key]
            result.code = if (data == null) 0 else 1
            result.data = data
        } else {
            // The data already shown is stored under this key before the request, when it was
            // loaded for this key, so a later empty response can fall back to it.
            if (mResultKey == key) resultMap[key] = result?.data
        }
        result?.extra = kind.toString()
        val client = FortuneClient.getInstance()
        val apiClient = client.getModelClient() as FortuneModelClient
        apiClient.getMainSm6GpFortune(uid, name, kind, false).observeForever(object : Observer<ResponseData<MainSm6GpFortune>> {
            override fun onChanged(response: ResponseData<MainSm6GpFortune>?) {
                //赋值
                result = response

                // A response without data is replaced by the cached entry for this key, using the
                // same 0 or 1 code rule. A response with data overwrites the cache entry instead.
                if (result?.data == null) {
                    result = ResponseData()
                    val data = resultMap[key]
                    val code = if ((data == null)) 0 else 1
                    result?.code = (code)
                    result?.data = (data)
                } else {
                    resultMap[key] = result?.data
                }

                result?.extra = (kind.toString())
                //这里需要将缓存的动物命理和星座命理遍历赋值
                response!!.extra = (kind.toString())
                // mAnimalFortune is not tied to a key, so a result without an animal part receives
                // the last animal part seen for any key. When both are missing, it stays null.
                val tempAnimal = result?.data?.animal
                if (tempAnimal != null) {
                    mAnimalFortune = result?.data?.animal
                } else {
                    if (mAnimalFortune != null) result?.data?.animal = mAnimalFortune
                }
                // Constellation parts follow the same rule as animal parts: a present one is
                // remembered, and a missing one is filled from the last one remembered.
                val tempConstellation = result?.data?.constellation
                if (tempConstellation != null) {
                    mConstellationFortune = result?.data?.constellation
                } else {
                    if (mConstellationFortune != null) result?.data?.constellation =
                        mConstellationFortune
                }
                // The key is recorded before publishing, so the next loadFortune can tell whether
                // the shown data belongs to the key it is loading.
                mResultKey = key
                mResult.value = result
            }
        })
    }

    /**
     * 加载信息流广告
     * @param context
     * @param width
     */
    fun loadExpressAd(context: Context, width: Int, adParam: AdParam) {
        val service = SmApiManager.getInstance().getApi(context, IAdHolder::class.java)
        service.loadExpressAd(context, adParam, width, 0f,
            object : IAdHolder.AdListener {
                override fun onNativeExpressAdLoad(value: List<*>?) {
                    // Null entries are skipped. Every other entry is wrapped in an AdContent and
                    // appended to the queue.
                    if (value != null) {
                        for (adContent in value) {
                            if (adContent != null) {
                                var content = AdContent()
                                content.ad = adContent
                                expressAdList.add(content)
                            }
                        }
                    }
                    // True is posted whenever the queue is not empty after a load, even if this
                    // load added nothing.
                    if (expressAdList.isNotEmpty()) {
                        mMainExpressAdResult.value = true
                    }

                }

                // Failures are only logged; no LiveData changes, so observers of
                // mMainExpressAdResult get no signal.
                override fun onError(code: Int, message: String?) {
                    SmLogger.i("运势广告加载失败:$message")
                }

            }
        )
    }

    /**
     * Holds the last non-empty fortune for each "uid-name" key. Entries are only added or replaced
     * here, never removed.
     */
    private val resultMap: MutableMap<String, MainSm6GpFortune?> = LinkedHashMap()

    /**
     * Key of the most recently published result, or null before the first response arrives.
     */
    private var mResultKey: String? = null

}
