/*
 * Tip adapter that shows one item when the fragment's item data is non-empty and none when it is
 * empty.
 */
package com.galbedex.module.calendar.view.activity

import android.content.Context
import com.galbedex.base.adapter.RecommendTipItemAdapter

class TipItemAdapter(private val fragment: YellowCalendarDetailFragment2, context: Context) : RecommendTipItemAdapter(context) {

    override fun getItemCount(): Int {
        return if (fragment.itemFunAdapter?.value!!.data.isEmpty()) 0 else {
            1
        }
    }
}
