package com.galbedex.lib.db.entity

/** A god's altar: the god, the user's offerings and their merit. */
data class BuddhaDetailJson(var gid: String? = null, var name: String? = null, var iconurl: String? = null, var typename: String? = null, var llnum: Int = 0, var fruit: Int = 0, var incense: Int = 0, var wishes: List<BlessListJson>? = null)
