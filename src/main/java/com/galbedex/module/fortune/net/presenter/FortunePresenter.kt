/*
 * Requests fortune readings for a user id through the module's model client and forwards each
 * result or error to the attached view. Each request wraps the view in a ResultUICallback and
 * calls the base handler first. It then reads the presenter's current view again, so a view that
 * is gone by the time the reply arrives gets nothing.
 */
package com.galbedex.module.fortune.net.presenter

import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BaseListPresenter
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.api.FortuneCallbacks
import com.galbedex.module.fortune.api.FortuneModelClient
import com.galbedex.module.fortune.net.entity.DailyFortune
import com.galbedex.module.fortune.net.entity.MonthFortune
import com.galbedex.module.fortune.net.entity.YearFortune

class FortunePresenter : BaseListPresenter<FortuneCallbacks.FortuneListCallback?>() {

    fun loadFortune(uid: Long, type: Int) {
        // Types below 3, including negatives, go to the daily request unchanged; 3 and 4 go to the
        // monthly request; 5 and above make no request.
        if (type < 3) {
            val mc = FortuneClient.getInstance().getModelClient() as FortuneModelClient
            mc.getDailyFortune(uid, type,
                object : ResultUICallback<DailyFortune>(view) {
                    override fun onNext(res: DailyFortune) {
                        super.onNext(res)
                        // Read when the reply arrives rather than captured at call time, so a view
                        // detached in the meantime is null and skipped.
                        val v = this@FortunePresenter.view
                        v?.onDailyFortune(res, type, null)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        val v = this@FortunePresenter.view
                        // On failure the view gets null data plus the error converted by
                        // ExceptionHandler, along with the same type as the request.
                        v?.onDailyFortune(null, type, ExceptionHandler.catchTheErrorSmError(t))
                    }
                })
        } else if (type < 5) {
            // Maps type 3 to month 0 and type 4 to month 1; the view still receives the original
            // type.
            val month = if (type == 3) 0 else 1
            val mc = FortuneClient.getInstance()
                .getModelClient() as FortuneModelClient
            mc.getMonthFortune(uid, month,
                object : ResultUICallback<MonthFortune>(view) {
                    override fun onNext(res: MonthFortune) {
                        super.onNext(res)
                        val v = this@FortunePresenter.view
                        v?.onMonthFortune(res, type, null)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        val v = this@FortunePresenter.view
                        v?.onMonthFortune(null, type, ExceptionHandler.catchTheErrorSmError(t))
                    }
                })
        }
    }

    fun loadYearFortune(uid: Long) {
        val mc = FortuneClient.getInstance()
            .getModelClient() as FortuneModelClient
        mc.getYearFortune(uid,
            object : ResultUICallback<YearFortune>(view) {
                override fun onNext(res: YearFortune) {
                    super.onNext(res)
                    val v = this@FortunePresenter.view
                    v?.onYearFortune(res, null)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    val v = this@FortunePresenter.view
                    v?.onYearFortune(null, ExceptionHandler.catchTheErrorSmError(t))
                }
            })
    }

}
