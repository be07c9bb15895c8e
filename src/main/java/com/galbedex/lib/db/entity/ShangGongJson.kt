package com.galbedex.lib.db.entity

/** The answer to an offering: the merit (llnum) gathered so far. */
data class ShangGongJson(var llnum: Int = 0, var kind: Int = 0, var msg: String? = null)
