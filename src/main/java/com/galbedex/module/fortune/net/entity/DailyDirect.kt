package com.galbedex.module.fortune.net.entity

/** A piece of the day's guidance. */
data class DailyDirect(var gid: Int = 0, var title: String? = null, var content: String? = null, var kind: Int = 0)
