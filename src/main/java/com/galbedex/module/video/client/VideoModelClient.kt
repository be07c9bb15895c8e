package com.galbedex.module.video.client

import com.galbedex.base.model.net.callback.ResultListUICallback
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.module.video.model.bean.SmVideoJson

/**
 * The video module's data.
 */
interface VideoModelClient {
    /**
     * One page of the short videos of a type (the player's tabs: 1 and 0), or of one author when
     * userId is not 0; user is the logged-in user, if any.
     */
    fun getVideoList(user: UserSystem?, page: Int, type: Int, userId: Long, callback: ResultListUICallback<List<SmVideoJson>>)
}
