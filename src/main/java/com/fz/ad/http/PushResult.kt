package com.fz.ad.http

/**
 * The push server's answer: code 200 when the report was taken.
 */
class PushResult {
    var code: Int = 0
    var msg: String? = null
}
