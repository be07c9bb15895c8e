/*
 * Edits one backlog record held in editJson and reports save and delete outcomes through two
 * LiveData streams. Save and delete may first go through the module's model client, whose LiveData
 * result is observed, and continue to a local Room write only on a success code. Failures at any
 * stage become a ResponseData with code 0 and an error, so observers of mSaveResult and mDelResult
 * see one shape whichever step failed. Callers must set editJson before calling save or delete.
 */
package com.galbedex.module.calendar.mvp

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galbedex.base.UserDataManager
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.lib.common.util.SmLogger
import com.galbedex.lib.db.ISmDBCommon
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.lib.net.impl.RxAsyncHandler
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.jaldalin.mvvm.BaseViewModel

class BackLogEditViewModel : BaseViewModel() {

    /**
     * The record being edited. Save asserts it is non-null, while delete and the database steps
     * report failure when it is null.
     */
    var editJson:BackLogDetailJson? = null
    /**
     * Emits code 1 with the tip as data on a successful save, or code 0 with an error. Extra
     * carries the caller's from tag except on the wrong-user path.
     */
    var mSaveResult = MutableLiveData<ResponseData<String>>()
    /**
     * Emits the delete outcome: code 1 with the tip as data, or code 0 with an error.
     */
    var mDelResult = MutableLiveData<ResponseData<String>>()


    /**
     * A null editJson gives an id of 0 for the local-only check and -1 as the server id.
     */
    fun delete(context:Context) {

        val id = editJson?.uid ?: 0L
        // When the util accepts the id, the server request is skipped and only the local row is
        // removed.
        if(CalendarScheduleUtil.checkJustDelFromDB(id)) {
            deleteFromDb(context)
            return
        }

        val source: LiveData<ResponseData<String>> = CalendarModule.getInstance()
                .getModelClient().loadIdFromServer(UserDataManager.getInstance().userId, 2, editJson?.idfromserver ?: -1L)

        // The observer is registered with observeForever and not removed here, so it reacts to
        // every value the source emits.
        source.observeForever(object : Observer<ResponseData<String>> {
            override fun onChanged(t: ResponseData<String>) {
                // Only code 1 leads to the local delete. Any other code forwards the server's
                // error unchanged.
                if (t.code == 1) {
                    editJson?.uid = UserDataManager.getInstance().userId
                    deleteFromDb(context)
                } else {
                    val result = ResponseData<String>()
                    result.code = 0
                    result.error = t.error
                    mDelResult.value = result
                }
            }
        })
    }


    private fun deleteFromDb(context: Context) {
        // The ReturnJson built in doSomethingBackground reaches onNext, while anything thrown
        // reaches onError. Both set mDelResult.
        object : RxAsyncHandler<ReturnJson>() {
            override fun doSomethingBackground(): ReturnJson {
                var returnJson = ReturnJson()
                if (editJson == null) {
                    returnJson.code = 0
                    returnJson.tip = "删除失败"
                    return returnJson
                }

                var dbHelper: ISmDBCommon<BackLogDetailJson>? = null
                try {
                    dbHelper = SessionFactory.getRoomSession(context,
                            BackLogDetailJson::class.java)
                    dbHelper.delete(editJson)
                    returnJson.code = 1
                    returnJson.tip = "删除成功"
                } catch (e: Exception) {
                    SmLogger.d(e.localizedMessage)
                    returnJson.code = 0
                    returnJson.tip = "删除失败"
                } finally {
                    if (dbHelper != null)
                        dbHelper.releaseHelper()
                }
                return returnJson
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                var result = ResponseData<String>()
                result.code = 0

                result.error = e
                mDelResult.value = result
            }

            override fun onNext(t: ReturnJson) {
                var result = ResponseData<String>()
                result.code = t.code
                // Code 0 becomes a ReturnJsonCodeException carrying the tip. Any other code passes
                // the tip through as data.
                if(t.code == 0) {
                    result.error = ReturnJsonCodeException(t.tip)
                } else {
                    result.data = t.tip
                }
                mDelResult.value = result
                when (t.code){
                    1 ->{
                    }
                }

            }
        }.execute()

    }

    fun save(context: Context,from:String) {
         // The !! throws if editJson is null, before any result is posted. A wrong user is
         // reported through postValue with code 0.
         if(!CalendarScheduleUtil.checkBacklogUser(editJson!!)) {
            var json = ResponseData<String>()
            json.code = 0
            json.error = CalendarScheduleUtil.getNotCorrectUser()
             mSaveResult.postValue(json)
             return
        }
        // Without a user system the record is only saved locally. Otherwise it is synced first.
        if (UserDataManager.getInstance().userSystem == null) {
            saveToDb(context,from)
        } else {
            val source: LiveData<ResponseData<List<Long>>> = CalendarModule.getInstance().getModelClient()
                    .syncLocalData(UserDataManager.getInstance().userId, 2, editJson!!)
            source.observeForever(object : Observer<ResponseData<List<Long>>> {
                override fun onChanged(t: ResponseData<List<Long>>) {
                    // Success needs code 1 and a non-empty id list. The first id becomes the
                    // record's server id before the local save, so data [42] sets idfromserver to
                    // 42.
                    if (t.code == 1 && !t.data!!.isEmpty()) {
                        editJson?.uid = UserDataManager.getInstance().userId
                        editJson?.idfromserver = t.data!![0]
                        saveToDb(context,from)
                    } else {
                        var result = ResponseData<String>()
                        result.code = 0
                        result.error = t.error
                        result.extra = from
                        mSaveResult.value = result
                    }
                }
            })
        }


    }

    private fun saveToDb(context: Context,from: String) {

        object: RxAsyncHandler<String>() {
            override fun doSomethingBackground(): String {
                if(editJson == null) {
                    throw ReturnJsonCodeException("保存失败")
                }

               var dbHelper: ISmDBCommon<BackLogDetailJson>? = null
                try {
                    dbHelper = SessionFactory.getRoomSession(context,
                            BackLogDetailJson::class.java)
                    // A record with no localId is inserted as new, and one with a localId is
                    // updated.
                    if(editJson?.localId == null){
                        dbHelper.insert(editJson)
                    } else {
                        dbHelper.update(editJson)
                    }
                    // The finally block still releases the helper before this value is returned.
                    return "保存成功"
                } catch (e: Exception) {
                    SmLogger.d(e.localizedMessage)

                } finally {
                    if (dbHelper != null)
                        dbHelper.releaseHelper()
                }

                // Reached only after an exception was caught and logged, so every database failure
                // ends in onError with the same message.
                throw ReturnJsonCodeException("保存失败")
            }

            /**
             * Any thrown exception, including the ones raised above, becomes code 0 with from in
             * extra.
             */
            override fun onError(e: Throwable) {
                super.onError(e)
                var result = ResponseData<String>()
                result.code = 0

                result.error = e
                result.extra = from
                mSaveResult.value = result
            }

            override fun onNext(t: String) {
                var result = ResponseData<String>()
                result.code = 1
                result.data = t
                result.extra = from
                mSaveResult.value = result
            }
        }.execute()
    }

}
