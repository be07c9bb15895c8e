package com.galbedex.lib.db.entity

/** The zodiac-year fortune of one sign. */
data class AnimalYearJson(var zodiac: String? = null, var list: List<AnimalYear> = emptyList())
