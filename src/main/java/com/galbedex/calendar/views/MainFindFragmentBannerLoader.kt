/*
 * Banner image loader that turns each path into a string and draws it into the ImageView with
 * loadRoundRect.
 */
package com.galbedex.calendar.views

import android.content.Context
import android.widget.ImageView
import com.fz.ad.loadRoundRect
import com.youth.banner.loader.ImageLoader

class MainFindFragmentBannerLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        imageView.loadRoundRect(path.toString())
    }
}
