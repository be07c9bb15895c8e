/*
 * Fetches lists of yi/ji detail items through the CalendarRepository taken from the module's model
 * client, and hands them to YijiDetailView.onGetYiDataListResult. One path queries by type id and
 * time strings. The other queries by type name and a LocalDate range, and drops entries whose jrsj
 * and jrsy are both empty.
 */
package com.galbedex.module.calendar.mvp.presenter

import android.content.Context
import android.text.TextUtils
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.lib.db.entity.YijiDetailItemJson
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.mode.repository.CalendarRepository
import com.galbedex.module.calendar.mvp.view.YijiDetailView
import org.joda.time.LocalDate

class YijiListPresenter : BasePresenter<YijiDetailView>() {


    fun loadYiList(
        typeId: Int?,
        startTime: String?,
        isYi: Boolean,
        endTime: String?
    ){
        // The unchecked cast throws ClassCastException if modelClient is not a CalendarRepository.
        val repo: CalendarRepository = CalendarModule.getInstance().modelClient as CalendarRepository
        // The repository takes isYi second, ahead of the time strings, which is not the order of
        // this method's parameters.
        repo.loadYijiDetails(
            typeId,
            isYi,
            startTime,
            endTime,
            object :
                ResultUICallback<List<YijiDetailItemJson>>(view, true, true) {
                override fun onNext(t: List<YijiDetailItemJson>) {
                    super.onNext(t)
                    view?.onGetYiDataListResult(t)
                }
            })
    }

    fun loadYiListByRange(
        context: Context,
        typeName: String,
        isYi: Boolean,
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        val repo: CalendarRepository = CalendarModule.getInstance().modelClient as CalendarRepository
        // Here isYi comes after the dates, followed by a literal true.
        repo.loadOtherInfo(
            context,
            typeName,
            startDate,
            endDate,
            isYi,
            true,
            object :
                ResultUICallback<List<YijiDetailItemJson>>(view, true, false) {
                override fun onNext(t: List<YijiDetailItemJson>) {
                    super.onNext(t)
                    // An entry is kept if either jrsj or jrsy is non-empty. TextUtils.isEmpty
                    // treats null as empty, so jrsj null with jrsy "x" is kept, while null with ""
                    // is dropped.
                    val rj = mutableListOf<YijiDetailItemJson>()
                    for (json in t) {
                        if (!TextUtils.isEmpty(json.jrsj) || !TextUtils.isEmpty(
                                json.jrsy
                            )
                        ) {
                            rj.add(json)
                        }
                    }
                    // The filtered list is delivered even when it is empty.
                    view?.onGetYiDataListResult(rj)
                }
            })
    }
}
