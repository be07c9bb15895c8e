/*
 * Bundles calendar data (schedules, to-dos, birthdays, almanac entries, holidays, solar terms and
 * day-off mappings) into one data class with nullable mutable fields, so fields a caller never
 * sets stay null.
 */
package com.galbedex.lib.db.entity

/**
 * The class never derives arraySize from any list, so whoever fills this object has to keep that
 * count matching the lists.
 */
data class ScheduleFoJson(
/**
 * 数组大小
 */
    var arraySize: Int? = 0,

    /**
     * 日程
     */
    var schedules: List<MainSchedulingBean>? = null,

    /**
     * 待办
     */
    var backlog: List<BackLogDetailJson>? = null,

    /**
     * 生日
     */
    var birthdays: List<BirthdayDetailJson>? = null,

    /**
     * 佛法信息
     */
    var foList: List<FoAlmanacJson>? = null,

    var skys: List<SkyDayJson>? = null,

/**
 * 节假日放假/调休
 */
    var holiday: List<HolidayDay>? = null,

/**
 * 节气
 */
    var jieQi: List<FoAlmanacJson>? = null,

/**
 * 工作日----放假
 */
    var vacation: Map<String, String>? = null,

/**
 * 宜忌数据
 */
    var yiji: List<YijiDetailItemJson>? = null

)
