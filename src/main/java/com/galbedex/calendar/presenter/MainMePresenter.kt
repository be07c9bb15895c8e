/*
 * Requests the tool list for the Me page and passes a successful result to the view if one is
 * attached when it arrives; failures are left to the base callback.
 */
package com.galbedex.calendar.presenter

import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.calendar.views.mvp.IMainMeView
import com.galbedex.lib.db.entity.SmMainMeJson

class MainMePresenter : BasePresenter<IMainMeView>() {

    fun loadToolList() {
        HttpManager.getGetModeImpl().getMainMeToolList(object : ResultUICallback<SmMainMeJson>(view) {
            override fun onNext(t: SmMainMeJson) {
                super.onNext(t)
                view?.onGetToolListResult(t)
            }
        }.unShowDefaultMessage())
    }
}
