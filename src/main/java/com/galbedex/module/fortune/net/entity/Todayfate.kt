package com.galbedex.module.fortune.net.entity

/** Something fated today. */
data class Todayfate(var title: String? = null, var content: String? = null)
