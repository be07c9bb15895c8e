/*
 * Backs the calendar "me" screen: it loads a year of schedules, holidays, birthdays and to-dos,
 * converts old reminder rows into to-dos, and saves or syncs single to-dos. Results go out through
 * the LiveData fields, wrapped in ResponseData with code 1 for success and code 0 with an error
 * set. The network schedule list is zipped with three local sources, so the screen gets one
 * combined object, and network or holiday failures turn into empty data instead of errors. The
 * three database sessions must be assigned before the loaders run, and they are released in
 * onCleared.
 */
package com.galbedex.calendar.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbedex.base.UserDataManager
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.calendar.R
import com.galbedex.lib.db.ISmDBCommon
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.HolidayDay
import com.galbedex.lib.db.entity.MainRemindBean
import com.galbedex.lib.db.entity.MainScheluesJson
import com.galbedex.lib.db.entity.SmToolJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.reloadBackLogs
import com.galbedex.module.calendar.reloadBirthdays
import com.jaldalin.mvvm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.sql.SQLException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import org.joda.time.LocalDate

class NewMeViewModel: BaseViewModel() {
    /**
     * While a session is null, the calls made on it are skipped and its reads give empty lists.
     */
    var mDBCommonSession: ISmDBCommon<MainRemindBean>? = null
    var currentBacklogSession: ISmDBCommon<BackLogDetailJson>? = null
    var currentBirthSession: ISmDBCommon<BirthdayDetailJson>? = null
    /**
     * Set from the main thread in getCalendarData. The other LiveData fields are filled with
     * postValue, so they can be fed from background threads.
     */
    val mResultLiveData = MutableLiveData<ResponseData<MainScheluesJson>>()
    val mBacklogLiveData = MutableLiveData<List<BackLogDetailJson>>()
    val mFestivalLiveData = MutableLiveData<List<HolidayDay>>()
    val mBacklogSaveResult = MutableLiveData<ResponseData<String>>()

    /**
     * Writes an edited to-do through the backlog session and reports the result on
     * mBacklogSaveResult. Only SQLException becomes a code 0 result; other exceptions reach the
     * caller.
     */
    private fun saveBacklog(bean: BackLogDetailJson) {
        try {
            currentBacklogSession?.update(bean);
            val data = ResponseData<String>()
            data.code = 1;
            data.setData("保存成功");
            mBacklogSaveResult.postValue(data);
        } catch (e: SQLException) {
            e.printStackTrace();
            val data = ResponseData<String>();
            data.code = 0;
            data.error = e;
            mBacklogSaveResult.postValue(data)
        }
    }

