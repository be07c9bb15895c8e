/*
 * Links opening the lunar database to a date-range query whose results go to one subscriber. The
 * opener calls onOpen with the database helper, and onOpen runs OldCalendarUtil's range query with
 * the stored query text, start and end dates and flags. If opening fails, onFail sends the
 * subscriber an error instead.
 */
package com.galbedex.module.calendar.mode

import com.galbedex.apis.calendar.OldCalendarUtil
import com.galbedex.base.model.net.callback.SimpleSubscriber
import com.galbedex.lib.db.entity.YijiDetailItemJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException

import app.db.helper.LunarDatabase
import app.db.helper.DatabaseOpener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.LocalDate

internal class CalendarQueryCallback(
        private val query: String,
        private val startDate: LocalDate,
        private val endDate: LocalDate,
        private val flag1: Boolean,
        private val flag2: Boolean,
        private val subscriber: SimpleSubscriber<List<YijiDetailItemJson>>
) : DatabaseOpener.OpenCallback {

    /**
     * The throwable e is not passed on; the subscriber sees only a ReturnJsonCodeException with a
     * fixed message.
     */
    override fun onFail(e: Throwable?) {
        subscriber.onError(ReturnJsonCodeException("查询失败."))
    }

    /**
     * The query runs off the main thread on Schedulers.io(), and results reach the subscriber on
     * the Android main thread. Both flags are passed through unchanged.
     */
    override fun onOpen(helper: LunarDatabase) {
        OldCalendarUtil
                .Companion
                .queryRange(helper, query, startDate, endDate, flag1, flag2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
