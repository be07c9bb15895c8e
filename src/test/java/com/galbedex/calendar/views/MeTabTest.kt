/*
 * Exercises the me tab and the whole-year reminder page against the app's local databases. seed()
 * inserts a birthday on today's date eight years back, a to-do at 18:00 today and an old-style
 * MainRemindBean reminder. The first test hosts MainNewMeFragment2 in a bare activity and checks
 * its tool grid, today's events, the move of the old reminder into the to-dos, and that ticking a
 * to-do marks it done. The second test opens RemindWholeActivity and checks its day-ordered list.
 * Waiting goes through CalendarTestSupport.until, and tearDown logs the user out after each test.
 */
package com.galbedex.calendar.views

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.base.UserDataManager
import com.galbedex.calendar.R
import com.galbedex.calendar.views.remindchild.RemindWholeActivity
import com.galbedex.calendar.views.remindchild.RemindWholeFragment
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.MainRemindBean
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.CalendarTestSupport
import com.galbedex.module.calendar.CalendarTestSupport.until
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    /**
     * start() supplies the app used by every session below; as a property initializer it runs for
     * each test instance.
     */
    private val app = CalendarTestSupport.start()
    private val today = LocalDate.now()

    @After
    fun tearDown() {
        UserDataManager.getInstance().logout(null)
    }

    private fun seed() {
        CalendarModule.getInstance().getBirthdaySession(app)!!.insert(BirthdayDetailJson().also {
            it.name = "小明"
            // birthTime is padded to yyyy-MM-dd with this month and day, so the birthday falls
            // today: month 3, day 5 become 03 and 05.
            it.birthTime = "${today.year - 8}-${StringUtil.addZero(today.monthOfYear)}-${StringUtil.addZero(today.dayOfMonth)}"
            it.year = today.year - 8
        })
        CalendarModule.getInstance().getBackLogSession(app)!!.insert(BackLogDetailJson().also {
            it.text = "取快递"
            // timelong and timestr describe the same moment, 18:00 today, once in milliseconds and
            // once as text.
            it.timelong = today.toDateTimeAtStartOfDay().plusHours(18).millis
            it.timestr = "$today 18:00"
        })
        // An old-style reminder row that the tab must migrate into the to-do table.
        SessionFactory.getRoomSession(app, MainRemindBean::class.java).insert(MainRemindBean().also { it.title = "旧提醒" })
    }

    @Test
    fun meTabShowsToolsTodayAndToDosAndSubmitsATickedToDo() {
        seed()
        // changes made before the tab opens load once with it
        UserDataManager.getInstance().notifyAppBacklogChanged("1")
        UserDataManager.getInstance().postScheduleOrBirthdayNotify("1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainNewMeFragment2()
        // commitNow attaches the fragment synchronously, so its binding and adapters exist for the
        // checks below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertTrue(until { fragment.toolAdapter.data.size == 6 })
        assertEquals(listOf("生日管理", "日程管理", "待办提醒", "近期节日", "24节气", "使用帮助"), fragment.toolAdapter.data.map { it.title })
        val list = fragment.mBinding.userListRv
        // At least the seeded birthday and to-do must appear in the today block.
        assertTrue(until { todayEvents(list).size >= 2 })
        val today = todayEvents(list)
        assertTrue(today.any { it.birthday?.name == "小明" })
        assertTrue(today.any { it.backlog?.text == "取快递" })
        // the old reminder was moved into the to-dos
        assertTrue(SessionFactory.getRoomSession(app, MainRemindBean::class.java).selectAll().isEmpty())
        val backlogs = CalendarModule.getInstance().getBackLogSession(app)!!
        assertTrue(until { backlogs.selectAll().any { it.text == "旧提醒" } })
        // Exactly one copy must exist, so the notifications sent before opening must not migrate
        // the reminder twice.
        assertEquals(1, backlogs.selectAll().count { it.text == "旧提醒" })

        // Lays the list out again so the today rows are bound as child views before they are
        // searched.
        todayEvents(list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<android.widget.TextView>(R.id.mTitleTv))?.text == "取快递" }
        row.findViewById<View>(R.id.tip_iv)!!.performClick()
        // single() also requires exactly one row with this text; ticking must persist isDone as 1.
        assertTrue(until { backlogs.select("text", "取快递").single().isDone == 1 })
    }

    /** The events in the today block, after laying the list out. */
    private fun todayEvents(list: RecyclerView): List<com.galbedex.lib.db.entity.CalendarEvent> {
        // A height spec of 0 is UNSPECIFIED with size 0; the following 6000 px layout gives the
        // list room to bind the rows that hold the today block.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 6000)
        // Rows without a today_rv, or whose adapter is not a SchedulingItemAdapter, contribute
        // nothing.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.today_rv) }
            .flatMap { (it.adapter as? com.galbedex.calendar.views.adapter.SchedulingItemAdapter)?.data ?: emptyList() }
    }

    @Test
    fun wholeReminderPageListsTheYearDayByDay() {
        seed()
        val activity = Robolectric.buildActivity(RemindWholeActivity::class.java).setup().get()
        // single() requires exactly one RemindWholeFragment in the activity.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RemindWholeFragment>().single()
        assertTrue(until { fragment.adapter.data.isNotEmpty() })
        val days = fragment.adapter.data
        // Each entry pairs a day with its events, and the first day must be today.
        assertEquals(today, days.first().first)
        assertTrue(days.first().second.any { it.birthday?.name == "小明" })
        // the year's festivals are there too
        assertTrue(days.size > 20)
        // Each day must come strictly before the next, so days ascend with no repeats.
        assertTrue(days.zipWithNext().all { it.first.first.isBefore(it.second.first) })
    }
}
