/*
 * Reads remote ad switches and ad configurations, caches them in the sp_mao preferences, and
 * reports ad shows and clicks. The switch getters read int flags that default to 0. commonSwitch
 * and toAdConfig work the same way: they check a per-code timestamp against CACHE_TIME, call
 * mao_api on IO when the cache is stale, store the result with a new timestamp, and then invoke
 * the callback. toAdParam turns a fetched config into the AdParam that the naming and reporting
 * functions use. adEnabled is top-level state that commonSwitch writes on both its cache path and
 * its network path.
 */
package com.fz.ad.http

import android.util.Log
import androidx.fragment.app.DialogFragment
import com.fz.ad.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @说明： 毛广告扩展类
 *
 */

/** 各广告开关：读取本地缓存的开关状态，默认 0 */
val yellowCalendarTabSwitch get() = sp_mao.getInt("yellow_calendar_tab_switch_code", 0)

val newGuideSwitch get() = sp_mao.getInt("new_guide_switch_code", 0)

val zeroBuySwitch get() = sp_mao.getInt("zero_buy_video_switch_code", 0)

val guideEnterMbSwitch get() = sp_mao.getInt("guide_enter_mb_switch_code", 0)

val guideExitVideoSwitch get() = sp_mao.getInt("exit_video_switch_code", 0)

val lockScreenSwitch get() = sp_mao.getInt("lock_screen_switch_code", 0)

val jryzHjSwitch get() = sp_mao.getInt("jryz_hj_video_switch_code", 0)

val meSplashCommonSwitch get() = sp_mao.getInt("me_splash_switch_code", 0)

val firstSplashSwitch get() = sp_mao.getInt("cal_first_adv_switch_code", 0)

val secondSplashSwitch get() = sp_mao.getInt("cal_second_adv_switch_code", 0)

val exitH5VideoSwitch get() = sp_mao.getInt("exit_h5_video_switch_code", 0)

val noActionSwitch get() = sp_mao.getInt("no_action_switch_code", 0)

val noActionTimesSwitch get() = sp_mao.getInt("no_action_times_switch_code", 0)

val mainVideoSwitch get() = sp_mao.getInt("main_fragment_video_switch_code", 0)

val xxlOrCpSwitch get() = sp_mao.getInt("xxl_or_cp_switch_code", 0)

val calThirdCpSwitch get() = sp_mao.getInt("cal_third_cp_switch_code", 0)

val sxysSwitch get() = sp_mao.getInt("sxys_video_switch_code", 0)

/**
 * The property getter already compiles to getSxysSwitch on the JVM, so this function needs a
 * different JVM name to avoid a signature clash.
 */
@JvmName("sxysSwitchOf")
fun getSxysSwitch() = sxysSwitch

val enterMbSwitch get() = sp_mao.getInt("enter_mb_switch_code", 0)

val qifuTabSwitch get() = sp_mao.getInt("qifu_tab_switch_code", 0)

/**
 * 获取开关
 */
fun String.commonSwitch(block: (isOpen: Boolean?) -> Unit) {

    // GlobalScope.launch runs on Dispatchers.Default, so this callback runs off the main thread,
    // unlike the callbacks in toAdConfig.
    GlobalScope.launch {

        withContext(Dispatchers.IO) {
            // If the key is missing it reads 0, so the interval is huge and the first call always
            // goes to the network.
            val oldTime = sp_mao.getLong("${this@commonSwitch}_request_time", 0)
            val intervalTime = System.currentTimeMillis() - oldTime
            val canGetCache = intervalTime < CACHE_TIME
            if (canGetCache) {
                // adEnabled is refreshed from the stored common switch even when the cached status
                // is used.
                adEnabled = sp_mao.getInt("cal_common_switch_code", 0) == 1
                // A cached closed status yields false, which is non-null, so it still skips the
                // network call; only null means the cache is stale.
                return@withContext sp_mao.getInt("${this@commonSwitch}_status", 0) == 1
            }
            null
        }?.let {
            block.invoke(it)
            return@launch
        }

        val mResult = withContext(Dispatchers.IO) {
            try {
                // Any exception becomes null here, which leads to the block(null) call at the end.
                mao_api.getCommonSwitch(this@commonSwitch)
            } catch (e: Exception) {
                // 打印异常事件
                Log.d("adjust_log", "commonSwitch: " + e.message)
                null
            }
        }

        mResult?.apply {
            val list = apkList
            if (list.isNullOrEmpty()) {
                Log.e("maotouying", "开关列表为空")
            } else {

                for (item in list) {
                    Log.d("AdEx------", "name: ${item.name} status: ${item.status}")
                    // Each item is stored under its own name, which is how the top-level switch
                    // getters get their values.
                    sp_mao.edit().putInt(item.name, item.status).apply()
                    if (item.name == "cal_common_switch_code") adEnabled = item.status == 1
                }

                // 关闭 0 打开 1
                val isOpen = list[0].status
                sp_mao.edit()
                    .putLong("${this@commonSwitch}_request_time", System.currentTimeMillis())
                    .putInt("${this@commonSwitch}_status", isOpen)
                    .apply()

                // 回调
                return@launch block.invoke(isOpen == 1)
            }
        }

        // Reached when the request failed or returned an empty list.
        Log.e("maotouying", "开关获取失败")
        block.invoke(null)
    }
}

