package com.galbedex.module.fortune.net.entity

/** What affects the day: a lucky colour, number and direction. */
data class DailyAffect(var color: String? = null, var number: Int = 0, var direction: String? = null, var content: String? = null)
