package com.galbedex.base.util

import android.content.Context
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.R
import com.galbedex.lib.db.entity.HolidayDay
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * 二十四节气: the day of each term is computed from the sun's apparent ecliptic longitude (a term
 * begins when it reaches a multiple of 15°), taken as a Beijing-time (UTC+8) date.
 *
 * Terms are listed in the order they fall in a Gregorian year: 小寒 (285°) first, 冬至 (270°) last.
 */
object Solar24Terms {

    @JvmField
    val NAMES = arrayOf(
        "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
        "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"
    )

    /** Epoch days (days since 1970-01-01) of the 24 terms of a year, cached per year. */
    private val cache = HashMap<Int, LongArray>()

    /** The terms' dates of [year] as "MMdd", in [NAMES] order. */
    @JvmStatic
    fun getSolarData(year: Int): List<String> = getTermDays(year).map {
        val date = CalendarTransform.Solar().also { s -> fillSolar(s, it) }
        String.format(Locale.US, "%02d%02d", date.solarMonth, date.solarDay)
    }

    /** The terms' names of [year], paired by index with [getSolarData]. */
    @JvmStatic
    fun getSolarName(year: Int): List<String> = NAMES.toList()

    /**
     * The detail of the term [name] as it falls in the year of [solar] (this year when null):
     * name, explanation, its date ("yyyy-MM-dd") and lunar date. Null when [name] is no term.
     */
    @JvmStatic
    fun getSolar24Json(context: Context, solar: CalendarTransform.Solar?, name: String?): HolidayDay.HolidayItem? {
        val index = NAMES.indexOf(name)
        if (index < 0) return null
        val year = solar?.solarYear ?: java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        val day = CalendarTransform.Solar().also { fillSolar(it, getTermDays(year)[index]) }
        val lunar = CalendarTransform.solarToLunar(day)
        return HolidayDay.HolidayItem().also {
            it.name = name
            it.type = 0
            it.content = context.resources.getStringArray(R.array.lunar_solar_term_desc)[index]
            it.time = String.format(Locale.US, "%04d-%02d-%02d", day.solarYear, day.solarMonth, day.solarDay)
            it.lunarTime = CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap) +
                    CalendarTransform.getLunarDayByNumber(lunar.lunarDay)
        }
    }

    /** Epoch days of the 24 terms of [year], in [NAMES] order. */
    @JvmStatic
    fun getTermDays(year: Int): LongArray {
        synchronized(cache) {
            cache[year]?.let { return it }
            val days = LongArray(24) { termDay(year, it) }
            cache[year] = days
            return days
        }
    }

    // ---- dates ----

    /** Days from 1970-01-01 to the given Gregorian date. */
    @JvmStatic
    fun epochDay(year: Int, month: Int, day: Int): Long {
        val y = if (month <= 2) year - 1L else year.toLong()
        val era = Math.floorDiv(y, 400L)
        val yoe = y - era * 400
        val mp = (month + 9) % 12
        val doy = (153 * mp + 2) / 5 + day - 1
        val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
        return era * 146097 + doe - 719468
    }

    /** Writes the Gregorian date of an epoch day into [solar]. */
    @JvmStatic
    fun fillSolar(solar: CalendarTransform.Solar, epochDay: Long) {
        val z = epochDay + 719468
        val era = Math.floorDiv(z, 146097L)
        val doe = z - era * 146097
        val yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365
        val doy = doe - (365 * yoe + yoe / 4 - yoe / 100)
        val mp = (5 * doy + 2) / 153
        val d = doy - (153 * mp + 2) / 5 + 1
        val m = if (mp < 10) mp + 3 else mp - 9
        solar.solarYear = (yoe + era * 400 + if (m <= 2) 1 else 0).toInt()
        solar.solarMonth = m.toInt()
        solar.solarDay = d.toInt()
    }

    // ---- astronomy ----

    private const val J2000 = 2451545.0
    private const val UNIX_EPOCH_JD = 2440587.5

    /** Beijing-time epoch day on which term [index] of [year] begins. */
    private fun termDay(year: Int, index: Int): Long {
        val jde = termMoment(year, index)
        val ut = jde - deltaT(year + index / 24.0) / 86400.0
        return floor(ut - UNIX_EPOCH_JD + 8.0 / 24.0).toLong()
    }

    /** Julian ephemeris day at which the sun reaches the longitude of term [index] of [year]. */
    private fun termMoment(year: Int, index: Int): Double {
        val target = ((285 + 15 * index) % 360).toDouble()
        var jde = UNIX_EPOCH_JD + epochDay(year, 1, 6) + index * 15.2184
        for (i in 0 until 20) {
            val diff = ((target - sunLongitude(jde) + 540.0) % 360.0) - 180.0
            jde += diff / 360.0 * 365.2422
            if (abs(diff) < 1e-7) break
        }
        return jde
    }

    /**
     * Apparent geocentric longitude of the sun in degrees: the Earth's heliocentric longitude from
     * the leading terms of VSOP87, plus 180°, corrected to FK5, for nutation and aberration.
     */
    private fun sunLongitude(jde: Double): Double {
        val t = (jde - J2000) / 365250.0
        var l = 0.0
        var power = 1.0
        for (series in EARTH_L) {
            l += series(series, t) * power
            power *= t
        }
        l /= 1e8
        val r = series(EARTH_R, t) / 1e8
        val c = t * 10
        val omega = Math.toRadians(125.04452 - 1934.136261 * c)
        val ls = Math.toRadians(280.4665 + 36000.7698 * c)
        val lm = Math.toRadians(218.3165 + 481267.8813 * c)
        val nutation = -17.20 * sin(omega) - 1.32 * sin(2 * ls) - 0.23 * sin(2 * lm) + 0.21 * sin(2 * omega)
        val lon = Math.toDegrees(l) + 180.0 + (-0.09033 + nutation - 20.4898 / r) / 3600.0
        return ((lon % 360.0) + 360.0) % 360.0
    }

    private fun series(terms: DoubleArray, t: Double): Double {
        var sum = 0.0
        var i = 0
        while (i < terms.size) {
            sum += terms[i] * cos(terms[i + 1] + terms[i + 2] * t)
            i += 3
        }
        return sum
    }

    /** TT − UT in seconds (Espenak–Meeus polynomials). */
    private fun deltaT(y: Double): Double = when {
        y < 1920 -> (y - 1900).let { -2.79 + 1.494119 * it - 0.0598939 * it * it + 0.0061966 * it * it * it - 0.000197 * it * it * it * it }
        y < 1941 -> (y - 1920).let { 21.20 + 0.84493 * it - 0.076100 * it * it + 0.0020936 * it * it * it }
        y < 1961 -> (y - 1950).let { 29.07 + 0.407 * it - it * it / 233 + it * it * it / 2547 }
        y < 1986 -> (y - 1975).let { 45.45 + 1.067 * it - it * it / 260 - it * it * it / 718 }
        y < 2005 -> (y - 2000).let { 63.86 + 0.3345 * it - 0.060374 * it * it + 0.0017275 * it * it * it + 0.000651814 * it * it * it * it + 0.00002373599 * it * it * it * it * it }
        y < 2050 -> (y - 2000).let { 62.92 + 0.32217 * it + 0.005589 * it * it }
        else -> -20 + 32 * ((y - 1820) / 100) * ((y - 1820) / 100) - 0.5628 * (2150 - y)
    }

    /** VSOP87 Earth longitude series L0..L5 (amplitude ×1e8, phase, frequency), leading terms. */
    private val EARTH_L = arrayOf(
        doubleArrayOf(
            175347046.0, 0.0, 0.0, 3341656.0, 4.6692568, 6283.0758500, 34894.0, 4.6261, 12566.1517,
            3497.0, 2.7441, 5753.3849, 3418.0, 2.8289, 3.5231, 3136.0, 3.6277, 77713.7715,
            2676.0, 4.4181, 7860.4194, 2343.0, 6.1352, 3930.2097, 1324.0, 0.7425, 11506.7698,
            1273.0, 2.0371, 529.6910, 1199.0, 1.1096, 1577.3435, 990.0, 5.233, 5884.927,
            902.0, 2.045, 26.298, 857.0, 3.508, 398.149, 780.0, 1.179, 5223.694,
            753.0, 2.533, 5507.553, 505.0, 4.583, 18849.228, 492.0, 4.205, 775.523,
            357.0, 2.920, 0.067, 317.0, 5.849, 11790.629, 284.0, 1.899, 796.298,
            271.0, 0.315, 10977.079, 243.0, 0.345, 5486.778, 206.0, 4.806, 2544.314,
            205.0, 1.869, 5573.143, 202.0, 2.458, 6069.777, 156.0, 0.833, 213.299,
            132.0, 3.411, 2942.463, 126.0, 1.083, 20.775, 115.0, 0.645, 0.980,
            103.0, 0.636, 4694.003, 102.0, 0.976, 15720.839, 102.0, 4.267, 7.114,
            99.0, 6.21, 2146.17, 98.0, 0.68, 155.42, 86.0, 5.98, 161000.69,
            85.0, 1.30, 6275.96, 85.0, 3.67, 71430.70, 80.0, 1.81, 17260.15,
            79.0, 3.04, 12036.46, 75.0, 1.76, 5088.63, 74.0, 3.50, 3154.69,
            74.0, 4.68, 801.82, 70.0, 0.83, 9437.76, 62.0, 3.98, 8827.39,
            61.0, 1.82, 7084.90, 57.0, 2.78, 6286.60, 56.0, 4.39, 14143.50,
            56.0, 3.47, 6279.55, 52.0, 0.19, 12139.55, 52.0, 1.33, 1748.02,
            51.0, 0.28, 5856.48, 49.0, 0.49, 1194.45, 41.0, 5.37, 8429.24,
            41.0, 2.40, 19651.05, 39.0, 6.17, 10447.39, 37.0, 6.04, 10213.29,
            37.0, 2.57, 1059.38, 36.0, 1.71, 2352.87, 36.0, 1.78, 6812.77,
            33.0, 0.59, 17789.85, 30.0, 0.44, 83996.85, 30.0, 2.74, 1349.87,
            25.0, 3.16, 4690.48
        ),
        doubleArrayOf(
            628331966747.0, 0.0, 0.0, 206059.0, 2.678235, 6283.07585, 4303.0, 2.6351, 12566.1517,
            425.0, 1.590, 3.523, 119.0, 5.796, 26.298, 109.0, 2.966, 1577.344,
            93.0, 2.59, 18849.23, 72.0, 1.14, 529.69, 68.0, 1.87, 398.15,
            67.0, 4.41, 5507.55, 59.0, 2.89, 5223.69, 56.0, 2.17, 155.42,
            45.0, 0.40, 796.30, 36.0, 0.47, 775.52, 29.0, 2.65, 7.11,
            21.0, 5.34, 0.98, 19.0, 1.85, 5486.78, 19.0, 4.97, 213.30,
            17.0, 2.99, 6275.96, 16.0, 0.03, 2544.31, 16.0, 1.43, 2146.17,
            15.0, 1.21, 10977.08, 12.0, 2.83, 1748.02, 12.0, 3.26, 5088.63,
            12.0, 5.27, 1194.45, 12.0, 2.08, 4694.00, 11.0, 0.77, 553.57,
            10.0, 1.30, 6286.60, 10.0, 4.24, 1349.87, 9.0, 2.70, 242.73,
            9.0, 5.64, 951.72, 8.0, 5.30, 2352.87, 6.0, 2.65, 9437.76,
            6.0, 4.67, 4690.48
        ),
        doubleArrayOf(
            52919.0, 0.0, 0.0, 8720.0, 1.0721, 6283.0758, 309.0, 0.867, 12566.152,
            27.0, 0.05, 3.52, 16.0, 5.19, 26.30, 16.0, 3.68, 155.42,
            10.0, 0.76, 18849.23, 9.0, 2.06, 77713.77, 7.0, 0.83, 775.52,
            5.0, 4.66, 1577.34, 4.0, 1.03, 7.11, 4.0, 3.44, 5573.14,
            3.0, 5.14, 796.30, 3.0, 6.05, 5507.55, 3.0, 1.19, 242.73,
            3.0, 6.12, 529.69, 3.0, 0.31, 398.15, 3.0, 2.28, 553.57,
            2.0, 4.38, 5223.69, 2.0, 3.75, 0.98
        ),
        doubleArrayOf(
            289.0, 5.844, 6283.076, 35.0, 0.0, 0.0, 17.0, 5.49, 12566.15,
            3.0, 5.20, 155.42, 1.0, 4.72, 3.52, 1.0, 5.30, 18849.23, 1.0, 5.97, 242.73
        ),
        doubleArrayOf(114.0, 3.142, 0.0, 8.0, 4.13, 6283.08, 1.0, 3.84, 12566.15),
        doubleArrayOf(1.0, PI, 0.0)
    )

    /** VSOP87 Earth radius series R0, leading terms (enough for the aberration). */
    private val EARTH_R = doubleArrayOf(
        100013989.0, 0.0, 0.0, 1670700.0, 3.0984635, 6283.0758500, 13956.0, 3.05525, 12566.15170,
        3084.0, 5.1985, 77713.7715, 1628.0, 1.1739, 5753.3849, 1576.0, 2.8469, 7860.4194
    )
}
