package com.galbedex.module.fortune.net.entity

/** A month's fortune. */
data class MonthFortune(var month: String? = null, var summary: String? = null, var love: String? = null, var work: String? = null, var wealth: String? = null, var health: String? = null, var stars: Int = 0)
