/*
 * Runnable that copies a content item's rendered height into the empty-height adapter and rebinds
 * that adapter's first item so it picks up the value.
 */
package com.galbedex.module.calendar.view.activity

import com.fhs.rvlib.RvComboAdapter

/**
 * 用内容Item的高度设置空白Item的高度
 */
internal class ContentAdapterOnBindViewHolder1(
    private val adapter: CalendarModernExplainActivity.ContentAdapter,
    private val holder: RvComboAdapter.ViewHolder
) :
    Runnable {

    override fun run() {
        // The view height is zero until layout has run.
        adapter.activity.emptyHeightAdapter.height = holder.itemView.height
        adapter.activity.emptyHeightAdapter.notifyItemChanged(0)
    }
}
