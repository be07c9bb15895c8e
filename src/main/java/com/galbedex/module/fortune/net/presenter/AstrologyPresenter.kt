/*
 * Requests an astrology reading, its share data and a purchase order through FortuneClient's
 * shared modelClient, which is cast to FortuneModelClient. Each request passes an anonymous
 * ResultUICallback whose overrides call super first and then notify the AstrologyCallback view.
 * Safe calls mean a result arriving with no view attached is dropped.
 */
package com.galbedex.module.fortune.net.presenter

import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.lib.net.error.SmError
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.api.FortuneCallbacks
import com.galbedex.module.fortune.api.FortuneModelClient
import com.galbedex.module.fortune.net.entity.Astrology
import com.galbedex.module.fortune.net.entity.AstrologyShare

class AstrologyPresenter : BasePresenter<FortuneCallbacks.AstrologyCallback>(){
    fun loadAstrology(uid: Long,kind:Int) {
        (FortuneClient.getInstance().modelClient as FortuneModelClient)
            .getAstrology(uid,kind, object : ResultUICallback<Astrology>(view) {
                override fun onNext(s: Astrology) {
                    super.onNext(s)
                    // On success the view gets the reading with a null error; onError below sends
                    // the opposite pair, so exactly one argument is non-null.
                    view?.onAstrology(s,null)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    view?.onAstrology(null, ExceptionHandler.catchTheErrorSmError(t))
                }
            })
    }

    fun loadAstrologyShare(uid: Long) {
        (FortuneClient.getInstance().modelClient as FortuneModelClient)
            .getAstrologyShare(uid, object : ResultUICallback<AstrologyShare>(this@AstrologyPresenter,true,false){
                // Only onNext is overridden, so a failed share request produces no
                // onAstrologyShare call on the view.
                override fun onNext(s: AstrologyShare) {
                    super.onNext(s)
                    view?.onAstrologyShare(s)
                }

            })
    }
    fun purchase(us: UserSystem?, price:Int){
        // With no logged-in user, no order is created and the view is told through the same
        // onReturnJson path used for order failures.
        if(null==us){
            view?.onReturnJson(null,SmError.ERROR_NO_LOGIN)
            return
        }
        (FortuneClient.getInstance().modelClient as FortuneModelClient)
            .createOrder(us.uid,1,price,-1,object:ResultUICallback<ReturnJson>(this@AstrologyPresenter,true,false){
                override fun onError(t: Throwable) {
                    super.onError(t)
                    view?.onReturnJson(null, ExceptionHandler.catchTheErrorSmError(t))
                }

                override fun onNext(s: ReturnJson) {
                    super.onNext(s)
                    view?.onReturnJson(s,null)
                }
            }.unShowDefaultMessage())
    }
}
