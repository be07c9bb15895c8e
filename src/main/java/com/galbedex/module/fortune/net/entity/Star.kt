package com.galbedex.module.fortune.net.entity

/** A star rating of the day. */
data class Star(var title: String? = null, var stars: Int = 0)
