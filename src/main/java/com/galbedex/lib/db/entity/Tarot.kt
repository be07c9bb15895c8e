package com.galbedex.lib.db.entity

/** A drawn tarot card and its reading. */
data class Tarot(var name: String? = null, var image: String? = null, var upright: Boolean = true, var meaning: String? = null)
