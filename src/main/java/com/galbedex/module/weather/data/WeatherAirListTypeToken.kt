/*
 * Keeps the List<WeatherAirJson> element type for Gson array deserialization.
 */
package com.galbedex.module.weather.data

import com.google.gson.reflect.TypeToken
import com.galbedex.lib.db.entity.WeatherAirJson

class WeatherAirListTypeToken : TypeToken<List<WeatherAirJson>>() {
}
