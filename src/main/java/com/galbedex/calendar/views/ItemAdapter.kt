/*
 * Binds the Me tab's tool entries, each to an icon-and-title row whose tap is handled by
 * MainMeFragment.ItemClickListener. Every row reports view type TYPE_TOOL, which the Me tab's span
 * lookup uses to give each tool one grid cell.
 */
package com.galbedex.calendar.views

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.calendar.R
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.db.entity.SmToolJson

/**
 * The Me tab's tool list: an icon and a title each; a tap opens its route or web page
 * (MainMeFragment.ItemClickListener).
 */
class ItemAdapter(val fragment: Fragment) : MultilItemAdapter<SmToolJson>() {
    /**
     * Created on first use from MainMeFragment.ItemAdapterContextWrap.
     */
    val mContextWrap: Lazy<SmContextWrap> = lazy(MainMeFragment.ItemAdapterContextWrap(this))

    override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_me_tool

    override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
        val json = data[position]
        holder.getView<TextView>(R.id.tool_title_tv).text = json.title
        // An icon of 0 means none is set, so the default tool icon is shown.
        holder.getView<ImageView>(R.id.tool_icon_iv).setImageResource(if (json.icon != 0) json.icon else R.drawable.icon_me_tool)
        holder.itemView.setOnClickListener(MainMeFragment.ItemClickListener(this, json))
    }

    override fun getItemViewType(position: Int): Int = TYPE_TOOL

    companion object {
        /**
         * This must differ from the other view types in the same combo adapter (32 and 33 in
         * MainNewMeFragment2), since the span lookup matches on it.
         */
        const val TYPE_TOOL = 31
    }
}
