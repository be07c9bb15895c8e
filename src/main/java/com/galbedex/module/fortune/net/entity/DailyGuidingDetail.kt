package com.galbedex.module.fortune.net.entity

/** The full text of a piece of the day's guidance. */
data class DailyGuidingDetail(var gid: Int = 0, var title: String? = null, var content: String? = null)
