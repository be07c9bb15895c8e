package com.galbedex.module.fortune.net.entity

/** Something to take care of today. */
data class Todaycare(var title: String? = null, var content: String? = null)
