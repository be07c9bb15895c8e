package com.galbedex.module.fortune.net.presenter

/**
 * Hears of a preloaded reward video: loaded or not, shown, reward checked, closed. Override what is
 * needed.
 */
abstract class AdEventCallback {
    open fun onAdLoad() {}

    open fun onAdLoadFail(code: Int, message: String?) {}

    open fun onAdImpression() {}

    open fun onAdClose() {}

    open fun onReward(uuId: String?, transId: String?, rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {}
}
