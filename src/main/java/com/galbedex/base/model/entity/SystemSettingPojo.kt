/*
 * Keeps the app's settings in memory and mirrors them into the SharedPreferences file named by
 * SHAREPREFERENCE_NAME_SETTING. Construction reads every key once through getDataFromSp, filling
 * the backing fields and dataMap. Each setter then updates its field and saves only its own key as
 * a one-entry map. Most flags are stored as "1"/"0", but auto update and weather notification are
 * stored as "true"/"false". Changes to mainCalendarType and showZijiInMainCalendar are also
 * published, on a LiveDataBus channel and a LiveData respectively.
 */
package com.galbedex.base.model.entity

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.galbedex.base.SmApplication
import com.galbedex.lib.common.util.AppUtil
import com.galbedex.lib.common.util.LiveDataBus
import com.galbedex.lib.common.util.StringUtil

/**
 * 系统设置
 */
class SystemSettingPojo {
    /**
     * Name of the preferences file; every key below is read from and written to this one file.
     */
    val SHAREPREFERENCE_NAME_SETTING = "setting_sp"

    // 自动更新 sharepreference key
    val SETTING_UPDATE_NOTICE = "update_notice"

    // 天气提醒 sharepreference key
    val SETTING_NOTIFICATION_WEATHER_SHOW = "notification_weather_show"

    // 日历类型 sharepreference key
    val SETTING_CALENDAR_TYPE = "calendar_type"

    // 工作提醒在月历视图上显示
    val SETTING_SCHEDULING_SHOW_ON_MONTH_VIEW = "scheduling_show_on_month_view"
    // 天象提醒在月历视图上显示
    private val SETTING_SKY_POINT_SHOW_ON_MONTH_VIEW = "sky_point_show_on_month_view"

    private val SETTING_SHOW_MAIN_ZEJI_DIALOG = "show_main_zeji_dialog"

    // 上次定位的城市
    private val SETTING_LAST_LOCATION_CITY = "last_location_city"

    // 是否在日历上显示宜忌
    private val SETTING_SHOW_ZEJI_IN_MAIN_CALENDAR = "show_zeji_in_main_calendar"

    private val SETTING_SHOW_LOCK_ACTIVITY = "show_lock_calendar_activity"

    private val SETTING_MAIN_CALENDAR_TYPE = "show_main_calendar_type"


    /**
     * 从 SharedPreferences 读取的设置
     */
    var dataMap: MutableMap<String, String>? = null

    /**
     * Starts false, but getDataFromSp sets it to true when nothing is stored, so false is only the
     * value before loading.
     */
    private var isAutoUpdate = false
    private var isShowWeatherNotification = false

    // 默认1
    private var mCalendarType = 1
    /**
     * Kept as 1 or 0 rather than Boolean; the getters compare with 1, so any other stored number
     * reads as hidden.
     */
    private var showSchedulingOnMonthView = 1
    private var showSkyPointOnMonthView = 1

    // 是否显示过首页 zeji 弹窗。true则显示过
    private var hasShowMainZejiDialog = false

    // 主日历展示类型
    var mainCalendarType = MAIN_CALENDAR_TYPE_NORMAL
        set(value) {
            field = value
            // postValue delivers asynchronously, so observers see the new type after this setter
            // returns; it is posted on every assignment, including the one made while loading.
            LiveDataBus.get().withShareData("main_calendar_type_change")
                .postValue(field)
            val locationMap: MutableMap<String, String> = ArrayMap()
            // Saved as a decimal string, for example FORTUNE_DAY is written as "1", and parsed
            // back with integerValueOf in getDataFromSp.
            locationMap[SETTING_MAIN_CALENDAR_TYPE] = field.toString()
            AppUtil.saveToSharePreference(
                SmApplication.getBaseContext(),
                SHAREPREFERENCE_NAME_SETTING,
                locationMap
            )
        }


    /**
     * 最后一次定位的结果
     */
    private var lastLocationCity = ""


    var showZijiInMainCalendar = false
        set(value) {
            field = value
            // This is LiveData.setValue, which must run on the main thread; because getDataFromSp
            // assigns through this setter, the class must also be constructed on the main thread.
            showZijiInMainCalendarLiveData.value = value
            val showZijiInMainCalendarMap: MutableMap<String, String> = ArrayMap()
            showZijiInMainCalendarMap[SETTING_SHOW_ZEJI_IN_MAIN_CALENDAR] =
                (if (field) 1 else 0).toString()
            AppUtil.saveToSharePreference(
                SmApplication.getBaseContext(),
                SHAREPREFERENCE_NAME_SETTING, showZijiInMainCalendarMap
            )
        }

    /**
     * Declared before the init block, so it already exists when loading calls the
     * showZijiInMainCalendar setter.
     */
    val showZijiInMainCalendarLiveData = MutableLiveData<Boolean>()

