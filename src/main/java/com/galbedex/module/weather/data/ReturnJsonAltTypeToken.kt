/*
 * Lets Gson read ReturnJson through a TypeToken subclass.
 */
package com.galbedex.module.weather.data

import com.google.gson.reflect.TypeToken
import com.galbedex.lib.db.entity.ReturnJson

class ReturnJsonAltTypeToken : TypeToken<ReturnJson>() {
}
