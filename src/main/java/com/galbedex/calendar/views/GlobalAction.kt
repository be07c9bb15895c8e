package com.galbedex.calendar.views

import android.app.Activity
import android.net.Uri
import com.galbedex.base.router.ActivityRouter

/**
 * Opens a news item in the web page: the Taoist and history lists by title, the others by article id.
 */
object GlobalAction {
    const val READ_URL = "http://news.example/read/"

    @JvmStatic
    fun openReadTao(activity: Activity?, title: String?) {
        open(activity, title, READ_URL + "tao?title=" + Uri.encode(title ?: ""))
    }

    @JvmStatic
    fun openReadHistory(activity: Activity?, title: String?) {
        open(activity, title, READ_URL + "history?title=" + Uri.encode(title ?: ""))
    }

    @JvmStatic
    fun openReadArticle(activity: Activity?, id: String?, iswz: String?) {
        open(activity, "", READ_URL + "article?id=" + (id ?: "") + "&iswz=" + (iswz ?: ""))
    }

    private fun open(activity: Activity?, title: String?, url: String) {
        if (activity == null) return
        ActivityRouter.startWebViewActivity(activity, mapOf("url" to url, "title" to (title ?: "")), 0)
    }
}
