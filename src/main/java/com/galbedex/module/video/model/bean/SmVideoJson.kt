package com.galbedex.module.video.model.bean

/**
 * A short video of the lists: title, author's head image, likes (czcount) and views (lookcount),
 * the cover with its size, and the video's address.
 */
class SmVideoJson {
    var id: Long = 0
    var title: String? = null
    var userhead: String? = null
    var czcount: Int = 0
    var lookcount: Int = 0
    var imgurl: String? = null
    var imgwidth: Int = 0
    var imgheight: Int = 0
    var videourl: String? = null
}
