package com.galbedex.lib.db.entity

/** The answer to paying an offering with in-app gold. */
data class BlessPayJson(var id: Int = 0, var gold: Int = 0, var paid: Boolean = false, var balance: Int = 0, var msg: String? = null)