// ad配置缓存时间30分钟
val CACHE_TIME = 1000 * 60 * 30L

/**
 * Written only by commonSwitch, from the cal_common_switch_code value.
 */
var adEnabled = false
const val adConfigTag = "广告config"

/**
 * 通过code获取广告配置
 */
fun String.toAdConfig(ad_scene: String = "no scene description", block: (adConfig: AdsSwitchResult?) -> Unit) {

    GlobalScope.launch {

        // 从本地获取缓存
        withContext(Dispatchers.IO) {
            val oldTime = sp_mao.getLong("${this@toAdConfig}_request_time", 0)
            val intervalTime = System.currentTimeMillis() - oldTime
            if (intervalTime < CACHE_TIME) {
                // A missing entry reads as "", and Gson returns null for empty input, so control
                // falls through to the network.
                val adConfig = sp_mao.getString("${this@toAdConfig}_cache_data", "")
                Gson().fromJson<AdsSwitchResult>(adConfig, object : TypeToken<AdsSwitchResult>() {}.type)
            } else {
                null
            }
        }
        // 当前数据不为空回调
        ?.let {
            // The callback is posted to the main thread. The return below ends the outer block,
            // but this child coroutine still runs.
            launch(Dispatchers.Main) {
                Log.v(adConfigTag, "${logPrefix()} --> [${it.detail?.adsId}]（缓存）")
                block.invoke(it)
            }
            return@launch
        }

        // 获取不到缓存或者缓存时间超时，重新获取网络
        withContext(Dispatchers.IO) {
            try {
                mao_api.getAdsSwitch(this@toAdConfig)
            } catch (e: Exception) {
                return@withContext null
            }
        }?.takeIf {
            // A response is cached only if its status is 200, its detail is non-null and
            // commonSwitch is non-empty. Any other response ends in block(null) on the main
            // thread.
            var canUse = true
            if (it.status != 200) {
                Log.e(adConfigTag, "${logPrefix()} --> [status != 200]")
                canUse = false
            } else if (it.detail == null) {
                Log.e(adConfigTag, "${logPrefix()} --> [adConfig.detail == null]")
                canUse = false
            } else if (it.detail?.commonSwitch.isNullOrEmpty()) {
                Log.e(adConfigTag, "${logPrefix()} --> [adConfig.detail.commonSwitch.isNullOrEmpty()]")
                canUse = false
            }
            canUse
        }?.let {
            val str = Gson().toJson(it)
            // 缓存
            sp_mao.edit()
                .putLong("${this@toAdConfig}_request_time", System.currentTimeMillis())
                .putString("${this@toAdConfig}_cache_data", str)
                .apply()
            // 回调
            launch(Dispatchers.Main) {
                Log.v(adConfigTag, "${this@toAdConfig.logPrefix()} --> [${it.detail?.adsId}]（刷新）")
                block.invoke(it)
            } ?: block.invoke(null)
            return@launch
        } ?: launch(Dispatchers.Main) { block.invoke(null) }
    }

}

/**
 * 请求参数日志打印前缀 例如：[aaa]（第一层开屏）
 */