    /**
     * 是否展示锁屏日历页面
     */
    var showLockActivity = true
        set(value) {
            // Of all the setters, only this one also refreshes dataMap, so for other keys dataMap
            // keeps the values read at construction.
            field = value
            // Updates dataMap in place and saves only this flag. If dataMap is null, put is
            // skipped.
            dataMap?.put(SETTING_SHOW_LOCK_ACTIVITY, (if (value) 1 else 0).toString())
            val showLockActivityMap: MutableMap<String, String> = ArrayMap()
            showLockActivityMap[SETTING_SHOW_LOCK_ACTIVITY] = (if (value) 1 else 0).toString()
            AppUtil.saveToSharePreference(
                SmApplication.getBaseContext(),
                SHAREPREFERENCE_NAME_SETTING,
                showLockActivityMap
            )
        }


    /**
     * Returns the cached value; no preference read happens after construction.
     */
    fun getCalendarType() = mCalendarType

    fun getLastLocationCity() = lastLocationCity

    /**
     * True only when the stored number is exactly 1.
     */
    fun getShowSchedulingOnMonthView(): Boolean = showSchedulingOnMonthView == 1

    fun getShowSkyPointOnMonthView(): Boolean = showSkyPointOnMonthView == 1

    fun hasShowMainZejiDialog() = hasShowMainZejiDialog

    fun isAutoUpdate() = isAutoUpdate

    fun isShowNotificationWeather() = isShowWeatherNotification

    fun setAutoUpdate(autoUpdate: Boolean) {
        this.isAutoUpdate = autoUpdate
        val autoUpdateParam: MutableMap<String, String> = ArrayMap()
        // Written as "true"/"false", which matches how getDataFromSp parses this key with
        // Boolean.valueOf.
        autoUpdateParam[SETTING_UPDATE_NOTICE] = isAutoUpdate.toString()
        AppUtil.saveToSharePreference(
            SmApplication.getBaseContext(),
            SHAREPREFERENCE_NAME_SETTING, autoUpdateParam
        )
    }

    fun setCalendarType(type: Int) {
        this.mCalendarType = type
        val calendarTypeMap: MutableMap<String, String> = ArrayMap()
        calendarTypeMap[SETTING_CALENDAR_TYPE] = mCalendarType.toString()
        AppUtil.saveToSharePreference(
            SmApplication.getBaseContext(),
            SHAREPREFERENCE_NAME_SETTING,
            calendarTypeMap
        )
    }

    fun setHasShowMainZejiDialog(boolean: Boolean) {
        this.hasShowMainZejiDialog = boolean
        val showMainZejiDialogMap: MutableMap<String, String> = ArrayMap()
        showMainZejiDialogMap[SETTING_SHOW_MAIN_ZEJI_DIALOG] =
            (if (this.hasShowMainZejiDialog) 1 else 0).toString()
        AppUtil.saveToSharePreference(
            SmApplication.getBaseContext(),
            SHAREPREFERENCE_NAME_SETTING, showMainZejiDialogMap
        )
    }

    fun setLastLocationCity(city: String) {
        this.lastLocationCity = city
        val locationMap: MutableMap<String, String> = ArrayMap()
        // Saved as given, including an empty string; loading maps a missing value back to "".
        locationMap[SETTING_LAST_LOCATION_CITY] = this.lastLocationCity
        AppUtil.saveToSharePreference(
            SmApplication.getBaseContext(),
            SHAREPREFERENCE_NAME_SETTING,
            locationMap
        )
    }


    fun setShowNotificationWeather(show: Boolean) {
        this.isShowWeatherNotification = show
        val notificationWeatherShow: MutableMap<String, String> = ArrayMap()
        notificationWeatherShow[SETTING_NOTIFICATION_WEATHER_SHOW] =
            isShowWeatherNotification.toString()
        AppUtil.saveToSharePreference(
            SmApplication.getBaseContext(),
            SHAREPREFERENCE_NAME_SETTING, notificationWeatherShow
        )
    }

    fun setShowSchedulingOnMonthView(check: Boolean) {
        this.showSchedulingOnMonthView = if (check) 1 else 0
        val showSchedulingOnMonthViewMap: MutableMap<String, String> = ArrayMap()
        showSchedulingOnMonthViewMap[SETTING_SCHEDULING_SHOW_ON_MONTH_VIEW] =
            this.showSchedulingOnMonthView.toString()
        AppUtil.saveToSharePreference(
            SmApplication.getBaseContext(),
            SHAREPREFERENCE_NAME_SETTING, showSchedulingOnMonthViewMap
        )
    }

    fun setShowSkyPointOnMonthView(check: Boolean) {
        this.showSkyPointOnMonthView = if (check) 1 else 0
        val showSkyPointOnMonthViewMap: MutableMap<String, String> = ArrayMap()
        showSkyPointOnMonthViewMap[SETTING_SKY_POINT_SHOW_ON_MONTH_VIEW] =
            this.showSkyPointOnMonthView.toString()
        AppUtil.saveToSharePreference(
            SmApplication.getBaseContext(),
            SHAREPREFERENCE_NAME_SETTING, showSkyPointOnMonthViewMap
        )
    }


