/*
 * Turns a list into RecyclerView rows of one data-bound layout. Each holder inflates its binding
 * once, and the bind lambda refills it with the row's item and position.
 */
package com.galbedex.module.fortune.views.animalfortune

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows of one bound layout; bind fills a row's binding from its item.
 */
class BindingRowsAdapter<T, B : ViewDataBinding>(
    private val layoutId: Int,
    private val bind: (B, T, Int) -> Unit
) : RecyclerView.Adapter<BindingRowsAdapter.Holder>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Any new list redraws every row; there is no diff.
            notifyDataSetChanged()
        }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * The cast is unchecked: if layoutId's binding isn't B, this throws at bind time.
         */
        bind(holder.binding as B, items[position], position)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
