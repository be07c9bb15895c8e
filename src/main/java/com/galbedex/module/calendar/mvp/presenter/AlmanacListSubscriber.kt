/*
 * Builds the almanac (老黄历) sections for one date as a list of CalendarModernBean and hands it to
 * RxJava as a one-shot source. The date is turned into a Calendar and a CNCalendar once. Three
 * indexes are read from them and reused by every section: the month branch, the day's sexagenary
 * index and the 建除 index. Each section is a CalendarModernBean holding ModernContentJson groups.
 * Their ChildlistBean items take titles from a LunarDatabase table or OldCalendarUtil and
 * explanation text from the yxhuanglibaihua table, and the finished list is emitted once before
 * completion.
 */
package com.galbedex.module.calendar.mvp.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.apis.calendar.OldCalendarUtil
import com.galbedex.base.util.CNCalendar
import com.galbedex.common.GsonSingleton
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.mode.entity.CalendarModernBean
import com.galbedex.module.calendar.mode.entity.CalendarModernBean.ModernContentJson
import com.galbedex.module.calendar.mode.entity.CalendarModernBean.ModernContentJson.ChildlistBean
import app.db.helper.LunarDatabase
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * 构建老黄历列表的Rx订阅源
 */
internal class AlmanacListSubscriber(private val date: LocalDate, private val lunarDb: LunarDatabase, private val context: Context) : ObservableOnSubscribe<List<CalendarModernBean>> {
    /**
     * All database and OldCalendarUtil work runs synchronously on whichever thread subscribes, so
     * the caller chooses the scheduler. The list reaches onNext only after every section is built.
     * Three sections depend on a table row and are skipped when it is missing, so the list holds
     * nine to twelve beans. A throw anywhere, such as a failed cast or bad JSON, stops the build
     * before onNext; when this source is used with Observable.create, RxJava routes it to onError.
     */
    override fun subscribe(emitter: ObservableEmitter<List<CalendarModernBean>>) {
        // Sections are appended here in display order; nothing is emitted until the whole list is
        // built.
        val eachData = mutableListOf<CalendarModernBean>()
        val cal = Calendar.getInstance()
        // Joda's LocalDate.toDate gives midnight of that date in the default time zone; cal is
        // reused later by getXiuIndex for the 星宿 section.
        cal.time = date.toDate()
        // CNCalendar is built once, and the three indexes read from it below feed every lookup key
        // in this method.
        val cr = CNCalendar(cal)
        // monthBranch drives the 值神 lookup and the 吉神/凶神 row key.
        val monthBranch = cr.monthDzIndex
        // ryGanZhi is treated as a 60-cycle day index: the 彭祖 section splits it with %10 and %12,
        // and it is the gz value in both keyed queries.
        val ryGanZhi = cr.dayIndexFromJiazi2
        // jianChuIndex is used twice, shifted by 2 for the 宜忌 row key and unshifted for the 建除
        // text.
        val jianChuIndex = cr.chineseTwelveJx

        // The 宜忌 row is keyed by jx = (jianChuIndex + 2) % 12 as a string plus the day's ryGanZhi. The
        // wrap keeps the key in 0..11, so jianChuIndex 10 gives "0" and 11 gives "1". Changing the
        // offset selects different rows.
        val yiJiKey = "" + (jianChuIndex + 2) % 12
        // Only the first matching row is read, and it must be a JSON string of string pairs whose
        // yi and ji entries hold space-separated terms. An empty result drops the whole 宜忌 section
        // instead of adding an empty one.
        val nYi = lunarDb.query("yxhuangli2020", " jx=? and gz=? ", arrayOf(yiJiKey, "$ryGanZhi"))
        if (nYi.isNotEmpty()) {
            val dayiji: Map<String, String> = GsonSingleton.getInstance().fromJson(nYi[0] as String, object : TypeToken<Map<String, String>>() {}.type)
            // 老黄历 宜忌
            CalendarModernBean().also {
                it.title = "宜忌"
                it.stitlte = "宜忌"
                // tip holds the section's help text; the 冲煞, 彭祖, 建除, 星宿, 九星 and 六耀 sections set
                // none.
                it.tip = "今日宜忌科普"
                // The section holds two groups, 吉 built from the yi terms and then 忌 from the ji
                // terms, with one ChildlistBean per term.
                it.list = mutableListOf<ModernContentJson>().also { jsonList ->
                    ModernContentJson().also { json ->
                        json.tag = "吉"
                        json.tagcolor = "#4d9242"
                        json.childlist = mutableListOf<ChildlistBean>().also { clist ->
                            if (!android.text.TextUtils.isEmpty(dayiji["yi"])) {
                                // split(" ") yields empty tokens for doubled, leading or trailing
                                // spaces, and the filter drops them so no blank item appears. For
                                // example, "祭祀  出行" gives two items, not three.
                                dayiji["yi"]!!.split(" ").filter {
                                    !android.text.TextUtils.isEmpty(it)
                                }.forEach { str ->
                                    clist.add(ChildlistBean().also {
                                        it.title = str
                                        it.titlecolor = "#4d9143"
                                        // Each term is looked up by its own text, using the
                                        // pattern every item in this method shares: first row,
                                        // parsed as a string map, value entry. When no row
                                        // matches, content is not assigned here, whereas the 忌
                                        // items start from an empty string.
                                        val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(str))
                                        if (rows.isNotEmpty()) {
                                            val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                            it.content = entry["value"]
                                        }
                                    })
                                }
                            }
                        }
                    }.also { jsonList.add(it) }

                    // Added after the 吉 group, so 忌 is always the second entry of this section's
                    // list.
                    ModernContentJson().also { json2 ->
                        json2.tag = "忌"
                        json2.tagcolor = "#d91920"
                        json2.childlist = mutableListOf<ChildlistBean>().also { clist ->
                            if (!android.text.TextUtils.isEmpty(dayiji["ji"])) {
                                dayiji["ji"]!!.split(" ").filter {
                                    !android.text.TextUtils.isEmpty(it)
                                }.forEach { str ->
                                    ChildlistBean().also {
                                        it.title = str
                                        it.titlecolor = "#ec1620"
                                        val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(str))
                                        // content starts as an empty string, so a term with no
                                        // matching row still carries non-null content.
                                        it.content = ""
                                        if (rows.isNotEmpty()) {
                                            val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                            it.content = entry["value"]
                                        }
                                    }.also { clist.add(it) }
                                }
                            }
                        }
                    }.also { jsonList.add(it) }
                }
            }.also { eachData.add(it) }

        }


        // 冲煞
        CalendarModernBean().also {
            // Unlike most sections, 冲煞 takes no database row for its title; both title and content
            // come from OldCalendarUtil and string resources.
            it.title = "冲煞"
            it.stitlte = "冲煞"
            // One group with a single item; the item is attached as a fresh one-element childlist.
            it.list = mutableListOf<ModernContentJson>().also { jsonList ->
                ModernContentJson().also { json ->

                    ChildlistBean().also {
                        val cm = OldCalendarUtil.INSTANCE
                        // The returned indexes are read at positions 0 and 1: position 0 selects
                        // an info entry of type 2 and position 1 indexes getDirections().
                        val chongShaIndexes = cm.getChongShaIndexes(ryGanZhi)
                        // 冲煞
                        val chongShaInfo = cm.getInfoMap(context, chongShaIndexes[0], 2)
                        // Every 正 character is removed from the direction text, which then appears
                        // in both the title and the content.
                        val chongShaDirection = cm.getDirections()[chongShaIndexes[1]].replace("正", "")
                        // The title is the name, a tab, 煞 and the direction. Only this
                        // concatenation sits inside the try, so exceptions from the calls above
                        // propagate out of subscribe.
                        it.title = try {
                            chongShaInfo?.get("name") + "\t煞" + chongShaDirection
                        } catch (e: Exception) {
                            ""
                        }

                        var chongName = chongShaInfo?.get("name")
                        if (chongName == null) chongName = ""
                        // A missing name becomes an empty string, and removing every 冲 character
                        // gives the text passed to chong_animal_format; for example, "冲马" becomes
                        // "马".
                        val chongAnimal = chongName.replace("冲", "")
                        // chongShaDirection fills both placeholders of chong_animal_fangwei.
                        it.content = context.getString(R.string.chong_animal_format, chongAnimal) + "\n" + context.getString(R.string.chong_animal_fangwei, chongShaDirection, chongShaDirection)
                        it.titlecolor = "#dea887"
                    }.also { json.childlist = mutableListOf(it) }
                }.also { jsonList.add(it) }
            }
        }.also { eachData.add(it) }

        // 五行
        CalendarModernBean().also {
            it.title = "五行"
            it.stitlte = "五行"
            it.tip = "今日的日柱干支"
            // The info entry of type 5 is keyed by the day index, and its name then keys the
            // explanation lookup.
            val wuxing = OldCalendarUtil.INSTANCE.getInfoMap(context, ryGanZhi, 5)
            it.list = mutableListOf<ModernContentJson>().also { jsonList ->
                jsonList.add(ModernContentJson().also {
                    ChildlistBean().also {
                        it.title = wuxing?.get("name")
                        it.content = ""
                        // The lookup runs only when a name was found; otherwise title is null and
                        // content stays empty.
                        if (it.title != null) {
                            val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(it.title!!))
                            if (rows.isNotEmpty()) {
                                val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                it.content = entry["value"]
                            }
                        }
                        it.titlecolor = "#dea887"
                    }.let {
                        mutableListOf<ChildlistBean>().also { cl2 ->
                            cl2.add(it)
                        }
                    }.also { list1 ->
                        it.childlist = list1
                    }
                })
            }
        }.also { eachData.add(it) }
        // 值神流程
        CalendarModernBean().also {
            it.title = "值神"
            it.stitlte = "值神"
            // The help text comes from a string resource, so it follows the app's locale rather
            // than the database.
            it.tip = context.getString(R.string.twelve_zs_explain)
            // 值神
            it.list = mutableListOf<ModernContentJson>().also { jsonList ->
                jsonList.add(ModernContentJson().also { cc2 ->
                    cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->
                        val zhiShenIndex = OldCalendarUtil.INSTANCE.getZhiShenIndex(context, monthBranch % 12, ryGanZhi % 12)
                        // The 值神 index is computed from the month branch and the day branch, both
                        // reduced to 0..11; for example, ryGanZhi 25 passes 1 as the day branch.
                        // The result selects an info entry of type 4, whose name keys the
                        // explanation lookup.
                        val zhiShenInfo = OldCalendarUtil.INSTANCE.getInfoMap(context, zhiShenIndex, 4)
                        ChildlistBean().also {
                            it.title = zhiShenInfo?.get("name")
                            it.content = ""
                            val ns = zhiShenInfo?.get("name")
                            if (ns != null) {
                                val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(ns))
                                if (rows.isNotEmpty()) {
                                    val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                    it.content = entry["value"]
                                }
                            }

                            it.titlecolor = "#dea887"
                        }.also { cl2.add(it) }
                    }
                })
            }
        }.also { eachData.add(it) }
        // 吉神
        val jiShenKey = "" + (monthBranch - 2 + 12) % 12
        // The 吉神/凶神 row uses jx = (monthBranch - 2 + 12) % 12. Kotlin % keeps the sign of the left
        // operand, so the +12 keeps the key non-negative when monthBranch is 0 or 1. For example, monthBranch 0
        // gives "10" and monthBranch 1 gives "11".
        val nNcs = lunarDb.query("yxhuanglijixiong", " jx=? and gz=? ", arrayOf("$jiShenKey", "$ryGanZhi"))
        // Both the 吉神 and 凶神 sections depend on this single row. With no match neither is added;
        // with a match both are, even when one of the term lists is empty. The row's js entry
        // lists 吉神 terms and xs lists 凶神 terms, space-separated.
        if (nNcs.isNotEmpty()) {
            // 吉神
            val mingres: Map<String, String> = GsonSingleton.getInstance().fromJson(nNcs[0] as String, object : TypeToken<Map<String, String>>() {}.type)

            CalendarModernBean().also {
                // title is the long heading and stitlte the short label; the two differ in this
                // section and the next.
                it.title = "吉神宜趋"
                it.stitlte = "吉神"
                it.tip = context.getString(R.string.msg_jishen_tip)
                it.list = mutableListOf<ModernContentJson>().also { jsonList ->
                    jsonList.add(ModernContentJson().also { cc2 ->
                        cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->
                            if (!android.text.TextUtils.isEmpty(mingres["js"])) {
                                // Empty tokens from repeated spaces are skipped with
                                // return@forEach, which only ends the current iteration, giving
                                // the same result as the filter used in the other lists.
                                mingres["js"]!!.split(" ").forEach { str ->
                                    if (android.text.TextUtils.isEmpty(str)) {
                                        return@forEach
                                    }
                                    ChildlistBean().also {
                                        it.title = str
                                        it.titlecolor = "#4d9143"

                                        val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(str))
                                        it.content = ""
                                        if (rows.isNotEmpty()) {
                                            val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                            it.content = entry["value"]
                                        }

                                    }.also { cl2.add(it) }
                                }

                            }
                        }
                    })
                }
            }.also { eachData.add(it) }
            // Added right after 吉神 and read from the same parsed row, so the two sections always
            // appear together and in this order.
            CalendarModernBean().also {
                it.title = "凶神宜忌"
                it.stitlte = "凶神"
                it.tip = context.getString(R.string.msg_xiongshen_tip)
                it.list = mutableListOf<ModernContentJson>().also { jsonList ->
                    jsonList.add(ModernContentJson().also { cc2 ->
                        cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->
                            if (!android.text.TextUtils.isEmpty(mingres["xs"])) {
                                mingres["xs"]!!.split(" ").filter {
                                    !android.text.TextUtils.isEmpty(it)
                                }.forEach { xs ->

                                    ChildlistBean().also {
                                        it.title = xs
                                        it.titlecolor = "#ec1620"
                                        val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(xs))
                                        it.content = ""
                                        if (rows.isNotEmpty()) {
                                            val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                            it.content = entry["value"]
                                        }
                                    }.also { cl2.add(it) }
                                }
                            }
                        }
                    })
                }
            }.also { eachData.add(it) }
        }

        // 彭祖百忌
        CalendarModernBean().also { mingod ->
            mingod.title = "彭祖百忌"
            mingod.stitlte = "彭祖"

            mingod.list = mutableListOf<ModernContentJson>().also { jsonList ->
                jsonList.add(ModernContentJson().also { cc2 ->
                    cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->
                        val gan = ryGanZhi % 10
                        // Stem and branch come from the 60-cycle day index; for example, ryGanZhi
                        // 13 gives gan 3 and zhi 1. gan selects item text type 0 and zhi selects
                        // type 1, giving the two 彭祖 lines.
                        val zhi = ryGanZhi % 12
                        val ganyu = OldCalendarUtil.INSTANCE.getItemText(context, gan, 0)
                        val zhiyu = OldCalendarUtil.INSTANCE.getItemText(context, zhi, 1)
                        // Each line becomes its own item, stem first and then branch, each with
                        // its own explanation lookup that is skipped when the text is null.
                        ChildlistBean().also {
                            it.title = ganyu
                            it.content = ""
                            if (ganyu != null) {
                                val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(ganyu))
                                if (rows.isNotEmpty()) {
                                    val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                    it.content = entry["value"]
                                }
                            }
                            it.titlecolor = "#dea887"
                        }.also { cl2.add(it) }
                        ChildlistBean().also {
                            it.title = zhiyu
                            it.titlecolor = "#dea887"
                            it.content = ""
                            if (zhiyu != null) {
                                val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(zhiyu))
                                if (rows.isNotEmpty()) {
                                    val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                    it.content = entry["value"]
                                }
                            }

                        }.also { cl2.add(it) }
                    }
                })
            }
        }.also { eachData.add(it) }

        // 建除十二神
        CalendarModernBean().also { mingod ->
            mingod.title = "建除十二神"
            mingod.stitlte = "建除"
            mingod.list = mutableListOf<ModernContentJson>().also { jsonList ->
                jsonList.add(ModernContentJson().also { cc2 ->
                    cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->
                        val jcc = OldCalendarUtil.INSTANCE.getItemText(context, jianChuIndex, 6)
                        // 建除 is chosen by jianChuIndex with text type 6, not by the day index.
                        ChildlistBean().also {
                            it.title = jcc
                            it.titlecolor = "#dea887"
                            it.content = ""
                            if (jcc != null) {
                                val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(jcc))
                                if (rows.isNotEmpty()) {
                                    val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                    it.content = entry["value"]
                                }
                            }

                        }.also { cl2.add(it) }
                    }
                })
            }
        }.also { eachData.add(it) }

        // 二十八星宿
        val xiushexx = OldCalendarUtil.INSTANCE.getXiuIndex(context, cal, ryGanZhi)
        // The 星宿 index needs both the Calendar and the day index. The same index reads item type
        // 30 for the title and type 31 for the content, so this section makes no database lookup.
        CalendarModernBean().also { mingod ->
            mingod.title = "二十八星宿"
            mingod.stitlte = "星宿"
            mingod.list = mutableListOf<ModernContentJson>().also { jsonList ->
                jsonList.add(ModernContentJson().also { cc2 ->
                    cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->

                        ChildlistBean().also {
                            it.title = OldCalendarUtil.INSTANCE.getItemText(context, xiushexx, 30)
                            it.titlecolor = "#dea887"
                            it.content = OldCalendarUtil.INSTANCE.getItemText(context, xiushexx, 31)
                        }.also { cl2.add(it) }
                    }
                })
            }
        }.also { eachData.add(it) }

        // 胎神
        CalendarModernBean().also { mingod ->
            mingod.title = "今日胎神"
            mingod.stitlte = "胎神"
            mingod.tip = context.getString(R.string.msg_calendar_taishen_tip)
            mingod.list = mutableListOf<ModernContentJson>().also { jsonList ->
                jsonList.add(ModernContentJson().also { cc2 ->
                    cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->
                        val jcc = OldCalendarUtil.INSTANCE.getItemText(context, ryGanZhi, 8)
                        // The 胎神 text comes from item type 8 keyed by the full day index, and its
                        // explanation then comes from the database.
                        ChildlistBean().also {
                            it.title = jcc
                            it.content = ""
                            if (jcc != null) {
                                val rows = lunarDb.query("yxhuanglibaihua", " key=? ", arrayOf(jcc))
                                if (rows.isNotEmpty()) {
                                    val entry: Map<String, String> = GsonSingleton.getInstance().fromJson(rows[0] as String, object : TypeToken<Map<String, String>>() {}.type)
                                    it.content = entry["value"]
                                }
                            }
                            it.titlecolor = "#dea887"

                        }.also { cl2.add(it) }
                    }
                })
            }
        }.also { eachData.add(it) }

        // 紫白九星
        CalendarModernBean().also { mingod ->
            mingod.title = "紫白九星"
            mingod.stitlte = "九星"

            mingod.list = mutableListOf<ModernContentJson>().also { jsonList ->
                jsonList.add(ModernContentJson().also { cc2 ->
                    cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->

                        OldCalendarUtil.INSTANCE.getNineStarIndex(date).let { i1 ->
                            OldCalendarUtil.INSTANCE.getInfoMap(context, i1, 9)
                        }.also { map ->
                            ChildlistBean().also {
                                // The nine-star index is computed from the LocalDate directly and
                                // mapped through info type 9. Title and content both come from
                                // that map, so a missing entry leaves both null.
                                it.title = map?.get("name")
                                it.titlecolor = "#dea887"
                                it.content = map?.get("content")
                            }.also { cl2.add(it) }
                        }
                    }
                })
            }
        }.also { eachData.add(it) }

        // 六耀
        CalendarModernBean().also { mingod ->
            mingod.title = "六耀"
            mingod.stitlte = "六耀"

            mingod.list = mutableListOf<ModernContentJson>().also { jsonList ->
                jsonList.add(ModernContentJson().also { cc2 ->
                    cc2.childlist = mutableListOf<ChildlistBean>().also { cl2 ->
                        val lunar = CalendarTransform.solarToLunar(CalendarTransform.Solar(date.year, date.monthOfYear, date.dayOfMonth))
                        // liuyao = (lunar month + lunar day) % 6, 0 大安 … 5 佛灭. For example, 正月初一
                        // gives 2.
                        val liuyao = (lunar.lunarMonth + lunar.lunarDay) % 6
                        // The 六耀 entry comes from info type 7. Like 九星, it uses the map's name and
                        // content and makes no database lookup.
                        OldCalendarUtil.INSTANCE.getInfoMap(context, liuyao, 7)
                            .also { map ->
                                ChildlistBean().also {
                                    it.title = map?.get("name")
                                    it.titlecolor = "#dea887"
                                    it.content = map?.get("content")
                                }.also { cl2.add(it) }
                            }

                    }
                })
            }
        }.also { eachData.add(it) }

        // The complete list is emitted once and the stream then completes, so subscribers receive
        // one value.
        emitter.onNext(eachData)
        emitter.onComplete()
    }

}
