package com.galbedex.module.calendar.mvp

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbedex.base.UserDataManager
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.mode.BackLogImportanceComparator
import com.jaldalin.mvvm.BaseViewModel

/**
 * The to-do list: the user's to-dos, unfinished first and important first among them; a tick or a
 * star is saved at once (sent to the server too for a to-do kept there).
 */
class BacklogListVM : BaseViewModel() {
    val listResult = MutableLiveData<List<BackLogDetailJson>>()
    val saveResult = MutableLiveData<ResponseData<String>>()

    fun load(context: Context) {
        val app = context.applicationContext
        launchOnIO {
            val uid = UserDataManager.getInstance().getUserDateNeedUid(app)
            val all = CalendarModule.getInstance().modelClient.loadUnfinishedBackLogs(app, uid, false, -1) ?: emptyList()
            // the list reads the subtasks from subjson: a to-do without any has an empty list
            all.forEach { if (it.subjson == null) it.subjson = "[]" }
            listResult.postValue(all.sortedWith(compareBy<BackLogDetailJson> { it.isDone }
                .then(BackLogImportanceComparator.instance)))
        }
    }

    /** Saves a to-do changed in the list. */
    fun update(context: Context, bean: BackLogDetailJson) {
        val app = context.applicationContext
        if (!CalendarScheduleUtil.checkBacklogUser(bean)) {
            saveResult.value = ResponseData<String>().also { it.error = CalendarScheduleUtil.getNotCorrectUser() }
            return
        }
        val manager = UserDataManager.getInstance()
        if (manager.userSystem == null || bean.idfromserver == null) {
            saveLocal(app, bean)
        } else {
            CalendarModule.getInstance().modelClient.syncLocalData(manager.userId, 2, bean).observeForever {
                if (it.code == 1) saveLocal(app, bean) else saveResult.value = ResponseData<String>().also { r -> r.error = it.error }
            }
        }
    }

    private fun saveLocal(context: Context, bean: BackLogDetailJson) {
        launchOnIO {
            val result = ResponseData<String>()
            try {
                CalendarModule.getInstance().getBackLogSession(context)?.update(bean)
                result.code = 1
                result.data = "保存成功"
                UserDataManager.getInstance().notifyAppBacklogChanged("edit")
            } catch (e: Exception) {
                result.error = e
            }
            saveResult.postValue(result)
        }
    }
}
