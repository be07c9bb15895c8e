package com.galbedex.lib.db.entity

/** A constellation's day: overall, love, work, wealth and health. */
data class Sm6GpConstellationFortune(var name: String? = null, var zonghe: String? = null, var aiqing: String? = null, var aqStars: Int? = null, var shiye: String? = null, var syStars: Int? = null, var caifu: String? = null, var cfStars: Int? = null, var jiankang: String? = null, var jkStars: Int? = null)
