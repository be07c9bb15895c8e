package com.galbedex.module.fortune.net.entity

/** A year's fortune. */
data class YearFortune(var year: String? = null, var summary: String? = null, var love: String? = null, var work: String? = null, var wealth: String? = null, var health: String? = null, var stars: Int = 0)
