/*
 * Binds a fixed list of eight rows from the birth item layout, choosing which views to show purely
 * by position and never reading item data. Positions 2, 3 and 6 show the count, day and not-today
 * views and hide the today text, image and greeting text. Every other position shows the opposite
 * set.
 */
package com.galbedex.calendar.views.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.calendar.R
import com.galbedex.lib.db.entity.MainRemindBean

class BirthAdapter : BaseRVAdapter<MainRemindBean>() {

    init {
        unShowFooterView()
}

    override fun getItemLayoutIds(viewType: Int): Int {
        return R.layout.fragment_birth_item
    }

    override fun onBindItemViewHolder(holder: SparseArrayViewHolder?,
        dataPosition: Int, viewType: Int) {
        // Both branches set all six views, so a recycled holder that was last bound in the other
        // branch keeps no stale visibility.
        if (dataPosition == 2 || dataPosition == 3 || dataPosition == 6) {
            holder?.getView<TextView>(R.id.mIsTodayTv)?.visibility = View.GONE
            holder?.getView<ImageView>(R.id.mBirthFragmentIv)?.visibility = View.GONE
            holder?.getView<TextView>(R.id.mZhuFuTv)?.visibility = View.GONE
            holder?.getView<TextView>(R.id.mBirthFragmentCountTv)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.mDayTv)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.mNoTodayTv)?.visibility = View.VISIBLE

        } else {
            holder?.getView<TextView>(R.id.mIsTodayTv)?.visibility = View.VISIBLE
            holder?.getView<ImageView>(R.id.mBirthFragmentIv)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.mZhuFuTv)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.mBirthFragmentCountTv)?.visibility = View.GONE
            holder?.getView<TextView>(R.id.mDayTv)?.visibility = View.GONE
            holder?.getView<TextView>(R.id.mNoTodayTv)?.visibility = View.GONE
        }
    }

    /**
     * The count is fixed at eight whatever the data holds, so bind always runs for positions 0
     * through 7.
     */
    override fun getItemCount(): Int {
        return 8
    }
}
