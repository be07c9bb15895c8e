package com.galbedex.lib.db.entity

/** An ad loaded for a list slot. */
data class AdContent(var ad: Any? = null)
