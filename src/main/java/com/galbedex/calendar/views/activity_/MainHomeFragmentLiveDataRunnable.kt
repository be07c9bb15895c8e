package com.galbedex.calendar.views.activity_

import com.fz.ad.loadImage2
import com.galbedex.calendar.databinding.FragmentHomeNewBinding
import com.galbedex.lib.db.entity.BeautyImageJson
import com.galbedex.lib.net.retrofit.ResponseData

/**
 * Loads the response's image URL into the menu icon. It runs later on the view's queue and
 * re-reads the response data when it runs.
 */
internal class MainHomeFragmentLiveDataRunnable(
    private val fragment: MainHomeFragment,
    private val response: ResponseData<BeautyImageJson>
) : Runnable {
    override fun run() {
        val icon = (response.data as BeautyImageJson).imgurl
        // A null URL leaves the existing icon in place.
        if (icon != null) {
            (fragment.mBinding as FragmentHomeNewBinding).menuIcon.loadImage2(icon)
        }
    }
}
