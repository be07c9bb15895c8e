package com.galbedex.lib.db.entity

/** A server answer with a code, a message and its data. */
data class ReturnBeanJson<T>(var code: Int = 0, var msg: String? = null, var data: T? = null)
