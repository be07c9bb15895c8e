package com.galbedex.lib.db.entity

/** A day's fortune of a zodiac sign and a constellation, with the adverts of their rows. */
data class MainSm6GpFortune(var animal: Sm6GpAnimalFortune? = null, var constellation: Sm6GpConstellationFortune? = null, var animalAdverts: List<SmAdvert>? = null, var constellationAdvertsOne: List<SmAdvert>? = null, var constellationAdverts: List<SmAdvert>? = null)
