package com.galbedex.calendar.views.mvp

import com.galbedex.lib.db.entity.MainInfoJson

/**
 * The news list as InformationListPresenter reports to it.
 */
interface IMainInformationListView {
    fun onGetListResult(page: Int, list: List<MainInfoJson>)

    /** list is null when the cache could not be read. */
    fun onGetListResultCache(page: Int, list: List<MainInfoJson>?)
}
