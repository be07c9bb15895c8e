package com.galbedex.module.fortune.net.entity

/** A fate score of the day. */
data class Fateinfo(var title: String? = null, var score: Int = 0, var content: String? = null)
