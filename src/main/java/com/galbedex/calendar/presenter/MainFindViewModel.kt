/*
 * Fetches the find-page data, optionally from cache, and publishes each response on mResult.
 * Before publishing, it copies the bottom section's items into Smmaintip objects so that
 * bottom.list holds them for consumers. The response is still published when items are missing or
 * empty, and bottom.list is then left as received.
 */
package com.galbedex.calendar.presenter

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.galbedex.base.model.net.HttpManager
import com.galbedex.lib.db.entity.MainFindJson
import com.galbedex.lib.db.entity.Smmaintip
import com.galbedex.lib.net.retrofit.ResponseData
import com.jaldalin.mvvm.BaseViewModel

import java.util.ArrayList

class MainFindViewModel : BaseViewModel() {

    private val TAG: String = "MainFindVM"

    // 是否使用缓存数据
    var useCache = true

    // 主数据
    val mResult = MutableLiveData<ResponseData<MainFindJson>>()

    /**
     * 加载数据
     */
    override fun loadData(page: Int) {
        super.loadData(page)
        HttpManager.getGetModeImpl()
                .getMainFindData(useCache)
                .observeForever {
                    Log.d(TAG, "loadData: ${it.data?.bottom?.items?.size}")

                    if (!it.data?.bottom?.items.isNullOrEmpty()) {
                        val list = ArrayList<Smmaintip>()
                        it.data?.bottom?.items?.forEach { test ->
                            val smmaintip = Smmaintip()
                            // Field mapping: name becomes title and path becomes weburi, while
                            // content, imgurl and id keep their names.
                            smmaintip.title = test.name
                            smmaintip.content = test.content
                            smmaintip.imgurl = test.imgurl
                            smmaintip.weburi = test.path
                            smmaintip.id = test.id

                            list.add(smmaintip)
                        }
                        it.data?.bottom?.list = list
                    }
                    mResult.value = it
                }
    }
}
