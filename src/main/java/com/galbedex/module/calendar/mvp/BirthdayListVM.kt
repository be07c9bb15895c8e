/*
 * Loads a user's birthday list on an IO coroutine, either from the network client or from local
 * storage, and posts the outcome to mResult as a ResponseData. If any loaded entry has a null uid,
 * mNeedAsync receives true. requestAsync runs separately and maps each emission from
 * loadFavoriteIds onto asyncResult.
 */
package com.galbedex.module.calendar.mvp

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbedex.base.UserDataManager
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.net.error.SmError
import com.galbedex.lib.net.error.SmErrorException
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.jaldalin.mvvm.BaseViewModel
import org.joda.time.LocalDate

class BirthdayListVM : BaseViewModel() {

    val mResult = MutableLiveData<ResponseData<List<BirthdayDetailJson>?>>()

    @Throws(SmErrorException::class)
    private suspend fun getBirthdayFromDb(context: Context, start: LocalDate, end: LocalDate): List<BirthdayDetailJson> {
        val uid = UserDataManager.getInstance().getUserDateNeedUid(context)
        val data = CalendarModule.getInstance().modelClient.loadBirthdayDetails(context, uid)
        // A null or empty local result becomes an ERROR_NO_DATA exception, so loadBirthday's catch
        // reports it as code 0.
        if (data == null || data.isEmpty()) {
            throw SmErrorException(SmError.ERROR_NO_DATA)
        } else {
            return data
        }
    }

    val mNeedAsync = MutableLiveData<Boolean>()

    fun loadBirthday(context: Context, fromNet: Boolean, start: LocalDate, end: LocalDate) {
        launchOnIO {
            val responseData = ResponseData<List<BirthdayDetailJson>?>()
            // Records which path produced the result, "1" for network and "0" for local, so
            // observers can tell the two apart.
            responseData.extra = if (fromNet) "1" else "0"
            try {
                val list = if (fromNet) {
                    val uid = UserDataManager.getInstance().getUserDateNeedUid(context)
                    CalendarModule.getInstance().modelClient.loadBirthdayList(context, uid).data
                } else {
                    getBirthdayFromDb(context, start, end)
                }
                // If the network data is null, list!! throws, and the catch turns that into code
                // 0.
                val _needAsync = list!!.find { it.uid == null }
                if (_needAsync != null) {
                    // 需要同步刷新
                    mNeedAsync.postValue(true)
                }
                responseData.code = 1
                responseData.data = list
            } catch (e: Exception) {
                responseData.code = 0
                responseData.error = e
            }
            // This sits outside the try, so network loads post the notification even when they
            // fail.
            if (fromNet) {
                // 通知其他需要更新的界面
                UserDataManager.getInstance().postScheduleOrBirthdayNotify("app_schedule_birthday_edit")
            }

            // postValue is used because this runs on the IO coroutine rather than the main thread.
            mResult.postValue(responseData)
        }
    }

    val asyncResult = MutableLiveData<ResponseData<Boolean?>>()

    fun requestAsync(context: Context, userId: Long) {
        CalendarModule.getInstance().modelClient.loadFavoriteIds(context, userId, 3).observeForever {
            val data = ResponseData<Boolean?>()
            // Each emission maps to code 0 with the error, or code 1 with data set to true.
            if (it.error != null) {
                data.code = 0
                data.error = it.error
            } else {
                data.code = 1
                data.data = true
            }
            asyncResult.value = data
        }
    }
}