    /**
     * Turns any rows in the reminder table into backlog items, then returns the unfinished
     * backlogs for uid. The reminder rows are deleted after the backlog rows are inserted.
     */
    private suspend fun getBacklogFromDb(context: Context, uid: Long, unComplete: Boolean, limit: Int):List<BackLogDetailJson> {
        var localTasks: MutableList<BackLogDetailJson>? = null;
        // Keeps the original reminder rows, so that exactly the rows that were converted are
        // deleted later.
        var migratedTasks: Array<MainRemindBean>? = null
        // Move the local reminders into the backlog table
        try {
            val notitfyTasks = mDBCommonSession?.selectAll()
            if(notitfyTasks != null && notitfyTasks.isNotEmpty()) {
                migratedTasks = notitfyTasks.toTypedArray()
                localTasks = ArrayList()
                // All converted to-dos share one time string, the moment of migration in
                // "yyyy-MM-dd HH:mm" form, because the reminder rows supply no time.
                val format = DateFormat.getDateInstance() as SimpleDateFormat
                format.applyPattern("yyyy-MM-dd HH:mm")
                val time = format.format(Date())
                notitfyTasks.forEach {
                    val bean = BackLogDetailJson();
                    bean.setIsDone(if(it.isComplete) 1 else 0);
                    bean.setIsImportant(if(it.isImportant) 1 else 0)
                    bean.setText(it.title);
                    bean.setTime(time)
                    localTasks?.add(bean)
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        // An empty reminder table or a failed read leaves an empty list, so the insert and delete
        // below are skipped.
        localTasks = localTasks ?: Collections.emptyList();
        try {
            if (!localTasks.isNullOrEmpty()) {
                currentBacklogSession?.insertList(*localTasks.toTypedArray())
                // The delete runs only after the insert returns without throwing. If the insert
                // fails, the reminders stay and are converted again on the next call.
                migratedTasks?.let { mDBCommonSession?.deleteList(*it) }
            }
            // Replaces the converted list with the stored unfinished to-dos. If any step in this
            // try throws, the method returns whatever localTasks held at that moment, and a null
            // result becomes an empty list.
            localTasks = CalendarModule.getInstance().modelClient.loadUnfinishedBackLogs(
                            context,
                            uid,
                            unComplete,
                            limit)?.toMutableList();
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return localTasks ?: Collections.emptyList();
    }

    /**
     * Builds a window from today's midnight to the same moment one year later, then waits for all
     * four sources before emitting one combined MainScheluesJson.
     */
    fun getCalendarData(context: Context) {
        val instance = Calendar.getInstance();
        instance.timeInMillis = System.currentTimeMillis()
        instance.set(Calendar.HOUR_OF_DAY, 0)
        instance.set(Calendar.MILLISECOND,0)
        instance.set(Calendar.SECOND,0)
        instance.set(Calendar.MINUTE,0)
        val start = instance.time;
        // Moves the same Calendar forward, so endRange below is read from the advanced instance,
        // one year after start.
        instance.set(Calendar.YEAR, instance.get(Calendar.YEAR) + 1)
        val end = instance.time;
        val uid = UserDataManager.getInstance().getUserDateNeedUid(context)
        val observable1 = HttpManager.getGetModeImpl().getCalendarScheduling(
            context,
            start,
            end,
            uid,
            1,
            UserDataManager.getInstance().getUserSystem() != null
        ).map { MainScheluesJson().apply { list = it } }.onErrorReturn {
            MainScheluesJson()
        }
        val startRange = LocalDate.now()
        val endRange = LocalDate.fromCalendarFields(instance);
        // Observable.create runs its body on the subscribing thread, which
        // subscribeOn(Schedulers.io()) below sets. The observeOn call only moves where the lists
        // are delivered.
        val ob3 = Observable.create<List<BirthdayDetailJson>> { emitter ->
            emitter.onNext(currentBirthSession?.selectAll() ?: Collections.emptyList())
            emitter.onComplete()
        }
        val ob4 = Observable.create<List<BackLogDetailJson>> { emitter ->
            emitter.onNext(currentBacklogSession?.selectAll() ?: Collections.emptyList())
            emitter.onComplete()
        }
        Observable.zip(
            observable1,
            getHolidayDB(context, startRange, endRange,true),
            ob3.observeOn(Schedulers.io()),
            ob4.observeOn(Schedulers.io()),
            Function4<MainScheluesJson, List<HolidayDay>, List<BirthdayDetailJson>, List<BackLogDetailJson>, MainScheluesJson> { schedules, holidays, birthdays, backlogs ->
                schedules.holidays = holidays
                schedules.birthdays = birthdays
                schedules.backlogs = backlogs
                schedules
            }
        )//合并请求
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultUICallback<MainScheluesJson>() {
                override fun onNext(t: MainScheluesJson) {
                    super.onNext(t)
                    var data = ResponseData<MainScheluesJson>().also {
                        it.data = t;
                        it.code = 1
                    }
                    mResultLiveData.value = data;
                }

                // Reached mainly when a database read in ob3 or ob4 throws, because the network
                // and holiday sources replace their errors with empty data.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    var data = ResponseData<MainScheluesJson>().also {
                        it.error = t;
                        it.code = 0
                    }

                    mResultLiveData.value = data;
                }
            }.unShowDefaultMessage())
    }

    /**
     * Uses the same today-to-next-year window as getCalendarData but loads only holidays. A null
     * context returns without posting anything.
     */
    fun loadFestivals(context: Context?) {
        if(null == context) return
        val instance = Calendar.getInstance();
        instance.timeInMillis = System.currentTimeMillis()
        instance.set(Calendar.HOUR_OF_DAY, 0)
        instance.set(Calendar.MILLISECOND,0)
        instance.set(Calendar.SECOND,0)
        instance.set(Calendar.MINUTE,0)
        instance.set(Calendar.YEAR, instance.get(Calendar.YEAR) + 1)

        val startRange = LocalDate.now()
        val endRange = LocalDate.fromCalendarFields(instance);

        getHolidayDB(context, startRange, endRange,true).
        observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultUICallback<List<HolidayDay>>(){
            override fun onNext(t: List<HolidayDay>) {
                super.onNext(t)
                mFestivalLiveData.value = t;
            }
        })
    }

