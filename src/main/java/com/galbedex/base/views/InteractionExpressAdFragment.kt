/*
 * Fragment that shows an interaction express ad inside its layout's container and closes the host
 * activity when the ad is dismissed or the cancel view is tapped. The ad is requested only after
 * the config lookup for a fixed key returns a switch result that converts to a non-null ad
 * parameter. The render callbacks then decide what the container holds.
 */
package com.galbedex.base.views

import android.view.View

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.fz.ad.request.CInteractionExpressWrapper
import com.galbedex.base.R
import com.galbedex.base.databinding.FragmentIntercationAdBinding
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.lib.common.util.ScreenUtils
import com.jaldalin.mvvm.BaseViewModel

class InteractionExpressAdFragment : BaseVmFragment<FragmentIntercationAdBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_intercation_ad

    override fun onSmViewCreated(view: View) {
        view.findViewById<View>(R.id.cancel).setOnClickListener {
            activity?.finish()
        }
        // The ad request runs only while the fragment is attached to an activity.
        activity?.let {
            // Loads the express ad for the exit page once the ad switch result arrives
            "time_close_page_cp_code".toAdConfig { switchResult: AdsSwitchResult? ->
                val adParam = switchResult?.toAdParam()
                // If either the switch result or its converted parameter is null, no ad is
                // requested and the container keeps its layout contents.
                if (adParam != null) {
                    // The width argument is the screen width passed through ScreenUtils.px2dip.
                    // The height argument is 0f.
                    CInteractionExpressWrapper().setTag("\u9000\u51fa\u9875\u9762")
                        .loadInteractionExpressAd(adParam, ScreenUtils.px2dip(activity, ScreenUtils.getWidth(activity)), 0f,
                            object : CInteractionExpressWrapper.OnInteractionExpressListener {
                                override fun onAdDismiss() {
                                    activity?.finish()
                                }

                                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                    // A failed render clears the container, so no partial ad view
                                    // is left in it.
                                    mBinding.container.removeAllViews()
                                }

                                override fun onRenderSuccess(
                                    nativeExpressAd: TTNativeExpressAd,
                                    view: View?,
                                    width: Float,
                                    height: Float
                                ) {
                                    // Clearing the container first means a repeated successful
                                    // render replaces the earlier ad view instead of stacking
                                    // another one.
                                    mBinding.container.removeAllViews()
                                    mBinding.container.addView(view)
                                }
                            })
                }
            }
        }
    }

    companion object {

        /**
         * Each call returns a new instance with no arguments set.
         */
        fun getInstance() = InteractionExpressAdFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
