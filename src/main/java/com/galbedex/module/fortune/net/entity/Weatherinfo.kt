package com.galbedex.module.fortune.net.entity

/** The weather on the daily fortune page. */
data class Weatherinfo(var city: String? = null, var weather: String? = null, var temp: String? = null)
