/*
 * Holds a start and an end CalendarTransform.Solar and shows the selected one on five wheels,
 * which updateView rebuilds in solar or lunar form. Turning a wheel runs onWheelsTurned, which
 * reads every wheel back into a solar time, keeps the end no earlier than the start, redraws and
 * reports through refreshTime. Calls made before the view exists change no widgets, because
 * updateView and setEditable return early without a binding. onCreateView later applies the stored
 * state. Lunar month lists and month lengths come from round trips through CalendarTransform.
 */
package com.galbedex.module.calendar.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.WheelView
import com.galbedex.base.util.SmCompat
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.FragmentScheduleTimeSelectorBinding
import java.util.Calendar

/**
 * Wheels for the time of a schedule or to-do: year, month, day, hour and minute, in solar or lunar
 * dates, for the start and (when [showEndTime]) the end. Every turn reports both times to the
 * [OnTimeChangeListener], as solar and as lunar dates.
 */
class ScheduleTimeFragment : Fragment() {

    interface OnTimeChangeListener {
        fun onTime(
            startSolar: CalendarTransform.Solar,
            startLunar: CalendarTransform.Lunar,
            endSolar: CalendarTransform.Solar,
            endLunar: CalendarTransform.Lunar
        )
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentScheduleTimeSelectorBinding? = null
    private var listener: OnTimeChangeListener? = null
    /**
     * Both times are kept as solar values; lunar forms are derived whenever they are shown or
     * reported.
     */
    private var start = now()
    /**
     * One hour after now, but held at hour 23, so a start at 23:40 gets an end at 23:40 as well.
     */
    private var end = now().also { it.hour = minOf(it.hour + 1, 23) }
    private var lunar = false
    private var editable = true
    private var timeHidden = false
    /**
     * False edits the start and true edits the end. It decides which time the wheels show and
     * which time a turn writes.
     */
    private var editingEnd = false

    /** Shows the start / end tabs, for a schedule that has an end. */
    var showEndTime = false
        set(value) {
            field = value
            updateView()
        }

    /** Lunar months shown on the month wheel: month number and whether it is the leap month. */
    private var lunarMonths: List<Pair<Int, Boolean>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentScheduleTimeSelectorBinding.inflate(inflater, container, false)
        binding = b
        // One listener serves all five wheels, since each turn rereads every wheel.
        val wheelListener = WheelView.OnItemSelectedListener { _, _ -> onWheelsTurned() }
        listOf(b.yearWheel, b.monthWheel, b.dayWheel, b.hourWheel, b.minWheel).forEach {
            it.setOnItemSelectedListener(wheelListener)
            it.setVisibleCount(5)
        }
        b.startTimeLayout.setOnClickListener { selectTab(false) }
        b.endTimeLayout.setOnClickListener { selectTab(true) }
        // Shows any time, calendar or tab state that was set before the view existed.
        updateView()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setOnTimeChangeListener(listener: OnTimeChangeListener) {
        this.listener = listener
    }

    fun isTimeHidden(): Boolean = timeHidden

    /** Hides the hour and minute wheels (an all-day time). */
    fun setTimeHidden(hidden: Boolean) {
        timeHidden = hidden
        updateView()
        // The hidden state changes the labels, so the times are reported again.
        refreshTime()
    }

    fun isLunar(): Boolean = lunar

    fun setLunar(lunar: Boolean) {
        // Stores the flag only, with no redraw and no report. ScheduleEditActivity calls it before
        // the view exists.
        this.lunar = lunar
    }

    /** Turns the wheels to lunar or solar dates, keeping the time; [notify] reports it at once. */
    fun switchCalendar(lunar: Boolean, notify: Boolean) {
        this.lunar = lunar
        updateView()
        if (notify) refreshTime()
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        // Without a view, only the flag is stored. updateView applies it after refilling the
        // wheels.
        binding?.let { b ->
            listOf(b.yearWheel, b.monthWheel, b.dayWheel, b.hourWheel, b.minWheel).forEach { it.isEnabled = editable }
            b.startTimeLayout.isEnabled = editable
            b.endTimeLayout.isEnabled = editable
        }
    }

    fun setTime(start: CalendarTransform.Solar, end: CalendarTransform.Solar) {
        // Copies are stored so later changes to the caller's objects do not reach the wheels.
        this.start = copy(start)
        this.end = copy(end)
        updateView()
    }

    /** Reports the current times to the listener. */
    fun refreshTime() {
        // Copies and freshly converted lunar values are passed, so the listener cannot change the
        // fragment's own times.
        listener?.onTime(copy(start), lunarOf(start), copy(end), lunarOf(end))
    }

