package com.fz.ad.http

/**
 * The ad-switch server's answer for one ad position: status 200 and the ad to request (network,
 * ad id, count, type) with the app id of each network account in commonSwitch.
 */
class AdsSwitchResult {
    var status: Int = 0
    var statusText: String? = null
    var detail: Detail? = null

    class Detail {
        var id: Int = 0
        /** The ad network: 2 GDT, 4 Baidu, 10 Pangle, 20 Kuaishou (see sourceName). */
        var resource: Int = 0
        var adsId: String = ""
        var adsCode: String = ""
        var adCount: Int = 1
        var adType: Int = 0
        var remark: String? = null
        var track_id: String? = null
        var commonSwitch: List<CommonSwitch>? = null
    }

    class CommonSwitch {
        var appId: String = ""
    }
}
