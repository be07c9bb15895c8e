package com.fz.ad.http

/**
 * What an ad wrapper needs to request one ad: the network ([source]), its app id and ad id, how many
 * and of which type, and the server's ids for reporting.
 */
data class AdParam(
    val id: Int,
    val resource: Int,
    val appId: String,
    val adsId: String,
    val adsCode: String,
    val adCount: Int,
    val adType: Int,
    val remark: String?,
    val track_id: String?
) {
    /** The ad network: 2 GDT, 4 Baidu, 10 Pangle, 20 Kuaishou (see sourceName). */
    val source: Int
        get() = resource
}
