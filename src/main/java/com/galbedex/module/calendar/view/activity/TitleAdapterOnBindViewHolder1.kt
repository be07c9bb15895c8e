/*
 * Runnable that stores a title item's rendered height as the empty-height adapter's title height
 * and rebinds that adapter's first item to apply it.
 */
package com.galbedex.module.calendar.view.activity

import com.fhs.rvlib.RvComboAdapter

/**
 * 给空白Item设置标题高度
 */
internal class TitleAdapterOnBindViewHolder1(
    private val adapter: CalendarModernExplainActivity.TitleAdapter,
    private val holder: RvComboAdapter.ViewHolder
) :
    Runnable {

    override fun run() {
        // The view height is zero until layout has run.
        adapter.activity.emptyHeightAdapter.titleHeight = holder.itemView.height
        adapter.activity.emptyHeightAdapter.notifyItemChanged(0)
    }
}