fun String.logPrefix(): String {
    // For example, "fg_second_kp_code1".logPrefix() gives "[fg_second_kp_code1]（第二层开屏）".
    return "[$this]（${adPositionName(this)}）"
}

/**
 * 将广告配置对象的参数通过参数列表参数传参
 */
fun AdsSwitchResult.toAdParam(): AdParam {
    // This requires a non-null detail and at least one commonSwitch entry, or it throws. Configs
    // from toAdConfig pass this check because they were validated before caching. appId comes from
    // the first entry.
    return AdParam(
        detail!!.id,
        detail!!.resource,
        detail!!.commonSwitch!![0].appId,
        detail!!.adsId,
        detail!!.adsCode,
        detail!!.adCount,
        detail!!.adType,
        detail!!.remark,
        detail!!.track_id
    )
}

/**
 * 广告来源名称
 */
fun AdParam.sourceName(): String {
    // Maps the numeric source to a readable label for logs; unknown values give "??".
    return when (source) {
        0 -> "不使用数据"
        1 -> "自有广告"
        2 -> "广点通(包含1.0和2.0)"
        15 -> "广点通2.0"
        3 -> "zaker"
        4 -> "百度"
        8 -> "百度1"
        5 -> "AdMob"
        6 -> "CPM广告"
        9 -> "玩咖"
        10 -> "头条广告"
        11 -> "点冠"
        12 -> "360广告"
        13 -> "小程序"
        14 -> "自有广告(广告位置管理)"
        16 -> "广点通2.0plugs"
        17 -> "OPPO广告"
        18 -> "广点通SSP"
        else -> "??"
    }
}

/** 广告类型名称 */
fun AdParam.typeName(): String {
    // Same pattern for the ad type; unknown types give "??".
    return when (adType) {
        0 -> "横幅广告"
        1 -> "开屏广告"
        2 -> "插屏广告"
        3 -> "原生广告"
        4 -> "轮播广告"
        5 -> "视频广告"
        6 -> "原生模板广告"
        7 -> "互动广告CPC"
        8 -> "广点通资质通荐"
        9 -> "激励视频"
        10 -> "draw信息流广告"
        11 -> "全屏视频广告"
        12 -> "模板插屏视频"
        else -> "??"
    }
}

/**
 * A null or unlisted code gives the placeholder name.
 */
fun adPositionName(code: String?): String {
    return when (code) {
        "fg_first_kp_code1" -> "第一层开屏、离开30秒开屏"
        "fg_second_kp_code1" -> "第二层开屏"
        "fg_first_ys_code2" -> "第一层开屏替补"
        "fg_second_ys_code1" -> "第二层开屏替补"
        else -> "position name ??????"
    }
}

/**
 * 上报广告点击
 */
fun reportAdClick(adParam: AdParam, title: String? = null, desc: String? = null) = with(adParam) {
    // Sources 2 and 15 share the version lookup for 2. Any source without a branch gives null, and
    // then no click is reported.
    val sdkVer = when (source) {
        2 -> Utils.getSdkVer(2)
        15 -> Utils.getSdkVer(2)
        4 -> Utils.getSdkVer(4)
        10 -> Utils.getSdkVer(10)
        20 -> Utils.getSdkVer(20)
        else -> null
    }
    // Action 1 marks a click, and a null title or desc is sent as an empty string.
    sdkVer?.let { ReportRepo.reportAds(adsCode, id, adsId, source, 1, title ?: "", desc ?: "", it) }
}

/**
 * 上报广告展示
 */
fun reportAdShow(adParam: AdParam, title: String? = null, desc: String? = null) = with(adParam) {
    val sdkVer = when (source) {
        2 -> Utils.getSdkVer(2)
        4 -> Utils.getSdkVer(4)
        10 -> Utils.getSdkVer(10)
        15 -> Utils.getSdkVer(2)
        20 -> Utils.getSdkVer(20)
        else -> null
    }
    // Same report as a click, but with action 0, which marks a show.
    sdkVer?.let { ReportRepo.reportAds(adsCode, id, adsId, source, 0, title ?: "", desc ?: "", it) }
}

/** 始终返回 true */
fun cancel(timeMill: Int): Boolean {
    // The argument is ignored.
    return true
}

/** 获取打开来源 */
val DialogFragment.code: String?
    get() = arguments?.getString("adCode")
