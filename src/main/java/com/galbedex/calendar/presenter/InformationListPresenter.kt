/*
 * Loads pages of MainInfoJson items for an id and hands them to the attached view. loadCachedList
 * reads from SmDataProvider and reports through onGetListResultCache, passing null on error.
 * loadList fetches over the network, inserts ad placeholder items, then reports through
 * onGetListResult; its failures are left to the base callback.
 */
package com.galbedex.calendar.presenter

import android.app.Activity

import com.galbedex.base.model.cacheproviders.SmDataProvider
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.callback.ResultListUICallback
import com.galbedex.base.presenter.BaseListPresenter
import com.galbedex.calendar.views.mvp.IMainInformationListView
import com.galbedex.lib.db.entity.MainInfoJson

class InformationListPresenter : BaseListPresenter<IMainInformationListView>() {

    /**
     * 添加广告到数据源中
     * @param list 数据源
     */
    private fun addAdsAndShow(list: MutableList<MainInfoJson>, page: Int) {
        // Each insert shifts the list, so ads sit at final positions 5, 15, 25 and so on; for
        // example 20 items become 22, and 5 or fewer get none.
        var index = 5
        while (index < list.size) {
            if (index < list.size) {
                //添加的广告
                val item = MainInfoJson()
                item.ad = "" //标记为广告
                list.add(index, item)
            }
            index += 10
        }
        view?.onGetListResult(page, list)
    }

    fun loadCachedList(id:Int,page:Int){
        SmDataProvider.getInstance().getListData(null, id, page, object : ResultListUICallback<List<MainInfoJson>>(view) {
            override fun onError(e:Throwable){
                super.onError(e)
                // Null tells the view no cached page is available.
                view?.onGetListResultCache(page, null)
            }
            override fun onNext(t: List<MainInfoJson>) {
                super.onNext(t)
                view?.onGetListResultCache(page, t)
            }
        }.unShowDefaultMessage())
    }

    fun loadList(context: Activity,id:Int,page:Int) {
        HttpManager.getGetModeImpl().getMainInfoList(id, page, object : ResultListUICallback<MutableList<MainInfoJson>>(view) {
            override fun onNext(t: MutableList<MainInfoJson>) {
                super.onNext(t)
                addAdsAndShow(t,page)
            }
        }.unShowDefaultMessage())
    }
}
