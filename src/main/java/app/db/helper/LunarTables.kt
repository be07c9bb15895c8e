package app.db.helper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.galbedex.apis.calendar.OldCalendarUtil
import com.galbedex.base.R
import com.galbedex.base.util.CNCalendar

/**
 * Schema and contents of the lunar database, generated on the first open. Every row is computed
 * from the rules of the almanac (建除, 彭祖百忌, the month's gods); the explanations come from
 * res/values/lunar.xml.
 *
 * - `version(versioncode)`: one row, the data's version ([VERSION] when generated).
 * - `yxhuangli2020(jx, gz, yi, ji)`: 宜/忌 of a day; jx = (建除 index + 2) % 12, gz = the day's 干支
 *   index (0 = 甲子).
 * - `yxhuanglijixiong(jx, gz, js, xs)`: 吉神/凶神 of a day; jx = months since the 寅 month, gz as above.
 * - `yxhuanglibaihua(key, value)`: plain explanation of a term, a god or a name.
 * - `yxhuanglishichen(zs, yi, ji)`: 宜/忌 of an hour by its 黄道黑道 god (0 = 青龙).
 * Lists are terms separated by single spaces.
 */
object LunarTables {
    const val VERSION = 1
    const val TABLE_VERSION = "version"
    const val TABLE_YIJI = "yxhuangli2020"
    const val TABLE_JIXIONG = "yxhuanglijixiong"
    const val TABLE_BAIHUA = "yxhuanglibaihua"
    const val TABLE_HOUR = "yxhuanglishichen"

    /** What each day stem (甲…癸) and branch (子…亥) forbids (彭祖百忌), as an almanac term. */
    private val STEM_TABOO = arrayOf("开仓", "栽种", "作灶", "理发", "置产", "立券", "经络", "酝酿", "穿井", "词讼")
    private val BRANCH_TABOO = arrayOf(null, "冠笄", "祭祀", "穿井", null, "出行", "盖屋", "求医", "安床", "会亲友", null, "嫁娶")

