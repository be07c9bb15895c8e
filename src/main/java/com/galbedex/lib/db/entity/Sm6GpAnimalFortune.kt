package com.galbedex.lib.db.entity

/** A zodiac sign's day: work, wealth and love, each with stars. */
data class Sm6GpAnimalFortune(var name: String? = null, var sy: String? = null, var syStars: Int? = null, var cy: String? = null, var cyStars: Int? = null, var aq: String? = null, var aqStars: Int? = null)
