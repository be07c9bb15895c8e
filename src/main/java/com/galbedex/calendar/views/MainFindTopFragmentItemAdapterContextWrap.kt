/*
 * Function object that builds an SmContextWrap from the given ItemAdapter's fragment through
 * SmContextWrap.obtain.
 */
package com.galbedex.calendar.views

import com.galbedex.lib.db.entity.SmContextWrap

class MainFindTopFragmentItemAdapterContextWrap (private val adapter: MainFindTopFragment.ItemAdapter) : () -> SmContextWrap {
    override fun invoke(): SmContextWrap {
        return SmContextWrap.obtain(adapter.fragment)
    }
}
