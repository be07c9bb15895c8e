package com.galbedex.module.fortune.net.entity

/** A constellation's fortune for a period: scores and texts. */
data class Astrology(var name: String? = null, var kind: Int = 0, var date: String? = null, var total: Int = 0, var love: Int = 0, var work: Int = 0, var wealth: Int = 0, var content: String? = null, var paid: Boolean = false, var price: Int = 0)