    /** Puts the wheels on the time of the selected tab. */
    fun updateView() {
        val b = binding ?: return
        val time = if (editingEnd) end else start
        b.timeTabLayout.visibility = if (showEndTime) View.VISIBLE else View.GONE
        b.startTimeTab.text = "开始 " + label(start)
        b.endTimeTab.text = "结束 " + label(end)
        val theme = SmCompat.getThemeColor(requireContext(), R.attr.smTitleColor, R.color.text_33)
        val accent = ContextCompat.getColor(requireContext(), R.color.color_ff7200)
        b.startTimeTab.setTextColor(if (editingEnd) theme else accent)
        b.endTimeTab.setTextColor(if (editingEnd) accent else theme)
        b.startTimeLine.visibility = if (editingEnd) View.INVISIBLE else View.VISIBLE
        b.endTimeLine.visibility = if (editingEnd) View.VISIBLE else View.INVISIBLE
        // The year wheel covers 1901 to 2049, so its index is the year minus 1901: 2030 is index
        // 129.
        b.yearWheel.setItems((YEAR_START..YEAR_END).map { "${it}年" }, 0)
        if (lunar) {
            val l = lunarOf(time)
            b.yearWheel.setSelectedIndex(l.lunarYear - YEAR_START)
            // Cached so the month wheel's entries match the lunar year shown.
            lunarMonths = lunarMonthsOf(l.lunarYear)
            b.monthWheel.setItems(lunarMonths.map { CalendarTransform.getLunarMonthByNumber(it.first, it.second) },
                lunarMonths.indexOf(Pair(l.lunarMonth, l.isleap)))
            // The day wheel lists 29 or 30 lunar days, depending on that month's length.
            b.dayWheel.setItems((1..lunarMonthDays(l.lunarYear, l.lunarMonth, l.isleap)).map { CalendarTransform.getLunarDayByNumber(it) },
                l.lunarDay - 1)
        } else {
            b.yearWheel.setSelectedIndex(time.solarYear - YEAR_START)
            b.monthWheel.setItems((1..12).map { "${it}月" }, time.solarMonth - 1)
            // The solar day count comes from the calendar, so February gets 28 or 29 items.
            b.dayWheel.setItems((1..solarMonthDays(time.solarYear, time.solarMonth)).map { "${it}日" }, time.solarDay - 1)
        }
        // Hour and minute indices equal their values, since both lists start at 0.
        b.hourWheel.setItems((0..23).map { StringUtil.addZero(it) + "时" }, time.hour)
        b.minWheel.setItems((0..59).map { StringUtil.addZero(it) + "分" }, time.mins)
        b.hourWheel.visibility = if (timeHidden) View.GONE else View.VISIBLE
        b.minWheel.visibility = if (timeHidden) View.GONE else View.VISIBLE
        b.weekTv.text = SmCompat.getWeek(false, dayOfWeek(time))
        // Reapplied because the wheels were just refilled.
        setEditable(editable)
    }

    private fun selectTab(end: Boolean) {
        editingEnd = end
        updateView()
    }

    /** Reads the wheels into the time of the selected tab, keeps the end after the start, reports. */
    private fun onWheelsTurned() {
        val b = binding ?: return
        val time = CalendarTransform.Solar()
        val year = YEAR_START + b.yearWheel.selectedIndex
        if (lunar) {
            // The months are rebuilt for the selected year, since the month wheel may still list
            // another year's months. The index is clamped, so the 13th entry of a year with a leap
            // month becomes the 12th in a year without one.
            val months = lunarMonthsOf(year)
            val month = months[minOf(b.monthWheel.selectedIndex, months.size - 1)]
            val l = CalendarTransform.Lunar()
            l.lunarYear = year
            l.lunarMonth = month.first
            l.isleap = month.second
            // The day is clamped to the month's length, so day 30 in a 29-day month becomes 29.
            // The lunar date is then converted to a solar one.
            l.lunarDay = minOf(b.dayWheel.selectedIndex + 1, lunarMonthDays(year, month.first, month.second))
            val s = CalendarTransform.lunarToSolar(l)
            time.solarYear = s.solarYear
            time.solarMonth = s.solarMonth
            time.solarDay = s.solarDay
        } else {
            time.solarYear = year
            time.solarMonth = b.monthWheel.selectedIndex + 1
            // The same clamp applies to solar days: day 31 in a 30-day month becomes 30.
            time.solarDay = minOf(b.dayWheel.selectedIndex + 1, solarMonthDays(year, time.solarMonth))
        }
        time.hour = b.hourWheel.selectedIndex
        time.mins = b.minWheel.selectedIndex
        // The time just edited wins. An end moved before the start pulls the start to it, and a
        // start moved past the end pushes the end to it.
        if (editingEnd) {
            end = time
            if (millis(end) < millis(start)) start = copy(end)
        } else {
            start = time
            if (millis(end) < millis(start)) end = copy(start)
        }
        // Redraws first so clamped days and a moved other time show, then reports.
        updateView()
        refreshTime()
    }

