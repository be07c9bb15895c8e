/*
 * Click handler for a directory row that moves the selection highlight to the tapped row and
 * scrolls the main list to the start of the matching title's section, using the title adapter at
 * the same index.
 */
package com.galbedex.module.calendar.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbedex.module.calendar.databinding.ActivityCalendarModernBinding

/**
 * 点击事件：选中目录项并滚动到对应标题
 */
internal class MuLuAdapterOnBindItemViewHolder1(
    private val adapter: CalendarModernExplainActivity.MuLuAdapter,
    private val dataPosition: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Tapping the already-selected row does nothing, skipping a redundant rebind and scroll.
        if (adapter.selectedItem == dataPosition) {
            return
        }

        // Kept before overwriting so the old row can be redrawn unselected.
        val oldSelectedPosition: Int = adapter.selectedItem

        adapter.selectedItem = dataPosition
        // Both rows are rebound, e.g. moving from 2 to 5 refreshes rows 2 and 5.
        adapter.notifyItemChanged(oldSelectedPosition)
        adapter.notifyItemChanged(dataPosition)

        // Skips scrolling when no title adapter exists for this index; otherwise that section's
        // first row is placed at the top.
        if (dataPosition < adapter.activity.mTitleAdapterList.size) {
            val titleAdapter = adapter.activity.mTitleAdapterList[dataPosition]
            ((adapter.activity.mBinding as ActivityCalendarModernBinding?)!!.rv.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(
                    titleAdapter.startPosition,
                    0
                )
        }
    }
}
