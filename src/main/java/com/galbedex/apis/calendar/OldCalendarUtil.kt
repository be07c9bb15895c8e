package com.galbedex.apis.calendar

import android.content.Context
import app.db.helper.DatabaseOpener
import app.db.helper.DbHelper
import app.db.helper.LunarDatabase
import app.db.helper.LunarTables
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.R
import com.galbedex.base.util.CNCalendar
import com.galbedex.base.util.Solar24Terms
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.DailyScItemJson
import com.galbedex.lib.db.entity.YellowMainAdJson
import com.galbedex.lib.db.entity.YellowMainJson
import com.galbedex.lib.db.entity.YijiDetailItemJson
import com.galbedex.lib.net.impl.RxAsyncHandler
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import org.joda.time.LocalDate
import java.util.Calendar
import java.util.Locale

/**
 * 老黄历: the almanac of a day and of its hours, computed from the day's 干支 (see [CNCalendar]) and
 * read from the lunar database.
 *
 * Reached as `OldCalendarUtil.x()`, `OldCalendarUtil.Companion.x()` and `OldCalendarUtil.INSTANCE.x()`:
 * all are the companion's members.
 *
 * Index conventions: stems from 甲 = 0, branches from 子 = 0, 干支 from 甲子 = 0, directions as in
 * [getDirections].
 */
class OldCalendarUtil private constructor() {

    /** The 12 hours of a day, 子 hour first; null when they could not be built. */
    interface OnResultListener {
        fun onResult(list: List<DailyScItemJson>?)
    }

    /** The day's almanac (in `hl`), or null when the lunar database could not be read. */
    interface YellowCalendarCallback {
        fun onGetYellowCalendarData(json: YellowMainAdJson?)
    }

