package com.galbedex.module.fortune.net.entity

/** A god shown on the daily fortune page. */
data class Buddhainfo(var gid: Int = 0, var name: String? = null, var iconurl: String? = null, var content: String? = null)
