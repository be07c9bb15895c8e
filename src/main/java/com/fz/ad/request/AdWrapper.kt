package com.fz.ad.request

import com.fz.ad.http.AdParam

/**
 * Loads and shows the ad of one ad position, as its [adParam] says.
 */
abstract class AdWrapper {
    abstract val adParam: AdParam
}
