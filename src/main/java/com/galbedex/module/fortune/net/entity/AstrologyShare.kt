package com.galbedex.module.fortune.net.entity

/** The text and link for sharing an astrology reading. */
data class AstrologyShare(var title: String? = null, var content: String? = null, var url: String? = null)
