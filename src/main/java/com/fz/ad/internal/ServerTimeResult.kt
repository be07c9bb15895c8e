package com.fz.ad.internal

/**
 * The ad-switch server's clock: status 200 and its time in milliseconds.
 */
class ServerTimeResult {
    var status: Int = 0
    var statusText: String? = null
    var time: Long = 0
}
