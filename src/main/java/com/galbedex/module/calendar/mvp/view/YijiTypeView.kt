/*
 * Callback interface through which the 宜忌 type data is delivered, with a refresh flag.
 */
package com.galbedex.module.calendar.mvp.view

import com.galbedex.base.views.impl.IBaseView
import com.galbedex.lib.db.entity.YijiTypeMainJson

/**
 * 宜忌类型view
 */
interface YijiTypeView : IBaseView {
    fun onGetRjTitleResult(json: YijiTypeMainJson, refresh: Boolean)
}
