/*
 * Watches image responses and, when one carries data, posts the work of updating the menu icon to
 * run on that icon view.
 */
package com.galbedex.calendar.views.activity_

import androidx.lifecycle.Observer
import com.galbedex.calendar.databinding.FragmentHomeNewBinding
import com.galbedex.lib.db.entity.BeautyImageJson
import com.galbedex.lib.net.retrofit.ResponseData

internal class MainHomeFragmentLiveDataObserver<T>(private val fragment: MainHomeFragment) : Observer<ResponseData<BeautyImageJson>> {
    override fun onChanged(response: ResponseData<BeautyImageJson>) {
        // Responses without data are dropped, so the current icon stays as it is.
        if (response.data == null) return
        (fragment.mBinding as FragmentHomeNewBinding).menuIcon.post(
            MainHomeFragmentLiveDataRunnable(
                fragment,
                response
            )
        )
    }
}
