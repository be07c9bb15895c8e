/*
 * Opens the almanac screens by routed URL with Robolectric and checks their data, taps and
 * results. Rows are found by their almanac_title text after the whole window is laid out, because
 * only attached RecyclerView children can be searched. Asynchronous loads are waited on with the
 * shared polling helpers.
 */
package com.galbedex.module.calendar.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.apis.calendar.OldCalendarUtil
import com.galbedex.base.router.ActivityRouter
import com.galbedex.module.calendar.CalendarTestSupport
import com.galbedex.module.calendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.util.Calendar

/** The hourly yi/ji page, the yi/ji type menu with its day search, and the explanation page. */
@RunWith(RobolectricTestRunner::class)
class AlmanacScreensTest {

    @Before
    fun setUp() {
        CalendarTestSupport.start()
    }

    /**
     * Resolves the URL to an Intent through ActivityRouter and adds string extras; start is called
     * again here only to get the application.
     */
    private fun route(url: String, vararg extras: Pair<String, String>): Intent =
        ActivityRouter.getIntent(CalendarTestSupport.start(), url).also { i -> extras.forEach { i.putExtra(it.first, it.second) } }

    private fun laidOut(activity: Activity, rv: RecyclerView): RecyclerView {
        val decor = activity.window.decorView
        // Lays out the whole window at 1080 by 1920 so the given RecyclerView attaches rows, then
        // returns it for chaining.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Searches attached rows only, so it finds nothing until a layout has run after the data
     * arrived.
     */
    private fun row(rv: RecyclerView, text: String): View? = (0 until rv.childCount).map { rv.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.almanac_title)?.text?.toString() == text }

    @Test
    fun hourlyYiJiOfTheDayWithTheCurrentHourSelected() {
        // The day 2024-02-10 and the term 祭祀 go in as the "data" and "data2" extras.
        val page = Robolectric.buildActivity(CalendarSCYiJiActivity::class.java,
            route("smweather://sm.galbedex.com/calendar/shichen", "data" to "2024-02-10", "data2" to "祭祀")).setup().get()
        val hours = CalendarTestSupport.await { page.scItems.value?.data }!!
        // One entry for each two-hour period of the day, twelve in all.
        assertEquals(12, hours.size)
        assertEquals("甲子", hours[0].lunarTime)
        // a 辰 day clashes with the 戌 hour: fit for nothing
        assertEquals("诸事不宜", hours[10].ji)
        assertTrue(hours.count { !it.yi.isNullOrEmpty() } >= 6)
        // The selected index follows the current clock hour through getHourIndex, so this holds at
        // any time of day.
        assertEquals(OldCalendarUtil.getHourIndex(Calendar.getInstance()[Calendar.HOUR_OF_DAY]), page.currentIndex)
        assertEquals(12, page.mMainAdapter!!.itemCount)
    }

    @Test
    fun yiJiTypesThenTheDaysOfARangeThatSuitTheChosenTerm() {
        val menu = Robolectric.buildActivity(YijiTypeTypeSelectActivity::class.java,
            route("smweather://sm.galbedex.com/calendar/yiji/menu")).setup().get()
        val types = laidOut(menu, menu.findViewById(R.id.yiji_rv))
        assertTrue(CalendarTestSupport.until { types.adapter!!.itemCount == 8 })
        // Switching to the ji tab rebinds the rows, so the window is laid out again before the
        // search.
        menu.findViewById<View>(R.id.yiji_ji_tab).performClick()
        laidOut(menu, types)
        row(types, "动土")!!.performClick()
        val search = shadowOf(menu).nextStartedActivityForResult.intent
        assertEquals(YijiTypeSelectDayListActivity::class.java.name, search.component!!.className)
        assertEquals("动土", search.getStringExtra("name"))
        // Started for a result, with the term and yi "0" for a pick from the ji tab.
        assertEquals("0", search.getStringExtra("yi"))

        val list = Robolectric.buildActivity(YijiTypeSelectDayListActivity::class.java,
            route("smweather://sm.galbedex.com/calendar/yiji", "name" to "开市", "start" to "2024-02-01", "end" to "2024-02-29")).setup().get()
        val days = laidOut(list, list.findViewById(R.id.yiji_rv))
        assertTrue(CalendarTestSupport.until { days.adapter!!.itemCount > 0 })
        // A second layout, because the first one ran before the days arrived.
        laidOut(list, days)
        assertNotNull(row(days, "2024-02-10"))
        // The same days as the direct 开市 query over February 2024: 02-10 is listed and 02-14 is
        // not.
        assertTrue(row(days, "2024-02-14") == null)
        row(days, "2024-02-10")!!.performClick()
        val almanac = shadowOf(list).nextStartedActivity
        assertEquals(YellowCalendarTwoActivity::class.java.name, almanac.component!!.className)
        // Tapping a day opens the almanac for that date.
        assertEquals("2024-02-10", almanac.getStringExtra("date"))
    }

    @Test
    fun pickedTypeIsSubmittedAndItsPickedDayGoesBack() {
        // Cleared so the check below sees only this test's requests.
        StandInServer.REQUESTS.clear()
        // Built with no intent, as when nothing is routed to the menu.
        val menu = Robolectric.buildActivity(YijiTypeTypeSelectActivity::class.java).setup().get()
        val types = laidOut(menu, menu.findViewById(R.id.yiji_rv))
        assertTrue(CalendarTestSupport.until { types.adapter!!.itemCount == 8 })
        laidOut(menu, types)
        row(types, "嫁娶")!!.performClick()
        assertTrue(CalendarTestSupport.until { StandInServer.REQUESTS.any { it.endsWith("calendar/yiji/type/submit") } })
        val search = shadowOf(menu).nextStartedActivityForResult
        // Feeding a date back as the search's result makes the menu finish with that same date in
        // its own result.
        shadowOf(menu).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("date", "2024-02-14"))
        assertTrue(menu.isFinishing)
        assertEquals("2024-02-14", shadowOf(menu).resultIntent.getStringExtra("date"))
    }

    @Test
    fun explanationCardsWithTheirTableOfContents() {
        // The date comes as 20240210 without dashes, and visible attaches the window before the
        // cards load.
        val page = Robolectric.buildActivity(CalendarModernExplainActivity::class.java,
            Intent().putExtra("date", "20240210")).setup().visible().get()
        assertTrue(CalendarTestSupport.until { page.cards.isNotEmpty() })
        val titles = page.cards.map { it.title }
        // The titles are passed as the failure message.
        assertTrue(titles.toString(), page.cards.size >= 10 && titles.contains("宜忌"))
        // 六耀 counts by the lunar date: 正月初一 is 先胜
        assertEquals("先胜", page.cards.first { it.title == "六耀" }.list!![0].childlist!![0].title)
        val menu = laidOut(page, page.mBinding.recyclerViewTop)
        assertEquals(page.cards.size, menu.adapter!!.itemCount)
        // Tapping the fourth contents entry selects it and scrolls the cards to where its section
        // starts.
        menu.getChildAt(3).performClick()
        laidOut(page, menu)
        assertEquals(3, page.muLuAdapter!!.selectedItem)
        val cards = page.mBinding.rv
        assertEquals(page.mTitleAdapterList[3].startPosition, (cards.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // Scrolled back to the top and laid out again, so the cards report their new position.
        cards.scrollToPosition(0)
        laidOut(page, cards)
        // scrolling the cards moves the selected entry back
        assertEquals(0, page.muLuAdapter!!.selectedItem)
    }
}
