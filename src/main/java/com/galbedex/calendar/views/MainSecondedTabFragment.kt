/*
 * Shows the almanac as a ViewPager of day pages, where position CENTER is the day the fragment was
 * created and each step is one day. Pages are built as the pager asks for them. The solar, lunar
 * and 干支 dates are computed locally, while 宜/忌 and clash are fetched from the server and filled in
 * when the answer arrives. The title strip is a one-entry MagicIndicator built again on each
 * selection. setDate jumps to any day and can frame the 宜/忌 block.
 */
package com.galbedex.calendar.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.util.CNCalendar
import com.galbedex.base.views.widget.SmColorTransitionPagerTitleView
import com.galbedex.calendar.R
import com.galbedex.calendar.databinding.FragmentMainTabSecondedBinding
import com.galbedex.lib.db.entity.YellowMainAdJson
import com.jaldalin.mvvm.BaseViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.joda.time.Days
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * The almanac (黄历) tab: one page per day, swiped day by day, each with its solar and lunar date,
 * 干支, 宜/忌 and clash; the title shows the page's day and the "今" button goes back to today.
 */
class MainSecondedTabFragment : BaseVmFragment<FragmentMainTabSecondedBinding, BaseViewModel>() {

    /**
     * Fixed when the fragment is created. Every position is an offset from this day, not from the
     * current clock.
     */
    private val today = LocalDate.now()

    /** Whether the page was opened from a yi/ji search: its 宜/忌 block is then framed. */
    var canaYj = false
        private set

    override fun getLayoutId(): Int = R.layout.fragment_main_tab_seconded

    override fun onSmViewCreated(view: View) {
        mBinding.vp.adapter = DayPagerAdapter()
        mBinding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTitle(dateAt(position))
        })
        // The 今 button jumps back to the CENTER page.
        mBinding.calendarBackView.setOnClickListener { mBinding.vp.currentItem = CENTER }
        mBinding.vp.currentItem = CENTER
        // The title for the starting day is set directly here.
        showTitle(today)
    }

    /** Shows the page of [date] ("yyyy-MM-dd"). */
    fun setDate(date: String, canaYj: Boolean) {
        this.canaYj = canaYj
        // Anything after the first ten characters is ignored.
        val day = LocalDate.parse(date.take(10))
        // Because getItemPosition returns POSITION_NONE, this rebuilds every live page, so they
        // pick up the new canaYj framing.
        mBinding.vp.adapter?.notifyDataSetChanged()
        // The position is an offset from the fixed today; a day 3 days ahead gives 10003.
        // ViewPager clamps a result outside 0..19999 to that range.
        mBinding.vp.currentItem = CENTER + Days.daysBetween(today, day).days
        showTitle(day)
    }

    fun currentDate(): LocalDate = dateAt(mBinding.vp.currentItem)

    /**
     * This is the inverse of setDate's mapping: position 9999 is the day before today and 10001
     * the day after.
     */
    private fun dateAt(position: Int): LocalDate = today.plusDays(position - CENTER)

    private fun showTitle(date: LocalDate) {
        // Flags the 今 button whenever the shown day is not today.
        mBinding.calendarBackView.setAwayFromToday(date != today)
        // A fresh one-title navigator is made on each call and replaces the previous one.
        val navigator = CommonNavigator(mContext)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount() = 1
            override fun getIndicator(context: Context): IPagerIndicator? = null
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SmColorTransitionPagerTitleView(context).apply {
                    normalColor = ContextCompat.getColor(context, R.color.text_33)
                    selectedColor = ContextCompat.getColor(context, R.color.app_main_color)
                    text = "${date.year}年${date.monthOfYear}月${date.dayOfMonth}日 黄历"
                }
        })
        mBinding.magicIndicator.setNavigator(navigator)
    }

    private inner class DayPagerAdapter : PagerAdapter() {
        /**
         * There are 20000 pages, covering today minus 10000 days through today plus 9999 days.
         */
        override fun getCount() = CENTER * 2
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        /**
         * POSITION_NONE makes notifyDataSetChanged recreate every live page, not just reposition
         * them.
         */
        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val date = dateAt(position)
            val page = LayoutInflater.from(container.context).inflate(R.layout.item_seconded_day, container, false)
            page.tag = date
            val lunar = CalendarTransform.solarToLunar(CalendarTransform.Solar(date.year, date.monthOfYear, date.dayOfMonth))
            page.findViewById<TextView>(R.id.day_solar).text = "${date.year}年${date.monthOfYear}月${date.dayOfMonth}日"
            page.findViewById<TextView>(R.id.day_lunar).text =
                CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap) + CalendarTransform.getLunarDayByNumber(lunar.lunarDay)
            // The first three entries of the array are used, in order, as the year, month and day
            // 干支.
            val ganZhi = CNCalendar(Calendar.getInstance().apply { time = date.toDate() }).getYearGanZhiArray(-1)
            page.findViewById<TextView>(R.id.day_ganzhi).text = "${ganZhi[0]}年 ${ganZhi[1]}月 ${ganZhi[2]}日"
            // The frame depends on canaYj as it stands when the page is built.
            if (canaYj) {
                page.findViewById<View>(R.id.day_yiji).background =
                    GradientDrawable().apply { setStroke(2, 0xFFD43C33.toInt()) }
            }
            // Each page build sends its own request, so a destroyed and rebuilt page asks again.
            // The callback writes into this page view when the answer comes.
            HttpManager.getGetModeImpl().getYellowCalendarData(date.toString(), object : ResultUICallback<YellowMainAdJson>() {
                override fun onNext(json: YellowMainAdJson) {
                    // An answer without hl leaves the page's 宜, 忌 and clash texts unchanged.
                    val hl = json.hl ?: return
                    page.findViewById<TextView>(R.id.day_yi).text = "宜 " + (hl.jrsy ?: "")
                    page.findViewById<TextView>(R.id.day_ji).text = "忌 " + (hl.jrsj ?: "")
                    page.findViewById<TextView>(R.id.day_chong).text = hl.chongsha ?: ""
                }
            })
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Pages are not cached: a page that leaves the pager's window is removed and built
            // again when needed.
            container.removeView(obj as View)
        }
    }

    companion object {
        /** The page of today; pages reach about 27 years either side. */
        private const val CENTER = 10000
    }
}
