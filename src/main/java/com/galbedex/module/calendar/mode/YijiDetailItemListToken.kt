/*
 * Lets Gson deserialize into List<YijiDetailItemJson> by keeping the generic type.
 */
package com.galbedex.module.calendar.mode

import com.google.gson.reflect.TypeToken
import com.galbedex.lib.db.entity.YijiDetailItemJson

internal class YijiDetailItemListToken: TypeToken<List<YijiDetailItemJson>>() {
}