    /**
     * 获取系统数据
     */
    private fun getDataFromSp() {
        // Replaces dataMap with the map returned for these keys; the reads below use !! and assume
        // it is not null.
        dataMap = AppUtil.getFromSharePreferences(
            SmApplication.getBaseContext(),
            SHAREPREFERENCE_NAME_SETTING,
            SETTING_UPDATE_NOTICE,
            SETTING_NOTIFICATION_WEATHER_SHOW,
            SETTING_CALENDAR_TYPE,
            SETTING_SCHEDULING_SHOW_ON_MONTH_VIEW,
            SETTING_SKY_POINT_SHOW_ON_MONTH_VIEW,
            SETTING_LAST_LOCATION_CITY,
            SETTING_SHOW_MAIN_ZEJI_DIALOG,
            SETTING_SHOW_ZEJI_IN_MAIN_CALENDAR,
            SETTING_SHOW_LOCK_ACTIVITY,
            SETTING_MAIN_CALENDAR_TYPE
        )

        val isAutoUpdateStr = dataMap!!.get(SETTING_UPDATE_NOTICE)
        // Missing or empty means true; otherwise Boolean.valueOf is true only for "true" in any
        // case, so a stored "1" reads as false.
        isAutoUpdate = if (TextUtils.isEmpty(isAutoUpdateStr)) true else
            java.lang.Boolean.valueOf(
                isAutoUpdateStr
            )
        val isShowNotificationWeatherStr =
            dataMap!!.get(SETTING_NOTIFICATION_WEATHER_SHOW)
        // Missing, empty or exactly "true" gives true; any other text goes to Boolean.valueOf,
        // which yields true only for other casings such as "TRUE".
        isShowWeatherNotification =
            if (TextUtils.isEmpty(isShowNotificationWeatherStr) || "true".equals(
                    isShowNotificationWeatherStr
                )
            ) true else java.lang.Boolean.valueOf(isShowNotificationWeatherStr)
        val calendarTypeStr = dataMap!!.get(SETTING_CALENDAR_TYPE)
        // The stored number is parsed with 1 passed as the fallback value, matching the field's
        // starting value.
        mCalendarType = StringUtil.integerValueOf(calendarTypeStr, 1)

        val showSchedulingOnMonthViewStr = dataMap!!.get(SETTING_SCHEDULING_SHOW_ON_MONTH_VIEW)
        showSchedulingOnMonthView = StringUtil.integerValueOf(showSchedulingOnMonthViewStr, 1)

        val showSkyPointOnMonthViewStr = dataMap!!.get(SETTING_SKY_POINT_SHOW_ON_MONTH_VIEW)
        showSkyPointOnMonthView = StringUtil.integerValueOf(showSkyPointOnMonthViewStr, 1)

        val hasShowMainZejiDialog = dataMap!!.get(SETTING_SHOW_MAIN_ZEJI_DIALOG)
        // "1" means the dialog has been shown; "0" or a missing value means it has not.
        this.hasShowMainZejiDialog = StringUtil.integerValueOf(hasShowMainZejiDialog, 0) == 1

        // 通过 setter 赋值，会同时更新 LiveData 并保存
        val showZijiInMainCalendarStr = dataMap!!.get(SETTING_SHOW_ZEJI_IN_MAIN_CALENDAR)
        this.showZijiInMainCalendar = StringUtil.integerValueOf(showZijiInMainCalendarStr, 0) == 1

        val lastLocationCityStr = dataMap!!.get(SETTING_LAST_LOCATION_CITY)
        // A missing city becomes "" rather than null, so getLastLocationCity never returns null.
        this.lastLocationCity = lastLocationCityStr ?: ""

        // Passing 1 as the fallback lets the lock screen page default to shown, matching the
        // property's initial true.
        val showLockActivityStr = dataMap?.get(SETTING_SHOW_LOCK_ACTIVITY)
        // Also goes through the setter, which saves this key.
        this.showLockActivity =
            StringUtil.integerValueOf(showLockActivityStr, 1) == 1

        val mainCalendarTypeStr = dataMap?.get(SETTING_MAIN_CALENDAR_TYPE)
        // Assigned through the setter, so each construction posts the loaded type on the bus and
        // writes it back to preferences.
        this.mainCalendarType =
            StringUtil.integerValueOf(mainCalendarTypeStr, MAIN_CALENDAR_TYPE_NORMAL)

    }


    companion object {
        /**
         * JvmStatic exposes these as static getters to Java callers; the numbers 0 to 3 are what
         * mainCalendarType stores and saves.
         */
        @JvmStatic
        val MAIN_CALENDAR_TYPE_NORMAL = 0
        @JvmStatic
        val MAIN_CALENDAR_TYPE_FORTUNE_DAY = 1
        @JvmStatic
        val MAIN_CALENDAR_TYPE_TIAN_GAN = 2
        @JvmStatic
        val MAIN_CALENDAR_TYPE_WEATHER = 3
    }

    /**
     * Kotlin runs initializers in declaration order, so this block sits last to ensure the
     * LiveData and every default are set before loading; placed earlier, the setters would see
     * uninitialized fields.
     */
    init {
        getDataFromSp()
    }
}
