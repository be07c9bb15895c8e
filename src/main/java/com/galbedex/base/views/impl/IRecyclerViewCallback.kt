package com.galbedex.base.views.impl

import androidx.recyclerview.widget.RecyclerView

/**
 * A screen whose content is one list.
 */
interface IRecyclerViewCallback {
    fun getRvView(): RecyclerView?
}
