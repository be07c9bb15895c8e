/*
 * Creates an all-day schedule on the edit screen while logged in and checks the stored row and its
 * server id. It then opens the schedule list and reads the row shown there.
 */
package com.galbedex.module.calendar

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.base.UserDataManager
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.module.calendar.CalendarTestSupport.until
import com.galbedex.module.calendar.view.schedule.MyScheduleActivity
import com.galbedex.module.calendar.view.schedule.ScheduleEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    private val app = CalendarTestSupport.start()

    @After
    fun tearDown() {
        UserDataManager.getInstance().logout(null)
    }

    @Test
    fun allDayScheduleIsSavedOnTheServerAndListed() {
        // Logging in first gives the saved row a uid and sends it to the server, which answers
        // with id 8001.
        CalendarTestSupport.login(10001L)
        val edit = Robolectric.buildActivity(ScheduleEditActivity::class.java).setup().get()
        edit.findViewById<TextView>(R.id.title_et)!!.text = "春游"
        edit.findViewById<TextView>(R.id.allday_cb)!!.performClick()
        edit.submit()
        assertTrue(until { edit.isFinishing })
        val saved = SessionFactory.getRoomSession(app, ScheduleDetailJson::class.java).selectAll().single()
        assertEquals(1, saved.allday)
        assertEquals(8001L, saved.idfromserver)
        assertEquals(10001L, saved.uid)
        // An all-day start is stored with a date and hour and minute 00-00.
        assertTrue(saved.starttime.matches(Regex("0-\\d{4}-\\d{2}-\\d{2}-00-00")))

        val list = Robolectric.buildActivity(MyScheduleActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list loads asynchronously, and rows exist only after the layout that follows.
        assertTrue(until { rv.adapter!!.itemCount == 1 })
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        assertEquals("春游", rv.getChildAt(0).findViewById<TextView>(R.id.title_tv)!!.text.toString())
        // The time label of an all-day row ends in 全天.
        assertTrue(rv.getChildAt(0).findViewById<TextView>(R.id.time_tv)!!.text.endsWith("全天"))
    }
}
