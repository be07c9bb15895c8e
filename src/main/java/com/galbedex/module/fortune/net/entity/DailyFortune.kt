/*
 * Immutable holder that groups the sections of one daily fortune result, with no behaviour beyond
 * generated data-class equality, copying and toString.
 */
package com.galbedex.module.fortune.net.entity

import com.galbedex.lib.db.entity.Smmaintip

/**
 * Every section except vip is nullable with no default, so each must be passed, possibly as null,
 * and readers must handle it absent; vip is 0 when omitted.
 */
data class DailyFortune(
    val banner: List<Smmaintip>?,
    val googleadvert: List<Smmaintip>?,
    val buddhainfo: Buddhainfo?,
    val choicetest1: List<Smmaintip>?,
    val choicetest2: List<Smmaintip>?,
    val dailydirect: List<DailyDirect>?,
    val dayinfo: Dayinfo?,
    val diamondzone: List<Smmaintip>?,
    val fateinfo: List<Fateinfo>?,
    val stars: List<Star>?,
    val todaycares: List<Todaycare>?,
    val todayfates: List<Todayfate>?,
    val vip: Int = 0,
    val weatherinfo: Weatherinfo?
)
