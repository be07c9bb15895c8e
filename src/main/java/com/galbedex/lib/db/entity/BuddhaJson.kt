package com.galbedex.lib.db.entity

/** A god one can pray to, with the kind of blessing it gives. */
data class BuddhaJson(var gid: Int = 0, var name: String? = null, var iconurl: String? = null, var typename: String? = null, var typecontent: String? = null, var extIsSelect: Boolean? = null)
