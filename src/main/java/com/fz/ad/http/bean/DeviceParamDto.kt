package com.fz.ad.http.bean

/**
 * The device identifiers last sent to the server for the union id.
 */
class DeviceParamDto {
    var oaid: String? = null
    var imei: String? = null
    var androidId: String? = null
}
