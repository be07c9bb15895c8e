/*
 * Robolectric tests of the home calendar fragment, the seconded day tab, and the dialogs shown on
 * start. Each home test builds a fresh fragment with home(), which attaches it to a plain
 * activity, lays its root out at 1080 by 1920 and moves it to 2024-02-10. home() then waits until
 * Glide has tagged the menu icon, so data loaded for one test is in place before its assertions
 * run. Tests drive the fragment in three ways: by clicks, by calling its listener objects
 * directly, and by touch events. Started intents are read from the application's shadow. laidOut
 * and ShadowLooperIdle are the shared helpers for layout and for running posted main-looper work.
 */
package com.galbedex.calendar.views.activity_

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.views.widget.SmTransitionPagerViewGroup
import com.galbedex.module.calendar.CalendarTestSupport
import com.galbedex.module.calendar.CalendarTestSupport.until
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Runs once per test instance, before any fragment is built; the application it returns is the
     * one whose shadow records started activities.
     */
    private val app = CalendarTestSupport.start()
    /**
     * 2024-02-10 is a Saturday and the first day of the lunar year, which the date, weekday,
     * holiday and festival assertions rely on.
     */
    private val springFestival = LocalDate(2024, 2, 10)

    private fun home(): MainHomeFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.mBinding.root
        // EXACTLY specs give the root a real size; without them, child lists would lay out no rows
        // for the tests to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        fragment.setDate(springFestival)
        // the main view data is in before a test goes on, so that none of it lands in a later test
        assertTrue(until { fragment.mBinding.menuIcon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null })
        return fragment
    }

    @Test
    fun homeShowsTheChosenDayItsYiJiHolidaysAndWeather() {
        val f = home()
        val top = f.mBinding.homeTopInclude
        assertEquals("2024年2月10日", top.dateItemGongli.text.toString())
        assertEquals("星期六", top.dateItemWeekDay.text.toString())
        assertEquals("农历正月初一", top.jieqiTv.text.toString())
        assertTrue(top.dateItemBazi.text.startsWith("甲辰年 丙寅月"))
        assertTrue(until { top.dateItemYi.text.isNotEmpty() && top.dateItemJi.text.isNotEmpty() })
        // Scans every child of the holiday flex row for one whose text is 春节.
        assertTrue((0 until top.holidayFlex.childCount).any { (top.holidayFlex.getChildAt(it) as TextView).text == "春节" })
        assertTrue(until { top.tempCity.text.toString() == "杭州" })
        assertEquals("多云 3~11°", top.tempBetween.text.toString())
        // The yearly card names 2026 while the page shows 2024, so the card's year does not follow
        // setDate.
        assertEquals("2026年宜忌", f.mBinding.topLayout2.includeZjrLive.tvZgjm.text.toString())
        // the month grid shows the lunar text under each day
        assertEquals("10\n正月", f.monthCalendar.getCellText(springFestival))
    }

    @Test
    fun todaysYiJiOnTheCardAreThoseOfTheAlmanacPageItOpens() {
        // The page is moved to today so the card and the almanac page it opens describe the same
        // day.
        val f = home().also { it.setDate(LocalDate.now()) }
        val top = f.mBinding.homeTopInclude
        assertTrue(until { top.dateItemYi.text.isNotEmpty() })
        top.dateItemYiLayout.performClick()
        // The intent started by the click is passed to a fresh YellowCalendarActivity, so the page
        // is built from exactly that intent.
        val almanac = Robolectric.buildActivity(YellowCalendarActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rv = almanac.findViewById<RecyclerView>(com.galbedex.module.calendar.R.id.mYellowActivityRv)
        // Returns the first visible row whose almanac title equals the given text, or null if
        // there is none.
        fun row(title: String) = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull {
            it.findViewById<TextView>(com.galbedex.module.calendar.R.id.almanac_title)?.text?.toString() == title }
        // The almanac row titled 宜 plus the card's yi text must appear, and its content must be 忌
        // plus the card's ji text, so both card texts match the page.
        assertTrue(until { laidOut(rv); row("宜 ${top.dateItemYi.text}") != null })
        assertEquals("忌 ${top.dateItemJi.text}", row("宜 ${top.dateItemYi.text}")!!.findViewById<TextView>(com.galbedex.module.calendar.R.id.almanac_content).text.toString())
    }

    @Test
    fun yiJiTabSelectsATypeAndRingsItsDaysAndTheMenuIconLoads() {
        val f = home().also { it.setDate(LocalDate.now()) }
        // The tab titles arrive with the data; the test waits until the navigator adapter reports
        // two.
        assertTrue(until { (f.mBinding.tabIndicator.navigator as? CommonNavigator)?.adapter?.count == 2 })
        val titles = f.mBinding.tabIndicator.navigator as CommonNavigator
        val first = titles.getChildAt(0) as SmTransitionPagerViewGroup
        assertEquals("嫁娶", first.text.toString())
        first.performClick()
        // Clicking the first title selects the type with id 1.
        assertEquals(1, f.selectedYiTabItem!!.typeid)
        // the good days of the shown month
        assertTrue(until { f.monthCalendar.markedDates.isNotEmpty() })
        // withDayOfMonth(1) maps each date to the first of its month, so every marked day must
        // fall in the current month; for example, 2024-03-17 and 2024-03-01 both give 2024-03-01.
        assertTrue(f.monthCalendar.markedDates.all { it.withDayOfMonth(1) == LocalDate.now().withDayOfMonth(1) })
        // menu icon: the observer posts the runnable, which hands the URL to Glide
        assertTrue(until { f.mBinding.menuIcon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null })
        // the cancel icon clears the type and keeps the tabs to choose again
        f.mBinding.jiriCancel.performClick()
        assertNull(f.selectedYiTabItem)
        assertEquals(View.VISIBLE, f.mBinding.jiriLayout.visibility)
    }

    @Test
    fun datePickerOpensOnThePageDayAndMovesThePage() {
        val f = home()
        f.mBinding.homeTopInclude.dateLayout.performClick()
        assertTrue(f.mTimePicker!!.isShowing)
        // The listener chain is built around the fragment and called with 2024-02-14, as if picked
        // in the dialog. The field, the month grid, the week strip and the header must all move to
        // that day.
        MainHomeFragmentDateSelectedListener(MainHomeFragmentInitEventsClickListener(f))
            .onDate(CalendarTransform.Solar(2024, 2, 14), null, "")
        assertEquals(LocalDate(2024, 2, 14), f.mLocalDate)
        assertEquals(LocalDate(2024, 2, 14), f.monthCalendar.selectedDate)
        assertEquals(LocalDate(2024, 2, 14), f.mBinding.mWeekCalendar.selectedDate)
        assertEquals("2024年2月14日", f.mBinding.homeTopInclude.dateItemGongli.text.toString())
    }

    @Test
    fun swipeOnTheMonthGridTurnsTheMonth() {
        val f = home()
        val grid = f.monthCalendar
        // A leftward drag from x 900 to x 100 at y 100 turns the grid one month forward while
        // keeping the day of month: 2024-02-10 becomes 2024-03-10.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_UP to 100f)) {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
        }
        assertEquals(LocalDate(2024, 3, 10), grid.selectedDate)
        assertEquals(LocalDate(2024, 3, 10), f.mBinding.mWeekCalendar.selectedDate)
        assertEquals("2024年3月10日", f.mBinding.homeTopInclude.dateItemGongli.text.toString())
    }

    @Test
    fun menuIconAndDreamBannerOpenTheirAddresses() {
        val f = home()
        // Both click listeners are set only once data has loaded, so the test waits for them
        // before clicking.
        assertTrue(until { f.mBinding.menuIcon.hasOnClickListeners() && f.mBinding.topLayout2.ivZgjm.hasOnClickListeners() })
        f.mBinding.menuIcon.performClick()
        assertEquals(com.galbedex.module.fortune.views.animalfortune.NewYearFortuneActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        f.mBinding.topLayout2.ivZgjm.performClick()
        assertEquals("https://h5.calendar.example/zgjm/index.html", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun yearYiJiMoreListsTheDaysOfThatYear() {
        val f = home()
        val zjr = f.mBinding.topLayout2.includeZjrLive
        assertTrue(until { zjr.tvZgjm.text.isNotEmpty() })
        zjr.more.performClick()
        val list = Robolectric.buildActivity(com.galbedex.module.calendar.view.activity.YijiTypeSelectDayListActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        val range = list.findViewById<TextView>(com.galbedex.module.calendar.R.id.yiji_range_tv)
        // The range covers all of 2026, and 365 is that whole year because 2026 is not a leap
        // year.
        assertTrue(until { range.text.toString() == "2026-01-01 至 2026-12-31，宜共365天" })
    }

    @Test
    fun festivalRowsCountFromTheShownDay() {
        val f = home()
        // laidOut sizes the whole root, so the festival list creates its rows.
        val rv = laidOut(f.mBinding.topLayout2.festivalRv)
        // Takes the first visible row with that title and fails if none matches, then returns its
        // days text.
        fun days(name: String) = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(com.galbedex.calendar.R.id.title_tv).text == name }
            .findViewById<TextView>(com.galbedex.calendar.R.id.days_tv).text.toString()
        assertEquals("今天", days("春节"))
        // Counted from 2024-02-10, 9 days later is 2024-02-19.
        assertEquals("9天后", days("雨水"))
    }

    @Test
    fun festivalAndSolarTermTapsOpenTheirDetail() {
        val f = home()
        val data = f.festivalAdapter.data
        assertEquals("春节", data[0].festivalName)
        // Index of the first solar-term row, which the next assertion expects to be 雨水.
        val term = data.indexOfFirst { it.isJieqi == 1 }
        assertEquals("雨水", data[term].festivalName)
        val rv: RecyclerView = f.mBinding.topLayout2.festivalRv
        // The click listener object is called with the adapter and a position directly, so no row
        // needs to be laid out or tapped.
        MainHomeFragmentFestivalClickListener.onItemClick(f.festivalAdapter, rv, 0)
        val festival = shadowOf(app).nextStartedActivity
        assertTrue(festival.getStringExtra("data")!!.contains("春节"))
        MainHomeFragmentFestivalClickListener.onItemClick(f.festivalAdapter, rv, term)
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("data")!!.contains("雨水"))
    }

    @Test
    fun appBarSlidesTheWeekStripInAsTheMonthCollapses() {
        val f = home()
        // Posted layout work sets the strip's starting translation, so it must run before the
        // strip is read.
        ShadowLooperIdle()
        val strip = f.mToolbarContentLayout
        assertTrue(strip.measuredHeight > 0)
        // At rest the strip is shifted up by its own height, which places it just out of view.
        assertEquals(-strip.measuredHeight.toFloat(), strip.translationY)
        val listener = MainHomeFragmentAppBarOffsetListener(f)
        // An offset of minus the month grid's height means the grid is fully collapsed, and the
        // strip slides to 0. An offset of 0 hides the strip again.
        listener.onOffsetChanged(f.appbarLayout, -f.monthCalendar.measuredHeight)
        assertEquals(0f, strip.translationY)
        listener.onOffsetChanged(f.appbarLayout, 0)
        assertEquals(-strip.measuredHeight.toFloat(), strip.translationY)
        assertFalse(f.isLoadAd1)
        // the list-style home calendar layout binds through the app's mapper too
        val rv = androidx.databinding.DataBindingUtil.inflate<com.galbedex.calendar.databinding.HomeRvCalendarFragmentBinding>(
            android.view.LayoutInflater.from(f.mContext), com.galbedex.calendar.R.layout.fragment_home_rv_calendar, null, false)
        assertNotNull(rv.mainMonthCalendar.selectedDate)
    }

    @Test
    fun secondedTabShowsDayPagesAndGoesToAChosenDay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = com.galbedex.calendar.views.MainSecondedTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab opens on today, and the back view stays hidden while today is shown.
        assertEquals(LocalDate.now(), tab.currentDate())
        assertEquals(View.GONE, tab.mBinding.calendarBackView.visibility)
        tab.setDate("2024-02-10", true)
        assertEquals(springFestival, tab.currentDate())
        // the day's title above the page is drawn in the pager titles' selected colour
        val titles = ArrayList<View>()
        // findViewsWithText collects every view showing that text; single() fails unless exactly
        // one is found.
        tab.mBinding.magicIndicator.findViewsWithText(titles, "2024年2月10日 黄历", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(activity.getColor(com.galbedex.calendar.R.color.app_main_color), (titles.single() as TextView).currentTextColor)
        tab.mBinding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tab.mBinding.root.layout(0, 0, 1080, 1920)
        // Pages in the pager are tagged with their LocalDate, so the page for the festival day is
        // found by tag.
        val page = tab.mBinding.vp.findViewWithTag<View>(springFestival)
        assertEquals("正月初一", page.findViewById<TextView>(com.galbedex.calendar.R.id.day_lunar).text.toString())
        assertTrue(until { page.findViewById<TextView>(com.galbedex.calendar.R.id.day_yi).text.length > 2 })
        // Away from today the back view shows, and clicking it returns the tab to today.
        assertEquals(View.VISIBLE, tab.mBinding.calendarBackView.visibility)
        tab.mBinding.calendarBackView.performClick()
        assertEquals(LocalDate.now(), tab.currentDate())
    }

    @Test
    fun guideAndSpecialDialogsShowOnceAsTheirFlagsSay() {
        val advert = com.google.gson.Gson().fromJson("{\"alertadvert\":{\"imgUrl\":\"http://img.example/a.png\",\"path\":\"/x\"}}",
            com.galbedex.lib.db.entity.SmAdvertMainJson::class.java)
        // Each call builds a new home fragment, waits for the city text, gives the view data the
        // advert, then runs 3 seconds of main-looper time so delayed dialogs can appear.
        fun started() = home().also { f ->
            assertTrue(until { f.mBinding.homeTopInclude.tempCity.text.isNotEmpty() })
            f.mMainViewJson.advert = advert
            org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        }
        // first start: the guide dialog; closing it marks the guide shown and brings the special dialog
        val f = started()
        (f.childFragmentManager.findFragmentByTag("GameGuide2Dialog") as androidx.fragment.app.DialogFragment).dismiss()
        ShadowLooperIdle()
        assertTrue(com.fz.ad.internal.FzCalendarPrefUtils.isShowGuideDialog)
        assertNotNull(f.childFragmentManager.findFragmentByTag("SpecialDialog"))
        // next start: neither the guide nor, the same day, the special dialog
        val g = started()
        // Calling showSpecialDialog directly on a second start the same day must still add no
        // dialog.
        g.showSpecialDialog(advert)
        ShadowLooperIdle()
        assertEquals(null, g.childFragmentManager.findFragmentByTag("GameGuide2Dialog"))
        assertEquals(null, g.childFragmentManager.findFragmentByTag("SpecialDialog"))
        // with the new-guide switches on, the first start shows the overlay on the almanac entry instead
        com.fz.ad.internal.FzCalendarPrefUtils.isShowGuideDialog = false
        com.fz.ad.http.sp_mao.edit().putInt("new_guide_switch_code", 1).putInt("yellow_calendar_tab_switch_code", 1).commit()
        val h = started()
        val decor = h.requireActivity().window.decorView as android.view.ViewGroup
        // The overlay is added as a GuideLayout child of the window's decor view rather than as a
        // dialog fragment.
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is com.app.hubert.guide.core.GuideLayout })
        // the highlight is the card's 宜/忌 rows
        val guide = h.mBinding.homeTopInclude.calendarGuideView
        assertTrue(guide.height > 0 && guide.findViewById<View>(com.galbedex.calendar.R.id.date_item_ji_layout) != null)
        // The overlay path sets the guide flag too, and the guide dialog does not show.
        assertTrue(com.fz.ad.internal.FzCalendarPrefUtils.isShowGuideDialog)
        assertEquals(null, h.childFragmentManager.findFragmentByTag("GameGuide2Dialog"))
    }

    /**
     * Measures and lays out the view's root at 1080 by 1920 and returns the same view, so it can
     * wrap an expression.
     */
    private fun <V : View> laidOut(view: V): V {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return view
    }

    private fun ShadowLooperIdle() = org.robolectric.shadows.ShadowLooper.idleMainLooper()
}
