package com.galbedex.lib.db.entity

/** The new-year fortune of a day. */
data class NewYearFortune(var title: String? = null, var subtitle: String? = null, var animal: String? = null, var custom: String? = null, var items: List<AnimalYear>? = null)
