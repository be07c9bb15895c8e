package com.fz.ad

import com.fz.ad.internal.AppUtils
import com.fz.ad.internal.ThreadTransformer
import io.reactivex.z

object PushRepo {
    /**
     * Built once on first access to repo; AppUtils needs a context by then.
     */
    private val repoLazy by lazy { Api.create(AppUtils.getAppContext()) }

    val repo: Api
        get() = repoLazy

    fun reportTagInfo(tagType: Any?, tagName: Any?, tagDetail: Any?): z<TagReportResult> {
        return repo.reportTagInfo(tagType, tagName, tagDetail)
            .compose(ThreadTransformer())
    }

}
