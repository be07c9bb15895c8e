package com.galbedex.module.calendar.mode.entity

/**
 * A titled group of tips that the tips list can fold open and shut.
 */
class ExpanBean {
    var title: String? = null
    var data: List<String>? = null
}
