package com.galbedex.lib.db.entity

/** One entry of a zodiac's year fortune: a heading and its text. */
data class AnimalYear(var title: String? = null, var content: String? = null, var year: String? = null)
