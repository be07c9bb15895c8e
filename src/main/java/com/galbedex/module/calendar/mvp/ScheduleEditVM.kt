/*
 * Loads, saves and deletes schedule records through a Room session taken from SessionFactory, and
 * releases that session in finally each time. Save and delete follow the same path as the birthday
 * editor: without a user system they write locally, otherwise the server call for kind 1 must
 * return code 1 first. All three database cases go through write, which posts to delResult or
 * saveResult by its flag.
 */
package com.galbedex.module.calendar.mvp

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbedex.base.UserDataManager
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.jaldalin.mvvm.BaseViewModel

/**
 * The schedules: the list of the user's own, and saving or deleting one (on the server too when a
 * user is logged in).
 */
class ScheduleEditVM : BaseViewModel() {
    var editJson: ScheduleDetailJson? = null
    val listResult = MutableLiveData<List<ScheduleDetailJson>>()
    val saveResult = MutableLiveData<ResponseData<String>>()
    val delResult = MutableLiveData<ResponseData<String>>()

    fun loadList(context: Context) {
        val app = context.applicationContext
        launchOnIO {
            val session = SessionFactory.getRoomSession(app, ScheduleDetailJson::class.java)
            try {
                val uid = UserDataManager.getInstance().getUserDateNeedUid(app)
                // Keeps rows with no owner (null or 0) and rows of the current user, ordered by
                // start time ascending; an exception here escapes after the session is released
                // and nothing is posted.
                val list = session.selectAll().filter { it.uid == null || it.uid == 0L || it.uid == uid }
                listResult.postValue(list.sortedBy { it.starttimelong })
            } finally {
                session.releaseHelper()
            }
        }
    }

    fun save(context: Context) {
        val json = editJson ?: return
        val app = context.applicationContext
        if (json.title.isNullOrBlank()) {
            // Only the error is set on this result.
            saveResult.value = ResponseData<String>().also { it.error = ReturnJsonCodeException("请填写日程标题") }
            return
        }
        val manager = UserDataManager.getInstance()
        if (manager.userSystem == null) {
            write(app, json, false)
        } else {
            CalendarModule.getInstance().modelClient.syncLocalData(manager.userId, 1, json).observeForever {
                if (it.code == 1) {
                    json.uid = manager.userId
                    // The server id is taken only when the record has none yet and the server
                    // returned at least one id.
                    if (json.idfromserver == null && !it.data.isNullOrEmpty()) json.idfromserver = it.data!![0]
                    write(app, json, false)
                } else {
                    saveResult.value = ResponseData<String>().also { r -> r.error = it.error }
                }
            }
        }
    }

    fun delete(context: Context) {
        val json = editJson ?: return
        val app = context.applicationContext
        val manager = UserDataManager.getInstance()
        val id = json.idfromserver
        // Records without a server id are deleted locally without a server call.
        if (manager.userSystem == null || id == null) {
            write(app, json, true)
        } else {
            CalendarModule.getInstance().modelClient.loadIdFromServer(manager.userId, 1, id).observeForever {
                if (it.code == 1) write(app, json, true) else delResult.value = ResponseData<String>().also { r -> r.error = it.error }
            }
        }
    }

    /**
     * Delete takes precedence; otherwise a record without _id is inserted and gets the returned
     * id, so the next save updates it.
     */
    private fun write(context: Context, json: ScheduleDetailJson, delete: Boolean) {
        launchOnIO {
            val result = ResponseData<String>()
            val session = SessionFactory.getRoomSession(context, ScheduleDetailJson::class.java)
            try {
                when {
                    delete -> session.delete(json)
                    json._id == null -> json._id = session.insert(json)
                    else -> session.update(json)
                }
                UserDataManager.getInstance().postScheduleOrBirthdayNotify("app_schedule_user_edit")
                result.code = 1
                result.data = if (delete) "删除成功" else "保存成功"
            } catch (e: Exception) {
                result.error = e
            } finally {
                // Released before the result is posted, whether the write succeeded or threw.
                session.releaseHelper()
            }
            (if (delete) delResult else saveResult).postValue(result)
        }
    }
}
