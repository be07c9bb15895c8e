package com.galbedex.module.calendar.mode.entity

/**
 * A contact name with the index letter it is sorted and grouped under ("A".."Z" or "#").
 */
class SortModel {
    var name: String? = null
    var letters: String? = null
}
