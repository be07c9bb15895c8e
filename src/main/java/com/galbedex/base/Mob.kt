package com.galbedex.base

import android.content.Context
import com.umeng.analytics.MobclickAgent

val events = DefinedEvents().apply {
    invoke {
        add("首页", "新人引导展示", "new_guide_show", "")
        add("首页", "新人引导点击", "new_guide_click", "")

        add("黄历二级页面", "新人引导-插屏广告", "cpgg_load_succ", "time_almanac_cp_code")
        add("黄历二级页面", "新人引导-下滑-模板信息流", "slide_mbgg_load_succ", "time_almanac_slide_mb_code")

        add("原生页面", "新人引导 模板信息流", "click_mbgg_load_succ", "time_almanac_click_mb_code")
        // The two 原生页面 rows need distinct ids, so the second takes a 2 suffix and another fourth
        // argument.
        add("原生页面", "非新人引导 模板信息流", "click_mbgg_load_succ2", "time_ys_into_xxl_code")

        add("黄历二级页面", "点击或侧滑退出", "almanac_back", "")
    }
}

/**
 * Analytics through Umeng. An event of the [events] table goes with its page, name and ad code as
 * attributes; any other event goes by its id alone.
 */
object Mob {

    private val reportedOnce = HashSet<String>()

    fun click(context: Context?, eventId: String) {
        click(context, false, eventId)
    }

    /**
     * With [once], an event id is reported only the first time it comes while the app runs.
     */
    fun click(context: Context?, once: Boolean, eventId: String) {
        if (context == null || !firstTime(once, eventId)) return
        val defined = events[eventId]
        if (defined == null) {
            MobclickAgent.onEvent(context, eventId)
        } else {
            val attributes = HashMap<String, String>()
            attributes["page"] = defined.page
            attributes["name"] = defined.name
            if (defined.adCode.isNotEmpty()) attributes["ad_code"] = defined.adCode
            MobclickAgent.onEvent(context, eventId, attributes)
        }
    }

    /**
     * Reports [label] under the common statistics event; [once] as in [click].
     */
    fun commonStatistics(context: Context?, once: Boolean, label: String) {
        if (context == null || !firstTime(once, "common_statistics/$label")) return
        MobclickAgent.onEvent(context, "common_statistics", label)
    }

    /**
     * [tab] is the tab's number as the bottom bar counts it, from "1".
     */
    fun clickTab(context: Context?, tab: String) {
        if (context == null) return
        MobclickAgent.onEvent(context, "main_tab_click", tab)
    }

    fun lockScreen(context: Context?, label: String) {
        if (context == null) return
        MobclickAgent.onEvent(context, "lock_screen", label)
    }

    fun homeStatistics(context: Context?) = click(context, "home_show")

    fun homeFragmentStatistics(context: Context?) = click(context, "home_fragment_show")

    fun weatherFragmentStatistics(context: Context?) = click(context, "weather_fragment_show")

    fun toolFragmentStatistics(context: Context?) = click(context, "tool_fragment_show")

    fun fortuneFragmentStatistics(context: Context?) = click(context, "fortune_fragment_show")

    fun splashStatistics(context: Context?) = click(context, "splash_show")

    private fun firstTime(once: Boolean, key: String): Boolean {
        if (!once) return true
        synchronized(reportedOnce) {
            return reportedOnce.add(key)
        }
    }
}
