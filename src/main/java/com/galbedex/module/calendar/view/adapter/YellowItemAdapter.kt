/*
 * Splits each string item on "-" and spreads the parts over three text views. The first part goes
 * to head, the last to food, and any part in between goes to middle.
 */
package com.galbedex.module.calendar.view.adapter

import android.widget.TextView

import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.module.calendar.R

class YellowItemAdapter : BaseRVAdapter<String>() {
    init {
        unShowFooterView()
    }


    override fun getItemLayoutIds(viewType: Int): Int {
        return R.layout.yellow__item_details
    }

    override fun onBindItemViewHolder(
        viewHolder: SparseArrayViewHolder?,
        position: Int,
        viewtype: Int
    ) {
        val s = getData().get(position) as String
        val toName = s.split("-")

        val head = viewHolder?.getView<TextView?>(R.id.mHead1)
        val middle = viewHolder?.getView<TextView?>(R.id.mMiddle1)
        val food = viewHolder?.getView<TextView?>(R.id.mFood1)
        // Cleared first, because otherwise a recycled holder keeps old text when this string has
        // fewer parts.
        middle?.text = ""
        food?.text = ""
        // For "a-b-c-d", head gets a, middle gets b and then c, and food gets d. A string with no
        // "-" sets only head.
        for (i in toName.indices) {
            if (i == 0) {
                head?.text = toName[i]
            } else if (i == toName.size - 1) {
                food?.text = toName[i]

            } else {
                middle?.text = toName[i]

            }
        }
    }

}
