/*
 * Sends an edited user profile to the server through a UI-bound callback. When the server accepts
 * it, the cached user is reloaded, the server's message is shown as a toast and the attached view
 * is told that saving succeeded. save is a shortcut to saveUser with an empty phone.
 */
package com.galbedex.module.me.presenter

import android.content.Context
import com.galbedex.base.UserDataManager
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.module.me.view.mvp.IInitDataView

class PerfectInfoPresenter : BasePresenter<IInitDataView>() {

    /**
     * 保存用户信息
     *
     * @param context
     * @param user    用户信息
     */
    fun save(context: Context, user: UserSystem, perfectInfo: Int) {
        saveUser(context, user, "", perfectInfo)
    }

    fun saveUser(
        context: Context,
        user: UserSystem,
        phone: String,
        perfectInfo: Int
    ) {
        HttpManager.getPostModelImpl()
            .postUserSaveToServer(
                user,
                object : ResultUICallback<ReturnJson>(
                    view, true
                ) {
                    override fun onNext(response: ReturnJson) {
                        // The base callback's own handling runs first, before the user refresh and
                        // the view notification.
                        super.onNext(response)
                        UserDataManager.getInstance().refreshUser()
                        val msg = response.msg
                        SmToast.showToast(context, msg)
                        // The view may have detached by the time the response arrives, so the
                        // success call is skipped when it is null.
                        this@PerfectInfoPresenter.view?.onSaveUserSuccess(msg)
                    }
                }
            )
    }
}
