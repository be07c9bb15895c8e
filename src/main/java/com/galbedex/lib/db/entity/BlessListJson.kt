package com.galbedex.lib.db.entity

/** A wish made to a god: its text, kind and state. */
data class BlessListJson(var id: Int = 0, var gid: Int = 0, var content: String? = null, var qftype: String? = null, var username: String? = null, var status: Int = 0, var addtime: String? = null)
