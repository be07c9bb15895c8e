/*
 * Loads the main info list for mId from the common model client and posts each page, or its error,
 * to mDataResult. Placeholder entries are inserted into each page for ads. Express ads are loaded
 * separately into a queue, and mMainExpressAdResult is set to true whenever the queue is
 * non-empty. getExpressAd hands the queued ads out one at a time, and onCleared destroys both the
 * queued ads and those already handed out.
 */
package com.galbedex.calendar.views.mvp

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.fz.ad.http.AdParam
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.ICommonMode
import com.galbedex.lib.common.util.SmLogger
import com.galbedex.lib.db.entity.MainInfoJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.base.SmApplication
import com.jaldalin.mvvm.BaseViewModel

import app.common.CommonModule
import app.common.api.ServiceLocator
import app.common.api.ad.AdService

class MainNewsVM :BaseViewModel(){
    var mId = -1
    val mDataResult = MutableLiveData<ResponseData<List<MainInfoJson>>>()

    private val expressAdList = ArrayList<Any>()
    private val expressHasSetAdList = ArrayList<Any>()
    val mMainExpressAdResult = MutableLiveData<Boolean>()
    private var isAdLoading = false
    private var loadCache = false

    /**
     * 3 7 11 位置显示广告
     */
    private fun insertAd(list: MutableList<MainInfoJson>, page: Int): List<MainInfoJson> {
        // Inserts at 3, then 7, then 11, and so on, so three items sit between placeholders. With
        // 10 items, the list grows to 11, then 12, then 13, and stops because 15 is not below 13.
        var i = 3
        while (i < list.size) {
            if (i < list.size) {
                val mainInfoJson = MainInfoJson()
                mainInfoJson.ad = ""
                list.add(i, mainInfoJson)
            }
            i+=4
        }
        // Returns a read-only copy of the list with the placeholders in it.
        return list.toList()
    }

    /**
     * Pops the oldest queued ad and returns null when none is left. The ad is kept in
     * expressHasSetAdList so that onCleared can still destroy it after it is shown.
     */
    fun getExpressAd(): Any? {
        var ad: Any? = null
        if (expressAdList.isNotEmpty()) {
            ad = expressAdList[0]
            expressAdList.removeAt(0)
            expressHasSetAdList.add(ad)
        }
        return ad
    }

    fun getExpressAdSize(): Int {
        return expressAdList.size
    }

    /**
     * 加载缓存后再加载列表数据
     */
    fun loadCacheFirst() {
        // Set only here, so the cache is requested just for this call. Both load callbacks reset
        // the flag, so later pages skip the cache.
        loadCache = true
        loadData(defaultPage)
    }

    /**
     * Code 0 marks an error and 1 marks success. The page is echoed in each result so the observer
     * can tell which request it answers.
     */
    override fun loadData(page: Int) {
        super.loadData(page)
        (CommonModule.getInstance().modelClient as ICommonMode).getMainInfoList(
            mId, loadCache, page, object : ResultUICallback<List<MainInfoJson>>() {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    loadCache = false
                    val data = ResponseData<List<MainInfoJson>>()
                    data.error = t
                    data.page = page
                    data.code = 0
                    mDataResult.value = data
                }

                override fun onNext(t: List<MainInfoJson>) {
                    super.onNext(t)
                    loadCache = false
                    val data = ResponseData<List<MainInfoJson>>()
                    // Passes a mutable copy, so the placeholder inserts never touch the list the
                    // client delivered.
                    data.data = insertAd(t.toMutableList(),page)
                    data.code = 1
                    data.page = page
                    mDataResult.value = data
                }
            }
        )
    }

    /**
     * 信息流广告加载
     */
    fun loadExpressAd(context: Context, width: Int, adParam: AdParam) {
        // True only while a request is in flight; both the error and load callbacks clear it.
        isAdLoading = true
        val service: AdService = ServiceLocator.getInstance().getService(context, AdService::class.java)
        service.loadExpressAd(context, adParam, width, 0f, object : AdService.AdLoadListener {
            override fun onError(code: Int, s: String?) {
                Log.d("MainNewsVM", "onError: ")
                SmLogger.i("首页信息流广告加载失败:$s")
                isAdLoading = false
            }

            override fun onNativeExpressAdLoad(list: List<*>?) {
                Log.d("MainNewsVM", "onNativeExpressAdLoad: ")
                isAdLoading = false
                if (list != null) {
                    for (`object` in list) {
                        // Null entries are dropped, and new ads are appended behind any ads not
                        // yet handed out.
                        if (`object` != null) expressAdList.add(`object`)
                    }
                }
                // Posts true even when this load added nothing, as long as ads from earlier loads
                // are still queued.
                if (!expressAdList.isEmpty()) mMainExpressAdResult.value = true
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        val adService: AdService =
            ServiceLocator.getInstance().getService(SmApplication.getBaseContext(), AdService::class.java)
        // Destroys the ads never handed out, then the ads already given to rows.
        for (`object` in expressAdList) {
            adService.destroyAd(`object`)
        }
        for (`object` in expressHasSetAdList) {
            adService.destroyAd(`object`)
        }
    }
}
