package com.galbedex.module.calendar.mode.entity

/**
 * Today's background picture of the calendar page.
 */
class TodayBgBean {
    var url: String? = null
}
