package com.galbedex.calendar.views.mvp

import com.galbedex.base.views.impl.IBaseView
import com.galbedex.lib.db.entity.SmMainMeJson

/**
 * The Me tab as MainMePresenter sees it.
 */
interface IMainMeView : IBaseView {
    /** The server's tools for the tool list. */
    fun onGetToolListResult(json: SmMainMeJson)
}
