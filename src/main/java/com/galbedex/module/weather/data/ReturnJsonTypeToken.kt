/*
 * Gives Gson the ReturnJson type through this TypeToken subclass.
 */
package com.galbedex.module.weather.data

import com.google.gson.reflect.TypeToken
import com.galbedex.lib.db.entity.ReturnJson

class ReturnJsonTypeToken : TypeToken<ReturnJson>() {
}
