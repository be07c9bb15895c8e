package com.fz.ad.http

/**
 * Where an ad slot's ads come from: the switch entry's id, source, app, slot id and code, count, type and notes.
 */
data class AdParam(
    var id: Int = 0,
    var resource: String? = null,
    var appId: String? = null,
    var adsId: String = "",
    var adsCode: String = "",
    var adCount: Int = 1,
    var adType: Int = 0,
    var remark: String? = null,
    var trackId: String? = null
)