    companion object {
        @JvmField
        val INSTANCE: Companion = this

        private val DIRECTIONS = arrayOf("正北", "东北", "正东", "东南", "正南", "西南", "正西", "西北")
        /** 喜神, 财神 and 福神 by day stem, as indexes of [DIRECTIONS]. */
        private val XI_SHEN = intArrayOf(1, 7, 5, 4, 3, 1, 7, 5, 4, 3)
        private val CAI_SHEN = intArrayOf(1, 1, 5, 5, 0, 0, 2, 2, 4, 4)
        private val FU_SHEN = intArrayOf(3, 3, 2, 2, 0, 4, 5, 5, 7, 6)
        /** 黄道 gods among the twelve 值神 (青龙 明堂 金匮 天德 玉堂 司命). */
        private val HUANG_DAO = setOf(0, 1, 4, 5, 7, 10)
        /** 胎神: the stem's and the branch's place, and the direction from the first 干支 of each run. */
        private val TAI_GAN = arrayOf("门", "碓磨", "厨灶", "仓库", "房床")
        private val TAI_ZHI = arrayOf("碓", "厕", "炉", "门", "栖", "床")
        private val TAI_RUN_START = intArrayOf(0, 2, 7, 14, 18, 24, 29, 34, 36, 40, 45, 51, 56)
        private val TAI_RUN_DIRECTION = arrayOf(
            "外东南", "外正南", "外西南", "外正西", "外西北", "外正北",
            "房内北", "房内中", "房内南", "房内东", "外东北", "外正东", "外东南"
        )
        private val STRING_MAP = object : TypeToken<Map<String, String>>() {}.type

        /** Gregorian leap year. */
        fun isLeapYear(year: Int): Boolean = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0

        /** 时辰 of an hour of the day (0–23): 0 = 子 (23:00–00:59) … 11 = 亥. */
        fun getHourIndex(hour: Int): Int = ((hour + 1) / 2) % 12

        /** Clock span of a 时辰, e.g. 0 → "23:00-00:59". */
        fun getHourName(index: Int): String =
            String.format(Locale.US, "%02d:00-%02d:59", Math.floorMod(2 * index - 1, 24), Math.floorMod(2 * index, 24))

        /** The eight directions, 正北 first, clockwise. */
        fun getDirections(): Array<String> = DIRECTIONS.copyOf()

        /**
         * 冲煞 of a day: [0] the 干支 index the day clashes with (stem four ahead, branch opposite,
         * e.g. 甲子 → 戊午), [1] the direction of the day's 煞 (申子辰 南, 巳酉丑 东, 寅午戌 北, 亥卯未 西).
         */
        fun getChongShaIndexes(dayGanZhi: Int): IntArray {
            val stem = dayGanZhi % 10
            val branch = dayGanZhi % 12
            val chong = CNCalendar.indexOf((stem + 4) % 10, (branch + 6) % 12)
            val sha = intArrayOf(4, 2, 0, 6)[branch % 4]
            return intArrayOf(chong, sha)
        }

        /** 值神 of a day: 青龙 falls on 申 in 子午 months, on 戌 in 丑未 months … (0 = 青龙). */
        fun getZhiShenIndex(context: Context?, monthBranch: Int, dayBranch: Int): Int =
            Math.floorMod(dayBranch - (monthBranch * 2 + 8), 12)

        /**
         * 二十八宿 of a day (0 = 角): the mansions follow the week (角 on Thursdays, 房 on Sundays …) and
         * the day's branch tells which of the four weeks.
         */
        fun getXiuIndex(context: Context?, cal: Calendar, dayGanZhi: Int): Int {
            val fromThursday = Math.floorMod(cal.get(Calendar.DAY_OF_WEEK) - Calendar.THURSDAY, 7)
            val group = (dayGanZhi % 12 + 2) % 4
            return (0 until 28).first { it % 7 == fromThursday && it % 4 == group }
        }

        /**
         * 日家紫白 of a day (0 = 一白 … 8 = 九紫): from the 甲子 day nearest 冬至 the stars ascend from
         * 一白, from the 甲子 day nearest 夏至 they descend from 九紫.
         */
        fun getNineStarIndex(date: LocalDate): Int {
            val day = Solar24Terms.epochDay(date.year, date.monthOfYear, date.dayOfMonth)
            var start = Long.MIN_VALUE
            var ascending = true
            for (year in date.year - 1..date.year) {
                for (term in intArrayOf(11, 23)) {
                    val solstice = Solar24Terms.getTermDays(year)[term]
                    val g = Math.floorMod(solstice + 17, 60L)
                    val jiaZi = if (g <= 30) solstice - g else solstice + 60 - g
                    if (jiaZi in (start + 1)..day) {
                        start = jiaZi
                        ascending = term == 23
                    }
                }
            }
            val n = Math.floorMod(day - start, 9L).toInt()
            return if (ascending) n else 8 - n
        }

        /**
         * Name and explanation of an almanac item, or null for an unknown index: type 2 冲 (index: the
         * 干支 clashed with), 4 值神, 5 纳音五行 (index: day 干支), 7 六耀, 9 紫白九星.
         */
        fun getInfoMap(context: Context, index: Int, type: Int): Map<String, String>? {
            val res = context.resources
            return when (type) {
                2 -> if (index in 0 until 60) {
                    val animal = CNCalendar.ANIMALS[index % 12].toString()
                    mapOf("name" to "冲$animal(${CNCalendar.ganZhi(index)})", "animal" to animal)
                } else null
                4 -> res.getStringArray(R.array.lunar_zhishen).getOrNull(index)?.let {
                    mapOf(
                        "name" to it,
                        "content" to res.getStringArray(R.array.lunar_zhishen_desc)[index],
                        "type" to if (index in HUANG_DAO) "黄道" else "黑道"
                    )
                }
                5 -> if (index in 0 until 60) {
                    val name = res.getStringArray(R.array.lunar_nayin)[index / 2]
                    mapOf("name" to name, "wuxing" to name.last().toString())
                } else null
                7 -> res.getStringArray(R.array.lunar_liuyao).getOrNull(index)?.let {
                    mapOf("name" to it, "content" to res.getStringArray(R.array.lunar_liuyao_desc)[index])
                }
                9 -> res.getStringArray(R.array.lunar_nine_star).getOrNull(index)?.let {
                    mapOf("name" to it, "content" to res.getStringArray(R.array.lunar_nine_star_desc)[index])
                }
                else -> null
            }
        }

        /**
         * Text of an almanac item, or null for an unknown index: type 0 彭祖百忌 of a stem, 1 of a
         * branch, 6 建除 (e.g. "建日"), 8 胎神 of a day 干支, 30 二十八宿 name, 31 its explanation.
         */
        fun getItemText(context: Context, index: Int, type: Int): String? {
            val res = context.resources
            return when (type) {
                0 -> res.getStringArray(R.array.lunar_pengzu_gan).getOrNull(index)
                1 -> res.getStringArray(R.array.lunar_pengzu_zhi).getOrNull(index)
                6 -> "建除满平定执破危成收开闭".getOrNull(index)?.let { "${it}日" }
                8 -> if (index in 0 until 60) taiShen(index) else null
                30 -> res.getStringArray(R.array.lunar_xiu).getOrNull(index)
                31 -> res.getStringArray(R.array.lunar_xiu_desc).getOrNull(index)
                else -> null
            }
        }

        /** 胎神 of a day: the place named by its stem and branch, then where it is. */
        private fun taiShen(gz: Int): String {
            val stemPlace = TAI_GAN[gz % 10 % 5]
            val branchPlace = TAI_ZHI[gz % 12 % 6]
            val place = when {
                stemPlace == "门" && branchPlace == "门" -> "占大门"
                stemPlace == "门" && branchPlace == "栖" -> "门鸡栖"
                stemPlace == "门" -> "占门$branchPlace"
                stemPlace.contains(branchPlace) -> "占$stemPlace"
                else -> stemPlace + branchPlace
            }
            val run = TAI_RUN_START.indexOfLast { it <= gz }
            return place + TAI_RUN_DIRECTION[run]
        }

        /**
         * The 12 hours of [date] (子 first): 干支, clock span, 值神 (黄道 hours are 吉), 冲煞 and the
         * hour's 宜/忌 from [db] (absent without a database). An hour that clashes with the day (日破)
         * is 凶 and fit for nothing. Built off the main thread; [listener] is called on it.
         */
        fun loadDailyScItems(context: Context, db: LunarDatabase?, date: LocalDate, listener: OnResultListener?) {
            object : RxAsyncHandler<List<DailyScItemJson>>() {
                override fun doSomethingBackground(): List<DailyScItemJson> = dailyScItems(context, db, date)

                override fun onNext(data: List<DailyScItemJson>) {
                    listener?.onResult(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    listener?.onResult(null)
                }
            }.execute()
        }

        private fun dailyScItems(context: Context, db: LunarDatabase?, date: LocalDate): List<DailyScItemJson> {
            val day = CNCalendar(calendarOf(date)).dayIndexFromJiazi2
            val dayBranch = day % 12
            val gods = context.resources.getStringArray(R.array.lunar_zhishen)
            return (0 until 12).map { hour ->
                val god = getZhiShenIndex(context, dayBranch, hour)
                val clash = getChongShaIndexes(CNCalendar.hourGanZhiIndex(day, hour))
                val broken = hour == (dayBranch + 6) % 12
                DailyScItemJson().apply {
                    lunarTime = CNCalendar.ganZhi(CNCalendar.hourGanZhiIndex(day, hour))
                    numTime = getHourName(hour)
                    shen = gods[god]
                    chong = "冲${CNCalendar.ANIMALS[clash[0] % 12]} 煞${DIRECTIONS[clash[1]].replace("正", "")}"
                    setJi(!broken && god in HUANG_DAO)
                    if (broken) {
                        yi = ""
                        setJi("诸事不宜")
                    } else if (db != null) {
                        db.query(LunarTables.TABLE_HOUR, "zs=?", arrayOf("$god")).firstOrNull()?.let {
                            val row = row(it)
                            yi = row["yi"]
                            setJi(row["ji"])
                        }
                    }
                }
            }
        }

        /**
         * The almanac of [date] computed locally (lunar date, 干支, 宜忌, gods, directions …), in
         * `hl`. [callback] runs on the main thread, with null when the database could not be read.
         */
        fun loadYellowCalendarData(context: Context, date: LocalDate, callback: YellowCalendarCallback?) {
            DbHelper.getInstance(context).query(object : DatabaseOpener.OpenCallback {
                override fun onOpen(helper: LunarDatabase) {
                    object : RxAsyncHandler<YellowMainAdJson>() {
                        override fun doSomethingBackground(): YellowMainAdJson =
                            YellowMainAdJson().also { it.hl = yellowCalendar(context, helper, date) }

                        override fun onNext(data: YellowMainAdJson) {
                            callback?.onGetYellowCalendarData(data)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            callback?.onGetYellowCalendarData(null)
                        }
                    }.execute()
                }

                override fun onFail(e: Throwable?) {
                    callback?.onGetYellowCalendarData(null)
                }
            })
        }

        fun yellowCalendar(context: Context, db: LunarDatabase, date: LocalDate): YellowMainJson {
            val cal = calendarOf(date)
            val cn = CNCalendar(cal)
            val gz = cn.dayIndexFromJiazi2
            val lunar = CalendarTransform.solarToLunar(CalendarTransform.Solar(date.year, date.monthOfYear, date.dayOfMonth))
            val lunarYear = Math.floorMod(lunar.lunarYear - 4, 60)
            val pillars = cn.getYearGanZhiArray(-1)
            val chongSha = getChongShaIndexes(gz)
            val yiJi = dayYiJi(db, cn)
            val gods = db.query(LunarTables.TABLE_JIXIONG, "jx=? and gz=?", arrayOf("${(cn.monthDzIndex + 10) % 12}", "$gz"))
                .firstOrNull()?.let { row(it) }
            return YellowMainJson().apply {
                this.date = date
                nongli = "${CNCalendar.ganZhi(lunarYear)}(${CNCalendar.ANIMALS[lunarYear % 12]})年 " +
                        CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap) +
                        CalendarTransform.getLunarDayByNumber(lunar.lunarDay)
                bznf = "${pillars[0]}年 ${pillars[1]}月 ${pillars[2]}日"
                jrsy = yiJi?.get("yi")
                jrsj = yiJi?.get("ji")
                chongsha = getInfoMap(context, chongSha[0], 2)!!["name"] + "煞" + DIRECTIONS[chongSha[1]].replace("正", "")
                xishen = DIRECTIONS[XI_SHEN[gz % 10]]
                caishen = DIRECTIONS[CAI_SHEN[gz % 10]]
                fushen = DIRECTIONS[FU_SHEN[gz % 10]]
                wuxing = getInfoMap(context, gz, 5)?.get("name")
                zhishen = getInfoMap(context, getZhiShenIndex(context, cn.monthDzIndex, gz % 12), 4)?.let { "${it["name"]}(${it["type"]})" }
                jianchu = getItemText(context, cn.chineseTwelveJx, 6)
                xingxiu = getItemText(context, getXiuIndex(context, cal, gz), 30)
                taishen = getItemText(context, gz, 8)
                pengzu = "${getItemText(context, gz % 10, 0)} ${getItemText(context, gz % 12, 1)}"
                jishen = gods?.get("js")
                xiongshen = gods?.get("xs")
                val index = Solar24Terms.getTermDays(date.year).indexOf(cn.epochDay)
                jieqi = if (index < 0) null else Solar24Terms.NAMES[index]
            }
        }

        /**
         * Days of [start]..[end] whose 宜 (when [yi]) or 忌 holds the term [query], each with its date
         * and that list; with [loadOtherInfo] both lists of the day are filled.
         */
        fun queryRange(
            helper: LunarDatabase, query: String, start: LocalDate, end: LocalDate,
            yi: Boolean, loadOtherInfo: Boolean
        ): Observable<List<YijiDetailItemJson>> = Observable.fromCallable {
            val result = ArrayList<YijiDetailItemJson>()
            var date = start
            while (!date.isAfter(end)) {
                val row = dayYiJi(helper, CNCalendar(calendarOf(date)))
                if (row != null) {
                    val yiText = row["yi"] ?: ""
                    val jiText = row["ji"] ?: ""
                    if ((if (yi) yiText else jiText).split(" ").contains(query)) {
                        result.add(YijiDetailItemJson().apply {
                            time = date.toString()
                            if (yi || loadOtherInfo) jrsy = yiText
                            if (!yi || loadOtherInfo) jrsj = jiText
                        })
                    }
                }
                date = date.plusDays(1)
            }
            result
        }

        /** The day's 宜忌 row ("yi", "ji"), keyed as the lunar database stores it. */
        private fun dayYiJi(db: LunarDatabase, cn: CNCalendar): Map<String, String>? =
            db.query(LunarTables.TABLE_YIJI, "jx=? and gz=?", arrayOf("${(cn.chineseTwelveJx + 2) % 12}", "${cn.dayIndexFromJiazi2}"))
                .firstOrNull()?.let { row(it) }

        private fun row(json: String): Map<String, String> = GsonSingleton.getInstance().fromJson(json, STRING_MAP)

        private fun calendarOf(date: LocalDate): Calendar = Calendar.getInstance().also { it.time = date.toDate() }
    }
}
