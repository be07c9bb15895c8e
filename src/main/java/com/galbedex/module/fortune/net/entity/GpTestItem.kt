package com.galbedex.module.fortune.net.entity

/** A fortune test of the catalogue. */
data class GpTestItem(var id: Int = 0, var title: String? = null, var img: String? = null, var url: String? = null, var kind: Int = 0)
