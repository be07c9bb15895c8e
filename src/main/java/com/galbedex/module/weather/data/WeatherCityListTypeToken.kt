/*
 * Keeps the List<WeatherCityJson> element type for Gson array deserialization.
 */
package com.galbedex.module.weather.data

import com.google.gson.reflect.TypeToken
import com.galbedex.lib.db.entity.WeatherCityJson

class WeatherCityListTypeToken : TypeToken<List<WeatherCityJson>>() {
}
