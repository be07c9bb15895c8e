package com.galbedex.module.video

import com.google.auto.service.AutoService
import com.galbedex.base.model.module.BaseClient
import com.galbedex.base.model.module.ModuleClientManager
import com.galbedex.module.video.client.VideoModelClient
import com.galbedex.module.video.model.VideoModelImpl
import com.galbedex.module.video.view.ShortVideoMainActivity

/**
 * The short-video module: its model (the video lists) and its page, the player host.
 */
@AutoService(value = [BaseClient::class])
class VideoClient : BaseClient<VideoModelClient>() {

    companion object {
        @JvmStatic
        fun getClient(): VideoClient = ModuleClientManager.of(VideoClient::class.java)
    }

    override fun injectPageRouter(pageRouters: MutableMap<String, Class<*>>) {
        // The grid opens the player with the tapped video ("video_list_data") at this address.
        pageRouters["smweather://video/single/list"] = ShortVideoMainActivity::class.java
    }

    override fun getModelIMPLClass(): Class<out VideoModelClient> = VideoModelImpl::class.java
}
