package com.galbedex.base

import android.content.Context
import com.galbedex.lib.net.analyze.SmClickAgent

/**
 * Shared click and page reports.
 */
object SmClickAgentUtil {
    /** Reports a page or click event by id with its label. */
    @JvmStatic
    fun commonReport(context: Context?, id: String, name: String) {
        if (context == null) return
        SmClickAgent.onEvent(context, id, name)
    }
}
