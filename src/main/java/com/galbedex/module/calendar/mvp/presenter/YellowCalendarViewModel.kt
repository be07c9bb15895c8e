/*
 * Loads almanac data for a date from a local utility and from the network, and wraps each outcome
 * in a ResponseData posted to one of two LiveData holders that observers read through the getters.
 * The local path gets a YellowMainAdJson but publishes only its hl part as a YellowMainJson, while
 * the network path publishes the whole YellowMainAdJson. In both paths code 1 marks success and
 * code 0 marks failure with the error attached. Results are posted with setValue, which LiveData
 * accepts only on the main thread.
 */
package com.galbedex.module.calendar.mvp.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbedex.apis.calendar.OldCalendarUtil
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.lib.db.entity.YellowMainAdJson
import com.galbedex.lib.db.entity.YellowMainJson
import com.galbedex.lib.net.error.SmError
import com.galbedex.lib.net.error.SmErrorException
import com.galbedex.lib.net.retrofit.ResponseData
import com.jaldalin.mvvm.BaseViewModel
import org.joda.time.LocalDate

class YellowCalendarViewModel : BaseViewModel() {
    private val adResult = MutableLiveData<ResponseData<YellowMainAdJson>>()
    private val localResult = MutableLiveData<ResponseData<YellowMainJson>>()

    fun getLocalResult(): MutableLiveData<ResponseData<YellowMainJson>> = localResult

    fun getAdResult(): MutableLiveData<ResponseData<YellowMainAdJson>> = adResult

    /**
     * Code is 1 whenever the callback gets a non-null json, even if json.hl is null, in which case
     * data.data is null too. A null json gives code 0 with an ERROR_NO_DATA error.
     */
    fun loadLocalCalendar(context: Context, date: LocalDate) {
        OldCalendarUtil.Companion.loadYellowCalendarData(context, date, object : OldCalendarUtil.YellowCalendarCallback {
            override fun onGetYellowCalendarData(json: YellowMainAdJson?) {
                val data = ResponseData<YellowMainJson>()
                json?.let {
                    data.code = 1
                    // Stamps the requested date onto the hl object before it is published, so
                    // observers get it together with the data.
                    it.hl?.date = date
                    data.data = it.hl
                } ?: run {
                    data.code = 0
                    data.error = SmErrorException(SmError.ERROR_NO_DATA)
                }
                getLocalResult().value = data
            }
        })
    }

    fun fetchNetCalendar(time: String, refrehCalendar: Boolean) {
        // unShowDefaultMessage is applied to the callback, and both outcomes are posted to
        // adResult.
        HttpManager.getGetModeImpl().getYellowCalendarData(time, object : ResultUICallback<YellowMainAdJson>() {

            override fun onNext(t: YellowMainAdJson) {
                super.onNext(t)
                val data = ResponseData<YellowMainAdJson>()
                data.code = 1
                data.data = t
                // extra echoes refrehCalendar as "1" or "0" on success and on error alike. For
                // example, fetchNetCalendar(t, true) posts extra "1" whichever way the request
                // ends.
                data.extra = if (refrehCalendar) "1" else "0"
                getAdResult().value = data
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                val data = ResponseData<YellowMainAdJson>()
                data.code = 0
                data.error = t
                data.extra = if (refrehCalendar) "1" else "0"
                getAdResult().value = data
            }
        }.unShowDefaultMessage())
    }
}
