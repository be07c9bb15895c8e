package com.galbedex.module.fortune.net.entity

/** The day of the daily fortune: solar and lunar date. */
data class Dayinfo(var date: String? = null, var lunar: String? = null, var week: String? = null)
