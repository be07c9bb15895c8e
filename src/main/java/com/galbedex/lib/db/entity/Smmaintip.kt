package com.galbedex.lib.db.entity

/** An entry of a main-page strip: title, picture and link. */
data class Smmaintip(var id: Int = 0, var title: String? = null, var img: String? = null, var url: String? = null)
