/*
 * Lets BirthdayPresenter hand a successfully loaded birthday result to the screen.
 */
package com.galbedex.module.test.birthday.view

import com.galbedex.base.views.impl.IBaseView
import com.galbedex.lib.db.entity.BodyTestMainJson

interface BirthdayView : IBaseView {
    fun onLoadDataSuccess(json: BodyTestMainJson)
}
