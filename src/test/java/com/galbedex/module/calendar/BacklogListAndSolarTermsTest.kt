/*
 * Drives the to-do list and the solar-term list with Robolectric. The to-do test puts rows
 * straight into the backlog session, opens the list screen, waits for the adapter to fill, then
 * lays the RecyclerView out by hand to read and tap its rows. The solar-term test opens the
 * festival screen on its term page and follows a row tap into the detail screen it starts.
 */
package com.galbedex.module.calendar

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.UserDataManager
import com.galbedex.base.util.Solar24Terms
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.HolidayDay
import com.galbedex.module.calendar.CalendarTestSupport.until
import com.galbedex.module.calendar.view.backlog.BacklogListActivity
import com.galbedex.module.calendar.view.festival.FestivalTotalActivity
import com.galbedex.module.calendar.view.festival.HolidayDetailActivity
import com.galbedex.module.calendar.view.festival.MyJieQiListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BacklogListAndSolarTermsTest {
    /**
     * JUnit makes a new instance for each test, so start runs before every test.
     */
    private val app = CalendarTestSupport.start()

    @After
    fun tearDown() {
        UserDataManager.getInstance().logout(null)
    }

    private fun RecyclerView.layoutRows(): RecyclerView {
        // RecyclerView attaches child rows only after a layout pass, and until then getChildAt
        // returns null; the 4000-pixel height leaves room for several rows.
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return this
    }

    @Test
    fun unfinishedToDosComeFirstAndATickIsSaved() {
        val db = CalendarModule.getInstance().getBackLogSession(app)!!
        db.insert(BackLogDetailJson().also { it.text = "已办完"; it.isDone = 1; it.timelong = 1L })
        db.insert(BackLogDetailJson().also { it.text = "普通"; it.timelong = 2L; it.subjson = "[{\"text\":\"甲\",\"isDone\":1},{\"text\":\"乙\",\"isDone\":0}]" })
        // Three rows: a finished one, a plain one whose subjson has one of two sub-items done, and
        // an important one with empty subjson; timelong rises in insertion order.
        db.insert(BackLogDetailJson().also { it.text = "重要"; it.isImportant = 1; it.timelong = 3L; it.subjson = "" })
        val activity = Robolectric.buildActivity(BacklogListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Rows load asynchronously, so the adapter is polled before the layout.
        assertTrue(until { (list.adapter as RvComboAdapter).itemCount >= 3 })
        list.layoutRows()
        val titles = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.mTitleTv)!!.text.toString() }
        // The order is the reverse of insertion: important unfinished first, then plain
        // unfinished, then finished.
        assertEquals(listOf("重要", "普通", "已办完"), titles)
        assertEquals("1/2", list.getChildAt(1).findViewById<TextView>(R.id.sub_tv)!!.text.toString())

        // Tapping the tick on the first row, the important one, must set isDone to 1 in its stored
        // row, which is polled for rather than read once.
        list.getChildAt(0).findViewById<android.view.View>(R.id.tip_iv)!!.performClick()
        assertTrue(until { db.select("text", "重要").single().isDone == 1 })
    }

    @Test
    fun thisYearsSolarTermsWithDatesOpenTheirDetail() {
        // The page extra "1" opens the screen on the page that holds the MyJieQiListFragment
        // looked up next.
        val intent = Intent(app, FestivalTotalActivity::class.java).putExtra("page", "1")
        val activity = Robolectric.buildActivity(FestivalTotalActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyJieQiListFragment>().single()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val terms = fragment.adapter!!.data
        assertEquals(24, terms.size)
        assertEquals(Solar24Terms.getSolarName(year).toSet(), terms.map { it.holiday }.toSet())
        // All 24 terms of the current year, named as Solar24Terms names them, in strictly rising
        // date order.
        assertTrue(terms.zipWithNext().all { it.first.date < it.second.date })

        val list = fragment.mBinding.recyclerView.layoutRows()
        val first = list.getChildAt(0)
        first.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HolidayDetailActivity::class.java.name, started.component!!.className)
        // The tap passes the term as a JSON HolidayItem in the "data" extra.
        val item = GsonSingleton.getInstance().fromJson(started.getStringExtra("data"), HolidayDay.HolidayItem::class.java)
        assertEquals(terms[0].holiday, item.name)
        val detail = Robolectric.buildActivity(HolidayDetailActivity::class.java, started).setup().get()
        assertEquals(item.name, detail.findViewById<TextView>(R.id.name_tv)!!.text.toString())
        // Built from that same intent, the detail screen shows the name, a date that starts with
        // the year and non-empty text.
        assertTrue(detail.findViewById<TextView>(R.id.date_tv)!!.text.startsWith("${year}年"))
        assertTrue(detail.findViewById<TextView>(R.id.content_tv)!!.text.isNotEmpty())
    }
}