    /** Creates the tables and fills them, in one transaction. */
    fun create(context: Context, db: SQLiteDatabase) {
        val res = context.resources
        db.beginTransaction()
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_VERSION (versioncode TEXT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_YIJI (jx INTEGER, gz INTEGER, yi TEXT, ji TEXT, PRIMARY KEY (jx, gz))")
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_JIXIONG (jx INTEGER, gz INTEGER, js TEXT, xs TEXT, PRIMARY KEY (jx, gz))")
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_BAIHUA (key TEXT PRIMARY KEY, value TEXT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_HOUR (zs INTEGER PRIMARY KEY, yi TEXT, ji TEXT)")

            db.insert(TABLE_VERSION, null, ContentValues().apply { put("versioncode", VERSION.toString()) })

            val base = res.getStringArray(R.array.lunar_jianchu_yiji).map { splitPair(it) }
            for (jc in 0 until 12) for (gz in 0 until 60) {
                val (yi, ji) = dayYiJi(base[jc], gz)
                db.insert(TABLE_YIJI, null, ContentValues().apply {
                    put("jx", (jc + 2) % 12)
                    put("gz", gz)
                    put("yi", yi.joinToString(" "))
                    put("ji", ji.joinToString(" "))
                })
            }
            for (m in 0 until 12) for (gz in 0 until 60) {
                val (js, xs) = dayGods(m, gz)
                db.insert(TABLE_JIXIONG, null, ContentValues().apply {
                    put("jx", m)
                    put("gz", gz)
                    put("js", js.joinToString(" "))
                    put("xs", xs.joinToString(" "))
                })
            }
            res.getStringArray(R.array.lunar_hour_yiji).forEachIndexed { zs, text ->
                val (yi, ji) = splitPair(text)
                db.insert(TABLE_HOUR, null, ContentValues().apply {
                    put("zs", zs)
                    put("yi", yi.joinToString(" "))
                    put("ji", ji.joinToString(" "))
                })
            }
            for ((key, value) in explanations(context)) {
                db.insertWithOnConflict(TABLE_BAIHUA, null, ContentValues().apply {
                    put("key", key)
                    put("value", value)
                }, SQLiteDatabase.CONFLICT_IGNORE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** "a b|c d" → ([a, b], [c, d]) */
    private fun splitPair(text: String): Pair<List<String>, List<String>> {
        val parts = text.split("|")
        fun words(s: String?) = s?.split(" ")?.filter { it.isNotEmpty() } ?: emptyList()
        return words(parts.getOrNull(0)) to words(parts.getOrNull(1))
    }

    /**
     * 宜/忌 of a day: those of its 建除 day, less what its stem and branch forbid (彭祖百忌), which
     * is added to 忌.
     */
    fun dayYiJi(base: Pair<List<String>, List<String>>, gz: Int): Pair<List<String>, List<String>> {
        val yi = base.first.toMutableList()
        val ji = base.second.toMutableList()
        for (taboo in listOfNotNull(STEM_TABOO[gz % 10], BRANCH_TABOO[gz % 12])) {
            yi.remove(taboo)
            if (taboo !in ji) ji.add(taboo)
        }
        return yi to ji
    }

    /**
     * 吉神 and 凶神 of a day in month [m] (0 = 寅 month) with 干支 index [gz], by the month's rules
     * (month branch, its season and its 三合 group) and the day's stem and branch.
     */
    fun dayGods(m: Int, gz: Int): Pair<List<String>, List<String>> {
        val s = gz % 10
        val b = gz % 12
        val mz = (m + 2) % 12
        val season = m / 3
        // 三合 group of the month branch: 0 申子辰, 1 巳酉丑, 2 寅午戌, 3 亥卯未
        val g = mz % 4
        val gan = CNCalendar.GAN[s]
        val zhi = CNCalendar.ZHI[b]
        val yiHou = m / 2 + (m % 2) * 6
        val js = ArrayList<String>()
        val xs = ArrayList<String>()
        "丁申壬辛亥甲癸寅丙乙巳庚"[m].let { if (it == gan || it == zhi) js.add("天德") }
        "壬巳丁丙寅己戊亥辛庚申乙"[m].let { if (it == gan || it == zhi) js.add("天德合") }
        if (s == intArrayOf(8, 6, 2, 0)[g]) js.add("月德")
        if (s == intArrayOf(3, 1, 7, 5)[g]) js.add("月德合")
        if (gan == "丙丁庚己戊辛壬癸庚乙甲辛"[m]) js.add("月恩")
        if (gz in 0..4 || gz in 15..19 || gz in 45..49) js.add("天恩")
        if (gz == intArrayOf(14, 30, 44, 0)[season]) js.add("天赦")
        if (s / 2 == intArrayOf(1, 2, 4, 0)[season]) js.add("四相")
        if (b == intArrayOf(6, 4, 0, 2)[season]) js.add("时德")
        if (b == intArrayOf(2, 5, 8, 11)[season]) js.add("王日")
        if (b == intArrayOf(3, 6, 9, 0)[season]) js.add("官日")
        if (b == intArrayOf(5, 8, 11, 2)[season]) js.add("相日")
        if (b == intArrayOf(6, 9, 0, 3)[season]) js.add("民日")
        if (b == intArrayOf(9, 0, 3, 6)[season]) js.add("守日")
        if (b == (mz + 4) % 12 || b == (mz + 8) % 12) js.add("三合")
        if ((b + mz) % 12 == 1) js.add("六合")
        if (b == (mz + 8) % 12) js.add("天喜")
        if (b == (mz + 11) % 12) js.add("天医")
        if (b == m) js.add("生气")
        if (b == intArrayOf(2, 11, 8, 5)[g]) js.add("驿马")
        if (b == (6 + 2 * m) % 12) js.add("天马")
        if (b == (11 + 3 * m) % 12) js.add("五富")
        if (b == yiHou) js.add("益后")
        if (b == (yiHou + 1) % 12) js.add("续世")
        if (b in MU_CANG[season]) js.add("母仓")

        if (b == (mz + 6) % 12) xs.add("月破")
        if (b == intArrayOf(7, 4, 1, 10)[g]) xs.add("月煞")
        if (b == intArrayOf(5, 2, 11, 8)[g]) xs.add("劫煞")
        if (b == intArrayOf(6, 3, 0, 9)[g]) xs.add("灾煞")
        if (b == XING[mz]) xs.add("月刑")
        if (b == (22 - m) % 12) xs.add("月厌")
        if (b == Math.floorMod(9 - 3 * m, 12)) xs.add("天吏")
        if (b == intArrayOf(10, 1, 4, 7)[season]) xs.add("四击")
        if (gz in SI_FEI[season]) xs.add("四废")
        if (b == intArrayOf(1, 2, 0)[m % 3]) xs.add("归忌")
        if (b == (mz + 11) % 12) xs.add("血支")
        if (b == (yiHou + 1) % 12) xs.add("血忌")
        if (b == (5 + 7 * m) % 12) xs.add("天罡")
        if (b == (11 + 7 * m) % 12) xs.add("河魁")
        if (b % 4 == intArrayOf(1, 0, 3, 2)[season]) xs.add("五虚")
        if (b == Math.floorMod(4 - 3 * m, 12)) xs.add("九空")
        if (b == Math.floorMod(3 - 3 * m, 12)) xs.add("大时")
        if (b == 5 || b == 11) xs.add("重日")
        if (gan == "甲乙戊丙丁己庚辛戊壬癸己"[m]) xs.add("复日")
        if (gz in SHI_E_DA_BAI) xs.add("十恶大败")
        if (gz in BA_ZHUAN) xs.add("八专")
        return js to xs
    }

    /** 月刑 of each month branch (子 month → 卯 …). */
    private val XING = intArrayOf(3, 10, 5, 0, 4, 8, 6, 1, 2, 9, 7, 11)
    /** 母仓 branches by season: spring 亥子, summer 寅卯, autumn 辰戌丑未, winter 申酉. */
    private val MU_CANG = arrayOf(setOf(11, 0), setOf(2, 3), setOf(4, 10, 1, 7), setOf(8, 9))
    /** 四废 days by season: spring 庚申 辛酉, summer 壬子 癸亥, autumn 甲寅 乙卯, winter 丙午 丁巳. */
    private val SI_FEI = arrayOf(setOf(56, 57), setOf(48, 59), setOf(50, 51), setOf(42, 53))
    /** 甲辰 乙巳 丙申 丁亥 戊戌 己丑 庚辰 辛巳 壬申 癸亥 */
    private val SHI_E_DA_BAI = setOf(40, 41, 32, 23, 34, 25, 16, 17, 8, 59)
    /** 甲寅 丁未 己未 庚申 癸丑 */
    private val BA_ZHUAN = setOf(50, 43, 55, 56, 49)

    /** (key, explanation) rows of yxhuanglibaihua; the first row of a key wins. */
    private fun explanations(context: Context): List<Pair<String, String>> {
        val res = context.resources
        val rows = ArrayList<Pair<String, String>>()
        val zhiShen = res.getStringArray(R.array.lunar_zhishen)
        val zhiShenDesc = res.getStringArray(R.array.lunar_zhishen_desc)
        zhiShen.forEachIndexed { i, name -> rows.add(name to zhiShenDesc[i]) }
        res.getStringArray(R.array.lunar_jianchu_desc).forEachIndexed { i, desc ->
            rows.add(OldCalendarUtil.getItemText(context, i, 6)!! to desc)
        }
        for (item in res.getStringArray(R.array.lunar_baihua)) {
            val bar = item.indexOf('|')
            if (bar > 0) rows.add(item.substring(0, bar) to item.substring(bar + 1))
        }
        // 彭祖百忌: "甲不开仓财物耗散" → "逢甲日不宜开仓，否则财物耗散。"
        for (text in res.getStringArray(R.array.lunar_pengzu_gan) + res.getStringArray(R.array.lunar_pengzu_zhi)) {
            rows.add(text to "逢${text[0]}日不宜${text.substring(2, 4)}，否则${text.substring(4)}。")
        }
        // 纳音: one name for each pair of 干支
        res.getStringArray(R.array.lunar_nayin).forEachIndexed { i, name ->
            rows.add(name to "${CNCalendar.ganZhi(2 * i)}、${CNCalendar.ganZhi(2 * i + 1)}纳音为$name，五行属${name.last()}。")
        }
        // 胎神
        for (gz in 0 until 60) {
            val text = OldCalendarUtil.getItemText(context, gz, 8) ?: continue
            rows.add(text to "${CNCalendar.ganZhi(gz)}日胎神$text。孕妇家中今日忌在此处动土、钉凿、搬移重物。")
        }
        return rows
    }
}
