/*
 * Binds fortune items into one image-style row layout: a rating bar, a title, content text and an
 * optional advert image area. Each row gets a fixed view type, 14, so a combo adapter can tell
 * these rows from text rows. Tapping an advert logs a click event and hands the advert URL to the
 * router.
 */
package com.galbedex.module.fortune.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.analyze.SmClickAgent
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.fortune.databinding.ItemSm6FortuneReal2Binding
import com.galbedex.module.fortune.net.entity.Sm6GpFortuneItem

class FortuneImageAdapter(private val smContextWrap: SmContextWrap) : MultilItemAdapter<Sm6GpFortuneItem>() {

    /**
     * Read on every bind. Changing it only affects rows bound after the change.
     */
    var showRatingBar: Boolean = true
    override fun onBindViewHolder(viewBindingViewHolder: RvComboAdapter.ViewHolder, idx: Int) {
        val binding = viewBindingViewHolder.binding as ItemSm6FortuneReal2Binding
        // Each bind casts the adapter's data, and idx must fall inside it.
        val fortuneTypeWraps = data as MutableList<Sm6GpFortuneItem>
        val item = fortuneTypeWraps[idx]
        binding.itemAttitudeRb.visibility = if (showRatingBar) View.VISIBLE else View.GONE
        // A null step counts as 0, which gives an empty rating.
        binding.itemAttitudeRb.rating = (item.step?:0).toFloat()
        binding.itemTitle.text = item.title
        binding.itemFortuneContent.text = item.content
        // Rows are recycled, so the advert area is hidden first. Without this, an earlier item's
        // advert would stay visible on a row that has none.
        binding.rightLayout.visibility = View.GONE
        item.advert?.let {
            ImageLoader.getInstance().load(smContextWrap,it.img,0,binding.adImg)
            binding.rightLayout.visibility = View.VISIBLE
            binding.rightLayout.setOnClickListener(AdvertClickListener(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder {
        val binding = ItemSm6FortuneReal2Binding.inflateViewInGroup(LayoutInflater.from(parent.context), parent, false)
        return RvComboAdapter.ViewHolder(binding)
    }

    override fun getItemLayoutIds(position: Int): Int = 0

    /**
     * Every position reports the same type. The text adapter uses 13, so the two row kinds stay
     * apart.
     */
    override fun getItemViewType(position: Int): Int = 14

    override fun getItemMatchType(): Int = 1

    class AdvertClickListener(val item: Sm6GpFortuneItem) : View.OnClickListener{
        override fun onClick(v: View) {
            // A null advert field is rendered as the text "null" in these strings. The listener is
            // only attached when an advert exists.
            SmClickAgent.onEvent(v.context, "fortune_${item.advert?.id}", "运势-${item.advert?.title}")
            ActivityRouter.handleUrl(item.advert?.url)
        }

    }
}
