/*
 * Callback for a list of MainSchedulingBean that, after the base class handles the result, posts a
 * schedule notification tagged as a user edit.
 */
package com.galbedex.module.calendar

import com.galbedex.base.UserDataManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.lib.db.entity.MainSchedulingBean

class MainSchedulingCallback internal constructor() :
    ResultUICallback<List<MainSchedulingBean>>() {
    override fun onNext(mainSchedulingBeans: List<MainSchedulingBean>) {
        // The base class handling runs before the notification is posted.
        super.onNext(mainSchedulingBeans)
        UserDataManager.getInstance().postScheduleOrBirthdayNotify("app_schedule_user_edit")
    }
}
