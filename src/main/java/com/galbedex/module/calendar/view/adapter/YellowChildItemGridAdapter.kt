/*
 * Shows SmAdvert items as grid cells with a title and an image, and passes cell clicks to an
 * optional listener. The image view keeps the last requested img as a tag under
 * R.id.image_item_tag. When a recycled view is bound again to the same img, the image is not
 * requested again. The listener is set through setStartOnclickListener, and until it is set,
 * clicks do nothing.
 */
package com.galbedex.module.calendar.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.galbedex.base.SmApplication
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.lib.db.entity.SmAdvert
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.calendar.R

class YellowChildItemGridAdapter : BaseRVAdapter<SmAdvert>() {
    private var startOnclickListener: OnStartOnclickListener? = null

    init {
        unShowFooterView()
    }

    override fun getItemLayoutIds(viewType: Int): Int {
        return R.layout.child_item_grid
    }

    fun setStartOnclickListener(startOnclickListener: OnStartOnclickListener) {
        this.startOnclickListener = startOnclickListener
    }


    override fun onBindItemViewHolder(
        viewHolder: SparseArrayViewHolder?,
        position: Int,
        viewtype: Int
    ) {
        val gridJson = getData().get(position) as SmAdvert
        val imageView = viewHolder?.getView<ImageView>(R.id.mChildItemGridIv)
        val title = viewHolder?.getView<TextView?>(R.id.mChildItemGridTitle)
        title?.text = gridJson.title

        val tag: Any? = imageView?.getTag(R.id.image_item_tag)
        // The image is requested only when the view's image tag differs from this item's img and
        // img is non-empty. With an empty img, nothing is loaded and the image is cleared.
        if (tag != gridJson.img) {
            if (!TextUtils.isEmpty(gridJson.img)) {
                ImageLoader
                    .getInstance()
                    .load(
                        SmContextWrap.obtain(SmApplication.baseContext),
                        gridJson.img, 0, imageView
                    )
                // The tag is written right after the request, so a rebind with the same img does
                // not request it a second time.
                imageView?.setTag(R.id.image_item_tag, gridJson.img)
            } else {
                imageView?.setImageDrawable(null)
                // The empty value is stored as the tag too, so a later item with the same empty
                // img skips even the clearing.
                imageView?.setTag(R.id.image_item_tag, gridJson.img)
            }
        }

        // The listener is read when the click happens, so one set after binding still applies.
        viewHolder?.getView<View>(R.id.mItemGridLl)?.setOnClickListener {
            if (startOnclickListener != null) {
                startOnclickListener!!.startClick(it, gridJson, position)
            }
        }
    }

    /**
     * Receives the clicked cell view, the bound item and its adapter position.
     */
    interface OnStartOnclickListener {
        fun startClick(view: View, json: SmAdvert, position: Int)
    }

}
