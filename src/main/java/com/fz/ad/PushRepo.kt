/*
 * Lazily creates one PushApi from the app context and sends tag reports through ThreadTransformer.
 */
package com.fz.ad

import com.fz.ad.http.PushApi
import com.fz.ad.http.PushResult
import com.fz.ad.utils.AppUtils
import com.fz.ad.internal.ThreadTransformer
import io.reactivex.Observable as z

object PushRepo {
    private val repoLazy by lazy { PushApi.create(AppUtils.getAppContext()) }

    /**
     * Public, so callers can also call PushApi directly without the ThreadTransformer step.
     */
    val repo: PushApi
        get() = repoLazy

    fun reportTagInfo(tagType: Any?, tagName: Any?, tagDetail: Any?): z<PushResult> {
        return repo.reportTagInfo(tagType, tagName, tagDetail)
            .compose(ThreadTransformer())
    }

}
