/*
 * Builds database sessions by handing back a DbRoomSession for the given context and class, typed
 * as ISmDBCommon.
 */
package com.galbedex.lib.db.session

import android.content.Context
import com.galbedex.lib.db.ISmDBCommon

object SessionFactory {
    fun <T> getRoomSession(context: Context, clazz: Class<T>): ISmDBCommon<T> {
        return DbRoomSession(context, clazz)
    }
}
