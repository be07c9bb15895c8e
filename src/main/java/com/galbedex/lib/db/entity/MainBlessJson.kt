package com.galbedex.lib.db.entity

/** The blessing part of the main page. */
data class MainBlessJson(var gods: List<BuddhaJson>? = null, var wishes: List<BlessListJson>? = null)
