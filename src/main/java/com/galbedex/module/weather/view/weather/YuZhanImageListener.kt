/*
 * Image loader listener whose success and failure callbacks do nothing, so load results are
 * ignored.
 */
package com.galbedex.module.weather.view.weather

import android.graphics.drawable.Drawable
import com.galbedex.lib.net.loader.glide.ImageLoaderListener

class YuZhanImageListener() : ImageLoaderListener<Drawable>() {
    override fun onSuccess(data: Drawable?) { }
    override fun onLoadFailed() { }
}
