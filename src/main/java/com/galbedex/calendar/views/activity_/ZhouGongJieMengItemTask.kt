/*
 * Loads the first advert's image as a bitmap and shows it in the ivZgjm view, resizing the view's
 * height so the image keeps its aspect ratio at the view's current width.
 */
package com.galbedex.calendar.views.activity_

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galbedex.lib.db.entity.SmAdvert

class ZhouGongJieMengItemTask(private val fragment: MainHomeFragment, private val data: List<SmAdvert>?) :
    Runnable {
    override fun run() {
        Glide.with(fragment.mContext)
            .asBitmap()
            .load(data?.get(0)?.img)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val w = resource.width
                    val h = resource.height

                    // 按控件宽度等比缩放图片高度
                    val result = h * ((fragment.mBinding.topLayout2.ivZgjm.width * 0.1).toFloat() / (w * 0.1).toFloat())
                    val vp = fragment.mBinding.topLayout2.ivZgjm.layoutParams
                    vp.height = result.toInt()
                    fragment.mBinding.topLayout2.ivZgjm.layoutParams = vp
                    fragment.mBinding.topLayout2.ivZgjm.setImageBitmap(resource)
                }
            })
    }
}
