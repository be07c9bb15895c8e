/*
 * Carries the generic type List<CalendarModernBean> for Gson, since erasure drops it from class
 * literals.
 */
package com.galbedex.module.calendar.mode

import com.google.gson.reflect.TypeToken
import com.galbedex.module.calendar.mode.entity.CalendarModernBean

internal class CalendarModernBeanListToken: TypeToken<List<CalendarModernBean>>() {
}
