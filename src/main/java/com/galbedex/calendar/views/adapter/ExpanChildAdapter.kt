/*
 * Binds each string to mChildTv of fragment_tips_item_child, one row per line. The footer is
 * switched off when the adapter is built.
 */
package com.galbedex.calendar.views.adapter

import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.calendar.R

/**
 * The lines of one unfolded tip group.
 */
class ExpanChildAdapter : BaseRVAdapter<String>() {
    init {
        unShowFooterView()
    }

    override fun getItemLayoutIds(viewType: Int): Int = R.layout.fragment_tips_item_child

    override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
        holder.setText(R.id.mChildTv, data[dataPosition])
    }
}
