package app.common.api.ad

import android.content.Context
import com.fz.ad.http.AdParam

/**
 * The ad service a module loads list (express) ads through; the ad layer registers it with the ServiceLocator.
 */
interface IAdHolder {
    fun loadExpressAd(context: Context, adParam: AdParam, width: Int, height: Float, listener: AdListener)

    interface AdListener {
        fun onNativeExpressAdLoad(value: List<*>?)

        fun onError(code: Int, message: String?)
    }
}
