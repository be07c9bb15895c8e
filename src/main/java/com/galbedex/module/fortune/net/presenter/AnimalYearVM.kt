/*
 * Loads one animal's year data into LiveData and manages a video ad around it. loadAnimalYear
 * passes each response from the model client to two page lists and a result holder, while
 * preloadVideoAd and showVideoAd share two wrapper fields. getSxysSwitch() picks the ad kind on
 * every call, so preloadVideoAd's asynchronous config callback must finish before showVideoAd can
 * show anything.
 */
package com.galbedex.module.fortune.net.presenter

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fz.ad.http.getSxysSwitch
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.fz.ad.request.FullVideoAdWrapper
import com.fz.ad.request.RewardVideoAdWrapper
import com.fz.ad.utils.LogUtils
import com.galbedex.lib.db.entity.AnimalYear
import com.galbedex.lib.db.entity.AnimalYearJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.api.FortuneModelClient
import com.jaldalin.mvvm.BaseViewModel

class AnimalYearVM : BaseViewModel() {
    private val TAG = "AnimalYearVM"
    var result = MutableLiveData<ResponseData<AnimalYearJson>>()
    var dataPage0 = MutableLiveData<List<AnimalYear>>()
    var dataPage1 = MutableLiveData<List<AnimalYear>>()

    private var fullVideoAdWrapper: FullVideoAdWrapper? = null
    private var rewardVideoWrapper: RewardVideoAdWrapper? = null

    companion object {
        var times = 0
    }

    fun loadAnimalYear(animal: String) {
        val fortuneClient = FortuneClient.getInstance().getModelClient() as FortuneModelClient
        // observeForever has no lifecycle owner, so this observer receives every emission for as
        // long as the source LiveData lives.
        fortuneClient.getZodiacYear(animal).observeForever(object : Observer<ResponseData<AnimalYearJson>> {
            override fun onChanged(data: ResponseData<AnimalYearJson>) {
                data.data?.let {
                    // minOf caps the end index: 12 entries give indices 0..3, 2 entries give both,
                    // and an empty list gives an empty page; dataPage1 always gets the whole list.
                    dataPage0.value = it.list.subList(0, minOf(4, it.list.size))
                    dataPage1.value = it.list
                }
                // Set after the pages, so observers of result see them already updated; null data
                // still reaches result while the pages keep their old values.
                result.value = data
            }
        })
    }

    fun preloadVideoAd(activity: Activity?) {
        // Switch value 0 selects the full-screen video ad, any other value the rewarded video ad
        if (getSxysSwitch() == 0) {
            "time_sxys_qpsp_code".toAdConfig { switchResult ->
                switchResult?.let {
                    val adParam = it.toAdParam()
                    adParam?.let {
                        LogUtils.d(TAG, "生肖运势 全屏视频adsCode: ${adParam.adsCode} adsId: ${adParam.adsId}")
                        // Stored even when activity is null, with only the preload skipped; the
                        // rewarded branch below creates its wrapper only when activity is
                        // non-null.
                        fullVideoAdWrapper = FullVideoAdWrapper(adParam)
                        activity?.let {
                            fullVideoAdWrapper?.preloadAd(activity)
                        }
                    }
                }
            }
        } else {
            "time_sxys_jlsp_code".toAdConfig { switchResult ->
                switchResult?.let {
                    val adParam = it.toAdParam()
                    adParam?.let {
                        activity?.let {
                            LogUtils.d(TAG, "生肖运势 激励视频adsCode: ${adParam.adsCode} adsId: ${adParam.adsId}")
                            rewardVideoWrapper = RewardVideoAdWrapper(adParam)
                            rewardVideoWrapper?.preloadAd(it, RewardPreloadCallback())

                        }
                    }
                }
            }

        }
    }

   /**
    * Every handler is empty, so preload results, closes and rewards are ignored.
    */
   class RewardPreloadCallback: AdEventCallback() {
        override fun onAdLoad() {

        }

        override fun onAdLoadFail(code: Int, message: String?) {

        }

        override fun onAdImpression() {

        }

        override fun onAdClose() {

        }

        override fun onReward(
            uuId: String?,
            transId: String?,
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?
        ) {

        }
    }

    fun showVideoAd(activity: Activity?) {
        // The switch is read again here; if it changed since preloading, this branch's wrapper may
        // be null and nothing is shown.
        if (getSxysSwitch() == 0) {
            fullVideoAdWrapper?.let { fullVideoAdWrapper ->
                activity?.let {
                    fullVideoAdWrapper.showAd(activity)
                }
            }
        } else {
            rewardVideoWrapper?.let { rewardVideoWrapper ->
                activity?.let {
                    rewardVideoWrapper.showAd(activity)
                }
            }
        }
    }
}
