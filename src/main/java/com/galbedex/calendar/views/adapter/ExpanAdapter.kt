package com.galbedex.calendar.views.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.calendar.R
import com.galbedex.module.calendar.mode.entity.ExpanBean

/**
 * isOpen is one flag for the whole adapter. A click on a row opens or closes that row by its own
 * state and stores the result in isOpen, which every row shows on its next bind.
 */
class ExpanAdapter : BaseRVAdapter<ExpanBean>() {

    //用来判断RecycleView是否打开了
    var isOpen = true
    init {
        unShowFooterView()
    }

    override fun getItemLayoutIds(viewType: Int): Int {
        return R.layout.fragment_tips_item_expand_child
    }

    override fun onBindItemViewHolder(holder: SparseArrayViewHolder,
        dataPosition: Int, viewType: Int) {
        val itemBean = data[dataPosition]
        holder.getView<TextView>(R.id.mNameTv).text = itemBean.title
        //1.找到Rv
        val recyclerView = holder.getView<RecyclerView>(R.id.mExpanChildRv)
        recyclerView?.let {
            // A new layout manager and child adapter on each bind keep a recycled holder from
            // showing the previous item's child rows.
            recyclerView.layoutManager = LinearLayoutManager(
                holder.itemView.context)
        }
        // Nested scrolling is off so the child list does not scroll apart from the parent.
        recyclerView.isNestedScrollingEnabled = false
        //4.判断RecycleView是否打开
        if (isOpen) {
            (holder.getView(R.id.tips_item_expand_line) as View).visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
            (holder.getView(R.id.tips_item_expand_line) as View).visibility = View.GONE
        }
        //2.给Rv创建adapter
        val mAdapter = ExpanChildAdapter()
        //3.设置数据
        mAdapter.setData(itemBean.data)
        //5.给rv设置adapter
        recyclerView.adapter = mAdapter

        val mSwitchRL = holder.getView<RelativeLayout>(R.id.mSwitchRl)
        // The listener reads the row's own visibility at click time, not the value seen at bind.
        mSwitchRL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (recyclerView.visibility != View.VISIBLE) { // 如果是隐藏的情况下,就显示出来
                    recyclerView.visibility = View.VISIBLE
                    (holder.getView(R.id.tips_item_expand_line) as View).visibility = View.VISIBLE
                    (holder.getView(R.id.mUpDownIv) as ImageView).setImageResource(R.drawable.ic_up)
                    isOpen = true
                } else {
                    recyclerView.visibility = View.GONE
                    (holder.getView(R.id.tips_item_expand_line) as View).visibility = View.GONE
                    (holder.getView(R.id.mUpDownIv) as ImageView).setImageResource(R.drawable.ic_down)
                    isOpen = false
                }
            }
        })
    }
}
