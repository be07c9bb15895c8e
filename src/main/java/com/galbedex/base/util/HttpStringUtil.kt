package com.galbedex.base.util

/**
 * Image addresses from the server may come without a scheme ("//host/a.jpg"); these get http.
 */
object HttpStringUtil {
    @JvmStatic
    fun getImageRealUrl(url: String?): String? {
        if (url == null) return null
        return if (url.startsWith("//")) "http:$url" else url
    }
}