    /**
     * Wraps the blocking holiday query so it runs on the IO scheduler. Any error becomes an empty
     * list, so subscribers never get onError from this source.
     */
    fun getHolidayDB(context: Context, start: LocalDate, end: LocalDate, filter: Boolean):
            Observable<List<HolidayDay>> {
        return Observable.create<List<HolidayDay>> { emitter ->
            emitter.onNext(CalendarModule.getInstance().modelClient.getHolidayFromDb(context, start, end, filter))
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { Collections.emptyList() };
    }


    /**
     * Returns five fixed entries in display order, each with a title, a drawable and a route. The
     * last two use the same festival route and differ only in the page parameter, 0 or 1.
     */
    fun getToolList(): List<SmToolJson> {
        var mToolList: MutableList<SmToolJson>? = null
        val smToolJson: SmToolJson? = SmToolJson()
        mToolList = ArrayList()
        val mToolJson = SmToolJson().also {
            it.title = "生日管理"
            it.icon = R.drawable.icon_me_srgj;
            it.url = "smweather://birthday/list"
        }
        mToolList.add(mToolJson)
        val rcJson = SmToolJson().also {
            it.title = "日程管理"
            it.icon = R.drawable.icon_me_rc;
            it.url = "smweather://schedule/list"
        }
        mToolList.add(rcJson)
        val dbJson = SmToolJson().also {
            it.title = "待办提醒"
            it.icon = R.drawable.icon_me_db;
            it.url = "smweather://backlog/list"
        }
        mToolList.add(dbJson)

        val jrJson = SmToolJson().also {
            it.title = "近期节日"
            it.icon = R.drawable.icon_me_jr;
            it.url = "smweather://festival/total?page=0"
        }
        mToolList.add(jrJson)
        val jqJson = SmToolJson().also {
            it.title = "24节气"
            it.icon = R.drawable.icon_me_jq;
            it.url = "smweather://festival/total?page=1"
        }
        mToolList.add(jqJson)

        return mToolList
    }
    /**
     * Runs on IO, migrates any reminder rows first, and posts at most 3 unfinished to-dos for the
     * current user.
     */
    fun getUnCompleteData(context: Context) {
        launchOnIO {
            val uid = UserDataManager.getInstance().getUserDateNeedUid(context);
            val backlogList = getBacklogFromDb(context,uid,true, 3);
            mBacklogLiveData.postValue(backlogList);

        }
    }

    /**
     * After a login the schedules, to-dos and birthdays saved before it go to the server under the
     * user (kinds 1, 2 and 3 in turn), then the user's to-dos and birthdays come from the server.
     */
    fun mergeLogin(context: Context, kind: Int = 1) {
        val uid = UserDataManager.getInstance().userId
        // A uid of 0 is treated as not logged in, so no merge happens.
        if (uid == 0L) return
        // The chain for kind 1 ends by calling kind 2, then kind 3. At kind 4 the to-dos and
        // birthdays are reloaded from the server, and the recursion stops.
        if (kind > 3) {
            launchOnIO {
                reloadBackLogs(context, uid)
                reloadBirthdays(context, uid)
            }
            return
        }
        // The next kind starts as soon as this LiveData emits, whatever the emitted result holds.
        CalendarModule.getInstance().modelClient.asyncUserDateList(kind, context, uid).observeForever {
            mergeLogin(context, kind + 1)
        }
    }

    /**
     * Releases the helpers of all three sessions, so those sessions must not be used after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mDBCommonSession?.releaseHelper()
        currentBacklogSession?.releaseHelper()
        currentBirthSession?.releaseHelper()
    }

    fun submitBacklog(bean: BackLogDetailJson) {
        // A to-do that fails the user check is rejected before any save or sync, with the error
        // that CalendarScheduleUtil supplies.
        if (!CalendarScheduleUtil.checkBacklogUser(bean)) {
            val data = ResponseData<String>()
            data.code = 0;
            data.error = CalendarScheduleUtil.getNotCorrectUser();
            mBacklogSaveResult.postValue(data);
            return;
        }
        val instance = UserDataManager.getInstance();
        // With no logged-in user, the to-do is only saved locally.
        if (instance.getUserSystem() == null) { //未登录
            saveBacklog(bean);
        } else {
            // Kind 2 is the to-do kind, the same number that mergeLogin uses for to-dos.
            CalendarModule.getInstance().modelClient.syncLocalData(
                    UserDataManager.getInstance().getUserId(),
                    2,
                    bean
                ).observeForever {
                    // On success, the first returned value becomes the to-do's server id and the
                    // current user becomes its owner before the local save. Otherwise, the sync
                    // error is posted and the local row stays as it was.
                    if (it.code == 1 && it.data.isNotEmpty()) {
                        bean.setUid(UserDataManager.getInstance().getUserId())
                        bean.setIdfromserver(it.data.get(0));
                        saveBacklog(bean);
                    } else {
                        val data = ResponseData<String>()
                        data.code = 0;
                        data.error = it.error
                        mBacklogSaveResult.postValue(data);
                    }
            };
        }
    }
}
