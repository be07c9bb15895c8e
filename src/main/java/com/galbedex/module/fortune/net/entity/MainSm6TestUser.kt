package com.galbedex.module.fortune.net.entity

/** A person profile for fortune tests. */
data class MainSm6TestUser(var id: Int = 0, var username: String? = null, var sex: Int = 0, var birthday: String? = null, var b1: String? = null, var area: String? = null, var datetimetype: String? = null)
