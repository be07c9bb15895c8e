/*
 * Keeps the nested List<List<String>> type so Gson can deserialize it.
 */
package com.galbedex.module.weather.data

import com.google.gson.reflect.TypeToken

class StringListListTypeToken : TypeToken<List<List<String>>>() {
}
