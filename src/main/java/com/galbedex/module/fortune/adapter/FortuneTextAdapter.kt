/*
 * Binds fortune items into a text-style row: a rating bar, a title, content text and an optional
 * advert title link. The last row gets a rounded-bottom drawable picked by the app's dark mode.
 * Every other row gets a flat theme color, so the list reads as one card. Rows report view type
 * 13, and tapping the advert logs an event and hands its URL to the router.
 */
package com.galbedex.module.fortune.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.SmCompat
import com.galbedex.lib.common.util.AppUtil
import com.galbedex.lib.net.analyze.SmClickAgent
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.ItemSm6FortuneRealBinding
import com.galbedex.module.fortune.net.entity.Sm6GpFortuneItem

class FortuneTextAdapter : MultilItemAdapter<Sm6GpFortuneItem>() {

    /**
     * Read on every bind. A step of 0 still hides the bar when this is true.
     */
    var showRatingBar: Boolean = true
    override fun onBindViewHolder(viewBindingViewHolder: RvComboAdapter.ViewHolder, idx: Int) {
        val binding = viewBindingViewHolder.binding as ItemSm6FortuneRealBinding
        val fortuneTypeWraps = data as MutableList<Sm6GpFortuneItem>
        val item = fortuneTypeWraps[idx]
        binding.itemAttitudeRb.visibility = if (showRatingBar) View.VISIBLE else View.GONE
        // A null step is treated as 0 for both the rating and the hide check below.
        binding.itemAttitudeRb.rating = (item.step?:0).toFloat()
        // This runs after the showRatingBar toggle, so a zero or null step always hides the bar.
        if ((item.step?:0).toFloat() == 0f){
            binding.itemAttitudeRb.visibility = View.GONE
        }
        binding.itemTitle.text = item.title
        binding.itemFortuneContent.text = item.content
        // Reset before the advert check, because a recycled row may still show the previous item's
        // advert text.
        binding.adTv.visibility = View.GONE
        item.advert?.let {
            binding.adTv.visibility = View.VISIBLE
            binding.adTv.text = it.title
            binding.adTv.setOnClickListener(AdvertClickListener(item))
        }
        // Only the final row gets rounded bottom corners. With 3 items, idx 2 gets the drawable
        // while idx 0 and 1 get the flat color.
        if (idx == data.size - 1){
            if (AppUtil.getAppDarkModeStatus(viewBindingViewHolder.itemView.context)){
                viewBindingViewHolder.itemView.setBackgroundResource(R.drawable.button_round_bottom_bg_night)
            }else{
                viewBindingViewHolder.itemView.setBackgroundResource(R.drawable.button_round_bottom_bg_white)
            }
        }else{
            // Setting a color replaces any drawable left over from a recycled last row. Without
            // it, a middle row could keep the rounded bottom.
            viewBindingViewHolder.itemView.setBackgroundColor(SmCompat.getThemeColor(viewBindingViewHolder.itemView.context, R.attr.smPageDarkBackground))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder {
        val binding = ItemSm6FortuneRealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RvComboAdapter.ViewHolder(binding)
    }

    override fun getItemLayoutIds(position: Int): Int = 0

    /**
     * Every position reports the same type. The image adapter uses 14, so the two row kinds stay
     * apart.
     */
    override fun getItemViewType(position: Int): Int = 13

    override fun getItemMatchType(): Int = 1

    class AdvertClickListener(val item: Sm6GpFortuneItem) : View.OnClickListener{
        override fun onClick(v: View) {
            // A null advert field is rendered as the text "null" here. The listener is only set on
            // rows that have an advert.
            SmClickAgent.onEvent(v.context, "fortune_${item.advert?.id}", "运势-${item.advert?.title}")
            ActivityRouter.handleUrl(item.advert?.url)
        }

    }
}
