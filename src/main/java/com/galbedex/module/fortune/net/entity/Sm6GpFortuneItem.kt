package com.galbedex.module.fortune.net.entity
import com.galbedex.lib.db.entity.SmAdvert

/** A fortune row: heading, text, stars and an optional advert. */
data class Sm6GpFortuneItem(var title: String? = null, var content: String? = null, var step: Int? = null, var advert: SmAdvert? = null)
