package com.galbedex.base.views

import android.view.View

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.fz.ad.internal.AdsSwitchResult
import com.fz.ad.k.g.c_2
import com.fz.ad.o
import com.fz.ad.r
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
        // The ad is only requested while the fragment is attached to an activity.
        activity?.let {
            // Loads the express ad for the exit page once the ad switch result arrives
            o("time_close_page_cp_code") { switchResult: AdsSwitchResult ->
                val adParam = r(switchResult)
                // Nothing is shown when no ad parameters are derived from the switch result; the
                // container stays empty and only the cancel button works.
                if (adParam != null) {
                    c_2().d("\u9000\u51fa\u9875\u9762")
                        .c(adParam, ScreenUtils.px2dip(activity, ScreenUtils.getWidth(activity)), 0f,
                            object : c_2.b_2 {
                                override fun onAdDismiss() {
                                    // Dismissing the ad closes the host activity, the same as
                                    // pressing cancel.
                                    activity?.finish()
                                }

                                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                    // A failed render clears the container instead of leaving a
                                    // partial ad view.
                                    mBinding.container.removeAllViews()
                                }

                                override fun onRenderSuccess(
                                    nativeExpressAd: TTNativeExpressAd,
                                    view: View?,
                                    width: Float,
                                    height: Float
                                ) {
                                    // Clear the container before adding, so a repeated render
                                    // success never leaves two ad views stacked.
                                    mBinding.container.removeAllViews()
                                    mBinding.container.addView(view)
                                }
                            })
                }
            }
        }
    }

    companion object {

        fun getInstance() = InteractionExpressAdFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