    private fun label(s: CalendarTransform.Solar): String {
        val date = if (lunar) lunarOf(s).let {
            CalendarTransform.getLunarMonthByNumber(it.lunarMonth, it.isleap) + CalendarTransform.getLunarDayByNumber(it.lunarDay)
        } else "${s.solarMonth}月${s.solarDay}日"
        // With the time hidden, only the date shows; otherwise the hour and minute follow it.
        return if (timeHidden) date else date + " " + StringUtil.addZero(s.hour) + ":" + StringUtil.addZero(s.mins)
    }

    companion object {
        private const val YEAR_START = 1901
        /**
         * These bounds limit which years the year wheel offers.
         */
        private const val YEAR_END = 2049

        private fun now(): CalendarTransform.Solar {
            val c = Calendar.getInstance()
            return CalendarTransform.Solar().also {
                it.solarYear = c.get(Calendar.YEAR)
                it.solarMonth = c.get(Calendar.MONTH) + 1
                it.solarDay = c.get(Calendar.DAY_OF_MONTH)
                it.hour = c.get(Calendar.HOUR_OF_DAY)
                it.mins = c.get(Calendar.MINUTE)
            }
        }

        private fun copy(s: CalendarTransform.Solar) = CalendarTransform.Solar().also {
            it.solarYear = s.solarYear
            it.solarMonth = s.solarMonth
            it.solarDay = s.solarDay
            it.hour = s.hour
            it.mins = s.mins
        }

        private fun lunarOf(s: CalendarTransform.Solar): CalendarTransform.Lunar =
            CalendarTransform.solarToLunar(s).also {
                it.hour = s.hour
                it.mins = s.mins
            }

        private fun millis(s: CalendarTransform.Solar): Long = Calendar.getInstance().run {
            // clear() zeroes seconds and milliseconds, so start and end compare by minute in the
            // default time zone.
            clear()
            set(s.solarYear, s.solarMonth - 1, s.solarDay, s.hour, s.mins)
            timeInMillis
        }

        /**
         * Calendar numbers days from Sunday as 1 to Saturday as 7, and that number goes to
         * SmCompat.getWeek.
         */
        private fun dayOfWeek(s: CalendarTransform.Solar): Int = Calendar.getInstance().run {
            clear()
            set(s.solarYear, s.solarMonth - 1, s.solarDay)
            get(Calendar.DAY_OF_WEEK)
        }

        private fun solarMonthDays(year: Int, month: Int): Int = Calendar.getInstance().run {
            clear()
            set(year, month - 1, 1)
            // getActualMaximum gives the month's real length: month 2 gives 28 in 2023 and 29 in
            // 2024.
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        /** A lunar month has 30 days when its 30th converts back to itself, else 29. */
        private fun lunarMonthDays(year: Int, month: Int, leap: Boolean): Int {
            val l = CalendarTransform.Lunar().also {
                it.lunarYear = year
                it.lunarMonth = month
                it.isleap = leap
                it.lunarDay = 30
            }
            val back = CalendarTransform.solarToLunar(CalendarTransform.lunarToSolar(l))
            // The result is only ever 29 or 30.
            return if (back.lunarDay == 30) 30 else 29
        }

        /** The months of a lunar year in order, the leap month (if any) after its namesake. */
        private fun lunarMonthsOf(year: Int): List<Pair<Int, Boolean>> {
            val months = ArrayList<Pair<Int, Boolean>>()
            for (m in 1..12) {
                months.add(Pair(m, false))
                val leap = CalendarTransform.Lunar().also {
                    it.lunarYear = year
                    it.lunarMonth = m
                    it.isleap = true
                    it.lunarDay = 1
                }
                // Leap month m counts as present only when its day 1, converted to solar and back,
                // is still leap month m of the same year. A year therefore gives 12 entries, plus
                // one for each leap month found.
                val back = CalendarTransform.solarToLunar(CalendarTransform.lunarToSolar(leap))
                if (back.isleap && back.lunarMonth == m && back.lunarYear == year) months.add(Pair(m, true))
            }
            return months
        }
    }
}
