/*
 * Loads the yi/ji type titles from the CalendarRepository and passes them to YijiTypeView, with
 * the callback's default message turned off.
 */
package com.galbedex.module.calendar.mvp.presenter

import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.lib.db.entity.YijiTypeMainJson
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.mode.repository.CalendarRepository
import com.galbedex.module.calendar.mvp.view.YijiTypeView

class YijiTypePresenter : BasePresenter<YijiTypeView>() {

    fun loadRjTitles() {
        val repo: CalendarRepository = CalendarModule.getInstance().modelClient as CalendarRepository
        repo.loadYijiTypes(object : ResultUICallback<YijiTypeMainJson>(view) {
            override fun onNext(t: YijiTypeMainJson) {
                super.onNext(t)
                // Always passes false as the second argument.
                view?.onGetRjTitleResult(t, false)
            }
        }.unShowDefaultMessage())
    }
}
