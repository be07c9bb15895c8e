/*
 * Keeps the calendar and ad module's local state in one private SharedPreferences file named by
 * SP_NAME. Each property maps to one key, with a default of false, 0, "" or true that is used when
 * the key is absent. Switch codes and interface cache entries go through FzCalendarPref with the
 * saved context instead of sp. init must run before any other member, because sp and context are
 * lateinit. Every setter uses apply(), so the new value can be read at once while the disk write
 * happens later.
 */
package com.fz.ad.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.fz.ad.http.bean.DeviceParamDto
import com.google.gson.Gson

/**
 * init stores only the application context, never the caller's Activity or other context, in this
 * object.
 */
@SuppressLint("StaticFieldLeak")
object FzCalendarPrefUtils {

    private const val SP_NAME = "fz_calendar_pref"
    /**
     * Assigned only in init. Reading or writing any sp-backed property before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    /**
     * Read only by the FzCalendarPref delegating methods, not by the sp-backed properties.
     */
    private lateinit var context: Context

    /**
     * Used as the log tag by saveDeviceParamDto and saveInterfaceCacheTime.
     */
    private val TAG = "FzCalendarPref"

    /**
     * No code in this object reads these constants. They are plain key strings that callers can
     * pass to the key-taking methods further down.
     */
    const val SPLASH_FIRST_ADV_SWITCH_CODE= "cal_first_adv_switch_code"//第一次打开广告开关code

    const val SPLASH_SECOND_ADV_SWITCH_CODE= "cal_second_adv_switch_code"//第2+次打开广告开关code

    const val COMMON_SWITCH_CODE= "cal_common_switch_code"//日历公共开关表code

    const val CAL_THIRD_CP_SWITCH_CODE= "cal_third_cp_switch_code"//日历第三方cp开关code

    const val MAIN_FRAGMENT_VIDEO_SWITCH_CODE= "main_fragment_video_switch_code"//主页是否展示视屏流

    const val ZERO_BUY_VIDEO_SWITCH_CODE= "zero_buy_video_switch_code"//0元购频道是否展示视屏流

    const val EXIT_VIDEO_SWITCH_CODE= "exit_video_switch_code"//退出视频广告switchCode

    const val ENTER_MB_SWITCH_CODE= "enter_mb_switch_code"//进入秒赚switchCode

    const val GUIDE_ENTER_MB_SWITCH_CODE= "guide_enter_mb_switch_code"//引导栏进入秒赚switchCode

    const val LOCK_SCREEN_SWITCH_CODE= "lock_screen_switch_code"//锁屏页适用switchCode

    const val JRYZ_HJ_VIDEO_SWITCH_CODE= "jryz_hj_video_switch_code"//黄历视频是否展示

    const val SXYS_VIDEO_SWITCH_CODE= "sxys_video_switch_code"

    const val EXIT_H5_PAGE_SWITCH_CODE= "exit_h5_video_switch_code"//H5页是否添加返回广告弹窗

    const val SHOW_XXL_OR_CP_SWITCH_CODE= "xxl_or_cp_switch_code"//xxl或cp展示开关code

    const val YELLOW_CALENDAR_TAB_SWITCH_CODE= "yellow_calendar_tab_switch_code"

    const val NO_ACTION_SWITCH_CODE= "no_action_switch_code"//未操作曝光开关code

    const val NO_ACTION_TIMES_SWITCH_CODE= "no_action_times_switch_code"

    const val NEW_GUIDE_SWITCH_CODE= "new_guide_switch_code"//新手引导开关code

    const val QIFU_TAB_SWITCH_CODE = "qifu_tab_switch_code"//祈福Tab

    const val ME_SPLASH_SWITCH_CODE = "me_splash_switch_code"//我的落地页开屏

    const val EXIT_SPECIFIC_PAGE_CODE = "specific_page_code"//退出指定页面

