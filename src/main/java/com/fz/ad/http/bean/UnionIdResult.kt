package com.fz.ad.http.bean

/** The device server's answer to a uid request: the union id of this device. */
class UnionIdResult {
    var code: Int = -1
    var message: String? = null
    var data: Data? = null

    class Data {
        var unionId: String? = null
    }
}
