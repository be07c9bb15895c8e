package com.galbedex.lib.db.entity

/** The blessing user of this device and the god worshipped last. */
data class BuddhaInitJson(var guid: Long? = null, var gid: Int? = null)
