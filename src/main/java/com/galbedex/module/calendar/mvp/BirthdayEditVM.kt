/*
 * Saves or deletes the birthday held in editJson and reports each outcome through saveResult or
 * delResult. Without a user system the record goes straight to the local birthday session. With
 * one, the server call for kind 3 must return code 1 first, and its uid and server id are copied
 * onto the record before the database write. Validation and server failures are set with value, so
 * save and delete must be called on the main thread. Database work runs on IO and posts its
 * result, then invalidates the cached birthdays, posts a notify and schedules or cancels the
 * reminder job under an id derived from the local id.
 */
package com.galbedex.module.calendar.mvp

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import androidx.lifecycle.MutableLiveData
import com.galbedex.base.UserDataManager
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.util.BirthdayScheduleJobService
import com.jaldalin.mvvm.BaseViewModel
import java.util.Calendar

/**
 * Saves and deletes one birthday: in the database, on the server when a user is logged in, and
 * with its reminder job (BirthdayScheduleJobService, extras data and kind 3).
 */
class BirthdayEditVM : BaseViewModel() {
    /**
     * The record that save and delete work on; both return silently while it is null, and both
     * change its uid, idfromserver or localId in place.
     */
    var editJson: BirthdayDetailJson? = null
    val saveResult = MutableLiveData<ResponseData<String>>()
    val delResult = MutableLiveData<ResponseData<String>>()

    fun save(context: Context) {
        val json = editJson ?: return
        val app = context.applicationContext
        // A blank name or an empty birth time fails at once, before any server or database work.
        if (json.name.isNullOrBlank() || json.birthTime.isNullOrEmpty()) {
            saveResult.value = failed(ReturnJsonCodeException("请填写姓名和生日"))
            return
        }
        val manager = UserDataManager.getInstance()
        if (manager.userSystem == null) {
            saveToDb(app, json)
        } else {
            // Kind 3 marks a birthday for the server sync; only code 1 lets the local write go
            // ahead.
            CalendarModule.getInstance().modelClient.syncLocalData(manager.userId, 3, json).observeForever {
                if (it.code == 1) {
                    json.uid = manager.userId
                    // The first returned id becomes the server id only when the record has none
                    // yet, so a second save keeps the id it already has.
                    if (json.idfromserver == null && !it.data.isNullOrEmpty()) json.idfromserver = it.data!![0]
                    saveToDb(app, json)
                } else {
                    saveResult.value = failed(it.error)
                }
            }
        }
    }

    fun delete(context: Context) {
        val json = editJson ?: return
        val app = context.applicationContext
        val manager = UserDataManager.getInstance()
        val id = json.idfromserver
        // A record that never reached the server, or a session with no user system, is removed
        // locally only.
        if (manager.userSystem == null || id == null) {
            deleteFromDb(app, json)
        } else {
            // The local row is removed only after the server confirms with code 1; otherwise
            // delResult gets the error and the row stays.
            CalendarModule.getInstance().modelClient.loadIdFromServer(manager.userId, 3, id).observeForever {
                if (it.code == 1) deleteFromDb(app, json) else delResult.value = failed(it.error)
            }
        }
    }

    private fun saveToDb(context: Context, json: BirthdayDetailJson) {
        launchOnIO {
            val result = ResponseData<String>()
            try {
                val session = CalendarModule.getInstance().getBirthdaySession(context)!!
                // insert returns the new local id, which is stored so the next save updates
                // instead of inserting, and so scheduleRemind has an id to key its job by.
                if (json.localId == null) json.localId = session.insert(json) else session.update(json)
                CalendarModule.getInstance().modelClient.invalidateBirthdays()
                // Runs after the insert because scheduleRemind does nothing for a record without a
                // local id.
                scheduleRemind(context, json)
                UserDataManager.getInstance().postScheduleOrBirthdayNotify("app_schedule_birthday_add")
                result.code = 1
                result.data = "保存成功"
            } catch (e: Exception) {
                result.error = e
            }
            // postValue, since this runs on the IO thread; a null session or any thrown exception
            // arrives here as a result with only the error set.
            saveResult.postValue(result)
        }
    }

    private fun deleteFromDb(context: Context, json: BirthdayDetailJson) {
        launchOnIO {
            val result = ResponseData<String>()
            try {
                CalendarModule.getInstance().getBirthdaySession(context)!!.delete(json)
                CalendarModule.getInstance().modelClient.invalidateBirthdays()
                // Cancels with the same jobId formula that scheduled the reminder, so the pending
                // reminder of this birthday goes too.
                json.localId?.let { jobScheduler(context).cancel(jobId(it)) }
                UserDataManager.getInstance().postScheduleOrBirthdayNotify("app_schedule_birthday_edit")
                result.code = 1
                result.data = "删除成功"
            } catch (e: Exception) {
                result.error = e
            }
            delResult.postValue(result)
        }
    }

    /**
     * A failure result: code 0 with the given error, which may be null.
     */
    private fun failed(e: Throwable?) = ResponseData<String>().also {
        it.code = 0
        it.error = e
    }

    companion object {
        private const val JOB_BASE = 3_000_000

        /**
         * The local id modulo one million added to the base, so for example local id 42 gives job
         * id 3_000_042, and non-negative ids fall in 3_000_000 to 3_999_999.
         */
        fun jobId(localId: Long): Int = JOB_BASE + (localId % 1_000_000).toInt()

        private fun jobScheduler(context: Context) =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        /**
         * The reminder of [json]: its next birthday at its remind time ("HH:mm", 00:00 when unset).
         */
        fun remindTimeMillis(json: BirthdayDetailJson): Long {
            // With no remind time the split gives one part, so hour and minute are both 0; "7:30"
            // gives 7 and 30, and "25:70" wraps to 1 and 10.
            val parts = (json.remindTime ?: "").split(":")
            val remind = Calendar.getInstance()
            // Starts from the next birthday's time and replaces only its hour and minute.
            remind.timeInMillis = CalendarScheduleUtil.getNextBirthTimeLong(json)
            remind.set(Calendar.HOUR_OF_DAY, if (parts.size == 2) StringUtil.integerValueOf(parts[0], 0) % 24 else 0)
            remind.set(Calendar.MINUTE, if (parts.size == 2) StringUtil.integerValueOf(parts[1], 0) % 60 else 0)
            return remind.timeInMillis
        }

        /** Schedules the birthday's reminder job for [at], by default its next reminder time. */
        fun scheduleRemind(context: Context, json: BirthdayDetailJson, at: Long = remindTimeMillis(json)) {
            val localId = json.localId ?: return
            val extras = PersistableBundle()
            extras.putString("data", GsonSingleton.getInstance().toJson(json))
            extras.putInt("kind", 3)
            // A reminder time already past gives delay 0 so the job may run at once; the deadline
            // one minute after the delay bounds when it runs, e.g. ten minutes ahead gives 600_000
            // and 660_000 ms.
            val delay = maxOf(0L, at - System.currentTimeMillis())
            val info = JobInfo.Builder(jobId(localId), ComponentName(context, BirthdayScheduleJobService::class.java))
                .setExtras(extras)
                .setMinimumLatency(delay)
                .setOverrideDeadline(delay + 60_000L)
                .build()
            // Scheduling under an id already in use replaces that job, so a saved edit moves the
            // existing reminder instead of adding one.
            jobScheduler(context).schedule(info)
        }
    }
}
