package com.galbedex.base.views.base

import android.view.View
import com.galbedex.base.router.ActivityRouter
import com.galbedex.common.webview.WebViewActivity
import com.galbedex.lib.net.analyze.SmClickAgent

/**
 * A click that is counted (event [key], label [tagTitle]) and then opens [url] with [map] as its
 * parameters: a route, a web page or another app's address.
 */
open class SmClickAgentListener(private val url: String?) : View.OnClickListener {
    var key: String? = null
    var tagTitle: String? = null
    var map: MutableMap<String, String>? = null

    /** A click that only counts, with no address to open. */
    interface OnClick {
        fun onItemClick()
    }

    override fun onClick(v: View?) {
        val context = v?.context ?: return
        if (!key.isNullOrEmpty()) {
            SmClickAgent.onEvent(context, key, tagTitle)
        }
        if (url.isNullOrEmpty()) {
            return
        }
        if (ActivityRouter.startActivity(context, url, map)) {
            return
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            val params = LinkedHashMap<String, String>()
            params[WebViewActivity.URL] = url
            tagTitle?.let { params[WebViewActivity.TITLE] = it }
            ActivityRouter.startWebViewActivity(context, params, 0)
        } else {
            ActivityRouter.handleUrl(url)
        }
    }
}
