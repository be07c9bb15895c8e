/*
 * Checks the calendar module's wiring and its repository directly, without screens: registration
 * and page routes, holidays over day ranges, merging server to-dos and birthdays into the local
 * sessions, uploads and deletes, server-fetched pages, and to-do range queries. Suspending loads
 * run under runBlocking, and LiveData results are read with first, which waits for the first
 * value.
 */
package com.galbedex.module.calendar

import android.app.Application
import app.common.api.ServiceLocator
import com.galbedex.base.UserDataManager
import com.galbedex.base.model.module.ModuleClientManager
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.module.calendar.CalendarTestSupport.first
import com.galbedex.module.calendar.mode.CalendarApiHolderImpl
import com.galbedex.module.calendar.mode.repository.CalendarRepository
import com.galbedex.module.calendar.view.backlog.BacklogEditActivity
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class CalendarModuleTest {
    /**
     * Set in setUp because start must run before each test; the module getter below is read only
     * after that.
     */
    private lateinit var app: Application
    private val module get() = CalendarModule.getInstance()

    @Before
    fun setUp() {
        app = CalendarTestSupport.start()
    }

    @After
    fun tearDown() {
        UserDataManager.getInstance().logout(null)
    }

    /**
     * timelong is the start of the given day in the default zone, as LocalDate.toDate gives it.
     */
    private fun backlog(text: String, uid: Long?, serverId: Long?, time: LocalDate, done: Int = 0) = BackLogDetailJson().also {
        it.text = text
        it.uid = uid
        it.idfromserver = serverId
        it.timelong = time.toDate().time
        it.isDone = done
    }

    @Test
    fun moduleGivesItsModelRoutesSessionsAndApis() {
        assertTrue(module.modelClient is CalendarRepository)
        assertSame(module, ModuleClientManager.of(CalendarModule::class.java))
        assertEquals(BacklogEditActivity::class.java, ModuleClientManager.getPageRouters()["smweather://backlog/edit"])
        assertSame(module.getBirthdaySession(app), module.getBirthdaySession(app))
        val holder = ServiceLocator.getInstance().getService(app, CalendarApiHolderImpl::class.java)
        assertNotNull(holder.calendarService)
        assertNotNull(holder.birthdaySyncApi)
    }

    @Test
    fun holidaysOfADayRangeHaveSolarLunarWeekFestivalsAndTerms() {
        // The range 2024-02-03 to 2024-02-10 includes both ends, and each day found maps to its
        // holiday names.
        val days = module.modelClient.getHolidayFromDb(app, LocalDate(2024, 2, 3), LocalDate(2024, 2, 10), true)
            .associate { it.time to it.holidays.map { h -> h.name } }
        assertEquals(listOf("立春"), days["2024-02-04"])
        assertEquals(listOf("除夕"), days["2024-02-09"])
        assertEquals(listOf("春节"), days["2024-02-10"])
        // A day with no holiday is left out, not listed with an empty list.
        assertNull(days["2024-02-05"])
        val may = module.modelClient.getHolidayFromDb(app, LocalDate(2024, 5, 12), LocalDate(2024, 5, 12), false)
        // 2024-05-12 is the second Sunday of May, so 母亲节 comes from a week-counted rule.
        assertEquals(listOf("母亲节"), may.single().holidays.map { it.name })
        // a festival counts only from its first year on
        assertTrue(module.modelClient.getHolidayFromDb(app, LocalDate(1980, 9, 10), LocalDate(1980, 9, 10), true).isEmpty())
    }

    @Test
    fun serverToDosAndBirthdaysAreMergedIntoTheDatabase() {
        val session = module.getBackLogSession(app)!!
        // Before the reload there are three rows: one the server still has (9101), one it no
        // longer has (9999), and one saved before login with no ids.
        session.insert(backlog("旧的", 10001L, 9101L, LocalDate.now()))
        session.insert(backlog("已删", 10001L, 9999L, LocalDate.now()))
        session.insert(backlog("未登录时记的", null, null, LocalDate.now()))
        runBlocking { reloadBackLogs(app, 10001L) }
        val texts = session.selectAll().associate { it.idfromserver to it.text }
        // After the merge, 9101 carries the server's text, 9999 is gone, 9102 is new, and the row
        // with no ids is kept.
        assertEquals(mapOf(9101L to "交水电费", 9102L to "给妈妈打电话", null to "未登录时记的"), texts)
        val fee = session.select("idfromserver", "9101").single()
        // The merged row also takes the server's time.
        assertEquals(LocalDate(2030, 1, 15), LocalDate.fromDateFields(java.util.Date(fee.timelong)))
        assertEquals("reload", first(UserDataManager.getInstance().backlogLiveData))

        module.getBirthdaySession(app)!!.insert(BirthdayDetailJson().also { it.name = "旧生日"; it.uid = 10001L; it.idfromserver = 1L; it.birthTime = "1990-01-01" })
        // The cache is cleared and a list still holding 旧生日 is read, so the later load shows
        // whether the merge replaced it.
        module.modelClient.invalidateBirthdays()
        runBlocking { module.modelClient.loadBirthdayDetails(app, 10001L) }
        runBlocking { reloadBirthdays(app, 10001L) }
        val birthdays = module.getBirthdaySession(app)!!.selectAll()
        assertEquals(setOf("王芳", "李雷"), birthdays.map { it.name }.toSet())
        // the merged rows, each with its next birthday, not the list read before the merge
        val details = runBlocking { module.modelClient.loadBirthdayDetails(app, 10001L) }!!
        assertEquals(setOf("王芳", "李雷"), details.map { it.name }.toSet())
        assertTrue(details.all { it.nextBirthdayLog > 0 })
        // Every merged row carries the logged-in uid.
        assertTrue(birthdays.all { it.uid == 10001L })
        assertEquals("app_schedule_birthday_add", first(UserDataManager.getInstance().appScheduleLiveData))
    }

    @Test
    fun rowsSavedBeforeLoginAreUploadedAndChangesGoToTheServer() {
        val births = module.getBirthdaySession(app)!!
        births.insert(BirthdayDetailJson().also { it.name = "甲"; it.birthTime = "2000-01-02" })
        births.insert(BirthdayDetailJson().also { it.name = "乙"; it.birthTime = "2001-03-04" })
        // The server answers with three ids; the two rows saved before login take the first two in
        // localId order and gain the uid.
        assertEquals(listOf(7301L, 7302L, 7303L), first(module.modelClient.loadFavoriteIds(app, 10001L, 3))!!.data)
        assertEquals(listOf(7301L, 7302L), births.selectAll().sortedBy { it.localId }.map { it.idfromserver })
        assertTrue(births.selectAll().all { it.uid == 10001L })

        // With 10001, 2 and 9101 this call sends a delete request and returns code 1.
        val deleted = first(module.modelClient.loadIdFromServer(10001L, 2, 9101L))!!
        assertEquals(1, deleted.code)
        assertTrue(StandInServer.REQUESTS.contains("/api.calendar.example/schedule/delete"))
        // A new to-do with no ids is sent and comes back with server id 8001.
        val saved = first(module.modelClient.syncLocalData(10001L, 2, backlog("新待办", null, null, LocalDate.now())))!!
        assertEquals(listOf(8001L), saved.data)
    }

    @Test
    fun todayBackgroundAndWebPagesComeFromTheServer() {
        assertNotNull(first(module.modelClient.getTodayBackground())!!.data!!.url)
        assertEquals("https://h5.calendar.example/zgjm/index.html", first(module.modelClient.getH5Urls())!!.data!!["zgjm"])
    }

    @Test
    fun unfinishedToDosAndToDosOfADateRange() {
        val session = module.getBackLogSession(app)!!
        val today = LocalDate.now()
        session.insert(backlog("明天", null, null, today.plusDays(1)))
        session.insert(backlog("已完成", null, null, today.plusDays(2), done = 1))
        session.insert(backlog("下个月", null, null, today.plusDays(40)))
        // The finished row two days out lies inside the week yet is left out, so true drops
        // finished rows; with false, all three rows within 60 days come back.
        val week = module.modelClient.getBackLogsInRange(app, 0L, true, today, today.plusDays(7))
        assertEquals(listOf("明天"), week.map { it.text })
        assertEquals(3, module.modelClient.getBackLogsInRange(app, 0L, false, today, today.plusDays(60)).size)
        val unfinished = runBlocking { module.modelClient.loadUnfinishedBackLogs(app, 0L, true, 0) }!!
        // Unfinished rows come in date order, and a last argument of 1 yields one row instead of
        // two.
        assertEquals(listOf("明天", "下个月"), unfinished.map { it.text })
        assertEquals(1, runBlocking { module.modelClient.loadUnfinishedBackLogs(app, 0L, true, 1) }!!.size)
    }
}
