/*
 * Registers the calendar module with the app's module system through AutoService, supplies its
 * model class and maps deep-link URIs to its activities. It also hands out one database session
 * per entity class, cached for a single application context. A call with a different application
 * context releases and drops every cached session before new ones are made. Session access is
 * synchronized, so the map and its context change together.
 */
package com.galbedex.module.calendar

import android.content.Context
import app.common.api.ServiceLocator
import com.google.auto.service.AutoService
import com.galbedex.base.model.module.BaseClient
import com.galbedex.base.model.module.ModuleClientManager
import com.galbedex.lib.db.ISmDBCommon
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.SkyDataJson
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.module.calendar.mode.CalendarApiHolderImpl
import com.galbedex.module.calendar.mode.CalendarModeIMPL
import com.galbedex.module.calendar.mode.repository.CalendarRepository
import com.galbedex.module.calendar.view.activity.BeautyImageListActivity
import com.galbedex.module.calendar.view.activity.CalendarSCYiJiActivity
import com.galbedex.module.calendar.view.activity.YijiTypeSelectDayListActivity
import com.galbedex.module.calendar.view.activity.YijiTypeTypeSelectActivity
import com.galbedex.module.calendar.view.backlog.BacklogEditActivity
import com.galbedex.module.calendar.view.backlog.BacklogListActivity
import com.galbedex.module.calendar.view.birthday.BirthdayEditActivity
import com.galbedex.module.calendar.view.birthday.BirthdayTotalActivity
import com.galbedex.module.calendar.view.festival.FestivalTotalActivity
import com.galbedex.module.calendar.view.festival.HolidayDetailActivity
import com.galbedex.module.calendar.view.schedule.MyScheduleActivity
import com.galbedex.module.calendar.view.schedule.ScheduleEditActivity

/**
 * The calendar module: its model (CalendarModeIMPL), its screens' routes and the database sessions
 * of its tables (to-dos, birthdays, sky data), one of each for the application.
 */
@AutoService(value = [BaseClient::class])
class CalendarModule : BaseClient<CalendarRepository>() {

    /**
     * Both accessors return the instance that ModuleClientManager holds for this class;
     * getInstance is a second name for Java callers.
     */
    companion object {
        @JvmStatic
        fun instance(): CalendarModule = ModuleClientManager.of(CalendarModule::class.java)

        @JvmStatic
        fun getInstance(): CalendarModule = instance()
    }

    /**
     * Cache of sessions by entity class; only session reads or writes it, under the instance lock.
     */
    private val sessions = HashMap<Class<*>, ISmDBCommon<*>>()
    /**
     * The application context the cached sessions were made for; null until the first session
     * call.
     */
    private var sessionContext: Context? = null

    override fun init(context: Context?) {
        super.init(context)
        ServiceLocator.instance().register(CalendarApiHolderImpl::class.java, CalendarApiHolderFactory)
    }

    /**
     * The concrete model class, which getModelClient casts back to CalendarModeIMPL; returning
     * another class would make that cast fail.
     */
    override fun getModelIMPLClass(): Class<out CalendarRepository> = CalendarModeIMPL::class.java

    /** The model, with the members beyond CalendarRepository (holidays, uploads). */
    override fun getModelClient(): CalendarModeIMPL = super.getModelClient() as CalendarModeIMPL

    /**
     * Holiday detail is mapped under two hosts, so links with either host open the same activity.
     */
    override fun injectPageRouter(mapping: MutableMap<String, Class<*>>) {
        mapping["smweather://backlog/edit"] = BacklogEditActivity::class.java
        mapping["smweather://backlog/list"] = BacklogListActivity::class.java
        mapping["smweather://birthday/edit"] = BirthdayEditActivity::class.java
        mapping["smweather://birthday/list"] = BirthdayTotalActivity::class.java
        mapping["smweather://schedule/list"] = MyScheduleActivity::class.java
        mapping["smweather://schedule/edit"] = ScheduleEditActivity::class.java
        mapping["smweather://festival/total"] = FestivalTotalActivity::class.java
        mapping["smweather://calendar.example/holiday/detail"] = HolidayDetailActivity::class.java
        mapping["smweather://sm.galbedex.com/holiday/detail"] = HolidayDetailActivity::class.java
        mapping["smweather://sm.galbedex.com/beauty/list"] = BeautyImageListActivity::class.java
        mapping["smweather://sm.galbedex.com/calendar/yiji/menu"] = YijiTypeTypeSelectActivity::class.java
        mapping["smweather://sm.galbedex.com/calendar/yiji"] = YijiTypeSelectDayListActivity::class.java
        mapping["smweather://sm.galbedex.com/calendar/shichen"] = CalendarSCYiJiActivity::class.java
    }

    fun getBackLogSession(context: Context): ISmDBCommon<BackLogDetailJson>? = session(context, BackLogDetailJson::class.java)

    fun getBirthdaySession(context: Context): ISmDBCommon<BirthdayDetailJson>? = session(context, BirthdayDetailJson::class.java)

    fun getSkySession(context: Context): ISmDBCommon<SkyDataJson>? = session(context, SkyDataJson::class.java)

    /**
     * The module's session of [clazz]; sessions are made again for another application (a session
     * that was released takes the database again on its next use).
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun <T> session(context: Context, clazz: Class<T>): ISmDBCommon<T> {
        // applicationContext can be null for a context that is not yet attached; the given context
        // then serves as the key.
        val app = context.applicationContext ?: context
        // This is an identity check, not equals, so any other context object counts as a new
        // application and empties the cache.
        if (sessionContext !== app) {
            // Each cached session is released before the map forgets it.
            sessions.values.forEach { it.releaseHelper() }
            sessions.clear()
            sessionContext = app
        }
        // getOrPut creates a session only on the first request for a class. The cast is unchecked
        // because the map's value type is a wildcard.
        return sessions.getOrPut(clazz) { SessionFactory.getRoomSession(app, clazz) } as ISmDBCommon<T>
    }
}
