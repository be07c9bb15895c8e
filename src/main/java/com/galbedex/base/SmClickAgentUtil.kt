package com.galbedex.base

import android.content.Context
import com.galbedex.lib.net.analyze.SmClickAgent

/** Reports a statistics event to the app's own analytics server. */
object SmClickAgentUtil {
    fun commonReport(context: Context?, id: String, desc: String) {
        if (context == null) return
        SmClickAgent.onEvent(context, id, desc)
    }
}
