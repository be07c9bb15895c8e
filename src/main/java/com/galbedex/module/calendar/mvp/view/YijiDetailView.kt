/*
 * Callbacks through which presenters deliver yi/ji item lists and single-item ReturnJson info.
 */
package com.galbedex.module.calendar.mvp.view

import com.galbedex.base.views.impl.IBaseView
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.YijiDetailItemJson

/**
 * 查看宜忌详情view
 */
interface YijiDetailView : IBaseView {
    fun onGetYiDataListResult(list: List<YijiDetailItemJson>)
    fun onGetYiInfoResult(json: ReturnJson)
}
