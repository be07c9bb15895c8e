package com.fz.ad.http.bean

/** The plain answer of the device server: code 0 is success. */
class BaseResult<T> {
    var code: Int = -1
    var message: String? = null
    var data: T? = null
}
