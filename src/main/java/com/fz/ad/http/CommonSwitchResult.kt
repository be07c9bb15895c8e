package com.fz.ad.http

/**
 * The ad-switch server's answer for feature switches: each named switch with status 1 (on) or 0.
 */
class CommonSwitchResult {
    var status: Int = 0
    var statusText: String? = null
    var apkList: List<Item>? = null

    class Item {
        var name: String = ""
        var status: Int = 0
    }
}
