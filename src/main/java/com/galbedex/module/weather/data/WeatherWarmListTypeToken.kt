/*
 * Keeps the List<WeatherWarmJson> element type for Gson array deserialization.
 */
package com.galbedex.module.weather.data

import com.google.gson.reflect.TypeToken
import com.galbedex.lib.db.entity.WeatherWarmJson

class WeatherWarmListTypeToken : TypeToken<List<WeatherWarmJson>>() {
}
