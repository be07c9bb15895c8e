package com.galbedex.base.util

import java.util.Calendar

/**
 * 干支 of one day: year, month and day pillars and the 建除 index, computed from the date of
 * [calendar] (its time of day is ignored).
 *
 * Indexes: a stem counts from 甲 = 0, a branch from 子 = 0, a 干支 from 甲子 = 0 (so index % 10 is
 * its stem and index % 12 its branch). The year and month pillars follow the 节: the year turns
 * at 立春 and each month at its 节 (立春 begins 寅 month), on the day the term falls.
 */
class CNCalendar(calendar: Calendar) {

    /** Days since 1970-01-01 of the date. */
    val epochDay: Long = Solar24Terms.epochDay(
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
    )

    /** 日柱: 干支 index of the day, 0 = 甲子. */
    val dayIndexFromJiazi2: Int = Math.floorMod(epochDay + DAY_OFFSET, 60L).toInt()

    /** Months since the 寅 month that begins the 干支 year: 0 = 寅 … 11 = 丑. */
    private val monthOrder: Int

    /** 年柱: 干支 index of the year, which turns at 立春. */
    private val yearIndex: Int

    init {
        val year = calendar.get(Calendar.YEAR)
        val terms = Solar24Terms.getTermDays(year)
        // The 节 are the even entries: 小寒 (丑 month) at 0, 立春 at 2 ... 大雪 (子 month) at 22.
        var jie = -1
        for (i in 0 until 24 step 2) {
            if (terms[i] <= epochDay) jie = i
        }
        // Before 小寒 the day is still in the 子 month of the previous year's cycle.
        val order = if (jie < 0) 10 else (jie / 2 + 11) % 12
        monthOrder = order
        val ganZhiYear = if (jie < 2) year - 1 else year
        yearIndex = Math.floorMod(ganZhiYear - 4, 60)
    }

    /** 月建: earthly branch of the month, 0 = 子 (寅 month is 2). */
    val monthDzIndex: Int = (monthOrder + 2) % 12

    /** 建除十二神 of the day: 0 = 建 … 11 = 闭; 建 falls on the day whose branch is the month's. */
    val chineseTwelveJx: Int = Math.floorMod(dayIndexFromJiazi2 % 12 - monthDzIndex, 12)

    /** 月柱: 干支 index of the month. The 寅 month's stem follows the year's stem (甲己之年丙作首). */
    val monthGanZhiIndex: Int
        get() = indexOf((yearIndex % 5 * 2 + 2 + monthOrder) % 10, monthDzIndex)

    /** 年柱 index (0 = 甲子). */
    val yearGanZhiIndex: Int
        get() = yearIndex

    /**
     * The pillars as text: year, month and day, plus the hour when [hourIndex] is a 时辰 index
     * (0 = 子 … 11 = 亥); a negative [hourIndex] leaves the hour out.
     */
    fun getYearGanZhiArray(hourIndex: Int): Array<String> {
        val list = mutableListOf(ganZhi(yearIndex), ganZhi(monthGanZhiIndex), ganZhi(dayIndexFromJiazi2))
        if (hourIndex >= 0) list.add(ganZhi(hourGanZhiIndex(dayIndexFromJiazi2, hourIndex)))
        return list.toTypedArray()
    }

    companion object {
        const val GAN = "甲乙丙丁戊己庚辛壬癸"
        const val ZHI = "子丑寅卯辰巳午未申酉戌亥"
        const val ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪"

        /** 1970-01-01 was a 辛巳 day (index 17). */
        private const val DAY_OFFSET = 17L

        /** Text of a 干支 index, e.g. 0 → "甲子". */
        @JvmStatic
        fun ganZhi(index: Int): String {
            val i = Math.floorMod(index, 60)
            return "" + GAN[i % 10] + ZHI[i % 12]
        }

        /** 干支 index of a stem and a branch of the same parity. */
        @JvmStatic
        fun indexOf(stem: Int, branch: Int): Int = (6 * stem - 5 * branch + 60) % 60

        /** 时柱 of an hour branch on a day: the 子 hour's stem follows the day's stem (甲己还加甲). */
        @JvmStatic
        fun hourGanZhiIndex(dayGanZhi: Int, hourIndex: Int): Int =
            indexOf((dayGanZhi % 5 * 2 + hourIndex) % 10, hourIndex % 12)
    }
}
