/*
 * Checks that a birthday and a query day are both chosen, then formats each as a year-month-day
 * string and asks the test module's model client for birthday info. If either value is missing,
 * the view gets a failure and no request is sent. A loaded result is passed to the view through
 * onLoadDataSuccess.
 */
package com.galbedex.module.test.birthday

import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.lib.db.entity.BodyTestMainJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.module.test.TestModule
import com.galbedex.module.test.birthday.view.BirthdayView
import com.galbedex.module.test.model.TestModelClient
import java.util.Calendar
import java.util.Locale

class BirthdayPresenter: BasePresenter<BirthdayView>() {
    /**
     * Plain %s fields, so values are not zero-padded: day 5 gives "5", not "05".
     */
    private val formatter = "%s-%s-%s"

    fun getStrFormatter() = formatter

    fun loadBirthdayInfo(birth: Calendar?, dayCalendar: Calendar?){
        if(birth==null){
            view?.onLoadDataFailed(ReturnJsonCodeException("请选择生日"))
            return
        }
        if(dayCalendar==null){
            view?.onLoadDataFailed(ReturnJsonCodeException("请选择查询时间"))
            return
        }
        // Calendar.MONTH counts from 0, hence the + 1: month index 0 becomes 1.
        val birthStr = String.format(Locale.CHINESE, formatter, birth.get(Calendar.YEAR), birth.get(
            Calendar.MONTH) + 1, birth.get(Calendar.DAY_OF_MONTH  ))
        val daystr = String.format(Locale.CHINESE, formatter, dayCalendar.get(Calendar.YEAR), dayCalendar.get(
            Calendar.MONTH) + 1, dayCalendar.get(Calendar.DAY_OF_MONTH))
        (TestModule.getInstance().modelClient as TestModelClient).getBirthdayInfo(birthStr, daystr,object : ResultUICallback<BodyTestMainJson>(view,true,true){
            override fun onNext(t: BodyTestMainJson) {
                super.onNext(t)
                this@BirthdayPresenter.view?.onLoadDataSuccess(t)
            }
        })
    }
}