    /**
     * Calling init again replaces both context and sp with values taken from the new context's
     * application context.
     */
    fun init(mContext: Context) {
        context = mContext.applicationContext
        sp = mContext.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The key string, not the property name, decides where a value lives. Renaming a property is
     * harmless, but changing its key string hides values that were already saved.
     */
    var isShowSpecial: Boolean
        get() = sp.getBoolean("isShowSpecial", false)
        set(value) = sp.edit().putBoolean("isShowSpecial", value).apply()

    /**
     * getString returns the "" default when the key is absent, so the !! assertion only guards the
     * platform type. A value stored under this key with another type makes the getter throw
     * ClassCastException.
     */
    var showSpecialDate: String
        get() = sp.getString("showSpecialDate", "")!!
        set(value) = sp.edit().putString("showSpecialDate", value).apply()

    //是否显示日历新手引导弹窗
    var isShowGuideDialog: Boolean
        get() = sp.getBoolean("isShowGuideDialog", false)
        set(value) = sp.edit().putBoolean("isShowGuideDialog", value).apply()

    //是否显示新手引导返回弹窗
    var isShowGuideBack: Int
        get() = sp.getInt("isShowGuideBack", 0)
        set(value) = sp.edit().putInt("isShowGuideBack", value).apply()

    var secondTabInteractionDate: String
        get() = sp.getString("secondTabInteractionDate", "")!!
        set(value) = sp.edit().putString("secondTabInteractionDate", value).apply()

    //首次安装日期
    var installDate: String
        get() = sp.getString("installDate", "")!!
        set(value) = sp.edit().putString("installDate", value).apply()

    //悬浮标显示时间
    var badgeShowDate: String
        get() = sp.getString("badgeShowDate", "")!!
        set(value) = sp.edit().putString("badgeShowDate", value).apply()

    //首页判断是否第一次进入
    var isTodayFirstEnter: Boolean
        get() = sp.getBoolean("isTodayFirstEnter", true)
        set(value) = sp.edit().putBoolean("isTodayFirstEnter", value).apply()

    /**
     * Unlike isTodayFirstEnter, which defaults to true, this counter starts at 0. Incrementing it
     * with adShowCount++ does a read followed by a separate apply().
     */
    var adShowCount: Int
        get() = sp.getInt("adShowCount", 0)
        set(value) = sp.edit().putInt("adShowCount", value).apply()

    //广告展示日期
    var adShowDate: String
        get() = sp.getString("adShowDate", "")!!
        set(value) = sp.edit().putString("adShowDate", value).apply()

    //未操作展示标志
    var noAction1Show: Boolean
        get() = sp.getBoolean("noAction1Show", false)
        set(value) = sp.edit().putBoolean("noAction1Show", value).apply()

    //建议开启推送
    var openPushDate: String
        get() = sp.getString("openPushDate", "")!!
        set(value) = sp.edit().putString("openPushDate", value).apply()

    var noActionShowDate: String
        get() = sp.getString("noActionShowDate", "")!!
        set(value) = sp.edit().putString("noActionShowDate", value).apply()

    //保存设备信息对象
    fun saveDeviceParamDto(deviceParamDto: DeviceParamDto) {
        // A new Gson instance is built on every call. The DTO becomes one JSON string.
        val json = Gson().toJson(deviceParamDto)
        // The full serialized device JSON is written to the debug log.
        Log.d(TAG, "saveDeviceParamDto: " + json)
        // The deviceParamDto getter reads this same key.
        sp.edit().putString("deviceParamDto", json).apply()
    }

    var popBannerScene: Int
        get() = sp.getInt("popBannerScene", 0)
        set(value) = sp.edit().putInt("popBannerScene", value).apply()

    //获取设备信息
    val deviceParamDto: DeviceParamDto?
        get() {
            // A device DTO that was never saved yields the "" default, which TextUtils.isEmpty
            // treats as empty, so the getter returns null. isEmpty also treats null as empty.
            val localJson = sp.getString("deviceParamDto", "")
            return if (TextUtils.isEmpty(localJson)) {
                // This line does not catch errors. Stored JSON that does not parse makes Gson
                // throw JsonSyntaxException to the caller.
                null
            } else Gson().fromJson(localJson, DeviceParamDto::class.java)
        }

    var reportDeviceInfoSucc: Boolean
        get() = sp.getBoolean("reportDeviceInfoSucc", false)
        set(value) = sp.edit().putBoolean("reportDeviceInfoSucc", value).apply()

    var outerId: String
        get() = sp.getString("outerId", "")!!
        set(value) = sp.edit().putString("outerId", value).apply()

    //是否同意隐私
    var isAgreePrivacy: Boolean
        get() = sp.getBoolean("isAgreePrivacy", false)
        set(value) = sp.edit().putBoolean("isAgreePrivacy", value).apply()

    /**
     * The value comes from FzCalendarPref.getInt with the context saved by init, not from sp. Any
     * default for a missing key is decided there.
     */
    fun getSwitchCodeByKey(key: String?): Int {
        return FzCalendarPref.getInt(context, key)
    }

    //首次链接时间
    var firstLinkTime: String
        get() = sp.getString("first_link_time", "")!!
        set(value) = sp.edit().putString("first_link_time", value).apply()

    /**
     * This is the write side of getSwitchCodeByKey, and it uses the same FzCalendarPref route.
     */
    fun saveSwitchCodeByKey(key: String?, value: Int) {
        FzCalendarPref.putInt(context, key, value)
    }

    /**
     * Returns whatever FzCalendarPref.getString gives for the key. A missing key is handled by
     * that call.
     */
    fun getInterfaceCacheData(key: String?): String? {
        return FzCalendarPref.getString(context, key)
    }

    fun saveInterfaceCacheData(key: String?, data: String?) {
        FzCalendarPref.putString(context, key, data)
    }

    /**
     * The timestamp is stored as a Long directly under interfaceKey.
     */
    fun saveInterfaceCacheTime(interfaceKey: String, timeMillis: Long) {
        Log.d(TAG, "save interfaceKey: $interfaceKey  timeMillis: $timeMillis")
        FzCalendarPref.putLong(context, interfaceKey, timeMillis)
    }

    /**
     * Returns 0L when no time has been stored for the key. For example, a key that was never saved
     * reads as 0.
     */
    fun getInterfaceCacheTime(key: String?): Long {
        return FzCalendarPref.getLong(context, key, 0L)
    }

    var isShowCalendarGuide: Boolean
        get() = sp.getBoolean("isShowCalendarGuide", false)
        set(value) = sp.edit().putBoolean("isShowCalendarGuide", value).apply()

    var fortuneInteractionDate: String
        get() = sp.getString("fortuneInteractionDate", "")!!
        set(value) = sp.edit().putString("fortuneInteractionDate", value).apply()

    var homeHeaderFortuneIndex: Int
        get() = sp.getInt("homeHeaderFortuneIndex", 0)
        set(value) = sp.edit().putInt("homeHeaderFortuneIndex", value).apply()

    var fakeImei: String
        get() = sp.getString("fakeImei", "")!!
        set(value) = sp.edit().putString("fakeImei", value).apply()

    var bzcyH5Url: String
        get() = sp.getString("bzcyH5Url", "")!!
        set(value) = sp.edit().putString("bzcyH5Url", value).apply()

    /**
     * The stored key is "report_info_unionid", which differs from the property name. This key must
     * stay the same to read existing values.
     */
    var reportInfoUnionId: String
        get() = sp.getString("report_info_unionid", "")!!
        set(value) = sp.edit().putString("report_info_unionid", value).apply()

    //友盟推送token
    var umengToken: String
        get() = sp.getString("umengToken", "")!!
        set(value) = sp.edit().putString("umengToken", value).apply()

    //小米角标日期
    var xiaomiBadgeDate: String
        get() = sp.getString("xiaomiBadgeDate", "")!!
        set(value) = sp.edit().putString("xiaomiBadgeDate", value).apply()

    /**
     * Pairs with xiaomiBadgeDate. The count defaults to 0 when nothing is stored.
     */
    var xiaomiBadgeCount: Int
        get() = sp.getInt("xiaomiBadgeCount", 0)
        set(value) = sp.edit().putInt("xiaomiBadgeCount", value).apply()

    //日历城市数据标签
    var cityDistrictTag: String
        get() = sp.getString("cityDistrictTag", "")!!
        set(value) = sp.edit().putString("cityDistrictTag", value).apply()

    //首次启动开屏code
    var firstSplashCode: String
        get() = sp.getString("firstSplashCode", "")!!
        set(value) = sp.edit().putString("firstSplashCode", value).apply()

    //第二三次启动开屏code
    var secondSplashCode: String
        get() = sp.getString("secondSplashCode", "")!!
        set(value) = sp.edit().putString("secondSplashCode", value).apply()

    /**
     * The key keeps the spelling "homeCalClickStataus". Changing the spelling would read as 0 for
     * values saved under the old key.
     */
    var homeCalClickStataus: Int
        get() = sp.getInt("homeCalClickStataus", 0)
        set(value) = sp.edit().putInt("homeCalClickStataus", value).apply()
}
