/*
 * Shows one centred, full-width text row holding tip. getItemCount returns 1, so a subclass hides
 * the row by returning 0 and shows it by returning 1.
 */
package com.galbedex.base.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One tip row under a list ("更多实用工具"); subclasses decide when it shows through [getItemCount].
 */
open class RecommendTipItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var tip: String = "更多实用工具"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is built in code, without a layout, from the adapter's own context.
        val tv = TextView(context)
        tv.gravity = Gravity.CENTER
        tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(tv) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = tip
    }

    /**
     * Fixed at one row; after tip changes, a notify call is needed before rows already shown are
     * redrawn.
     */
    override fun getItemCount(): Int = 1
}
