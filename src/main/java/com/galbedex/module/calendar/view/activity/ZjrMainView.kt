/*
 * Binds a ZjrLiveJson to a layout that has a title, a "more" view and a three-column grid of
 * items. setData stores the json, shows its title and hands its list to the inner adapter. The
 * "more" click later reads the path from that stored json. Each grid cell routes to the same kind
 * of path with its own position added.
 */
package com.galbedex.module.calendar.view.activity

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.lib.db.entity.ZjrLiveBean
import com.galbedex.lib.db.entity.ZjrLiveJson
import com.galbedex.lib.net.analyze.SmClickAgent
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ZjrLiveBinding

class ZjrMainView(val mBinding: ZjrLiveBinding) : View.OnClickListener {
    private val TAG = "ZjrMainView"
    /**
     * Written only by setData and read by onClick, so a "more" tap before any setData routes with
     * a null path.
     */
    var mData: ZjrLiveJson? = null
    var adapter = Adapter()


    init {
        mBinding.more.setOnClickListener(this)
        // Three columns, so items fill rows of three in list order; for example, seven items make
        // two full rows and one row with a single cell.
        mBinding.rvZjr.layoutManager = GridLayoutManager(mBinding.rvZjr.context, 3)
        mBinding.rvZjr.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.more -> {
                // Both events are logged on each tap, before routing.
                SmClickAgent.onEvent(mBinding.root.context, "main_nnyj_more", "万年历-牛年宜忌-更多")
                SmClickAgent.onEvent(mBinding.root.context, "main_nnyj_all", "万年历-牛年宜忌-板块")
                ActivityRouter.handleUrl(mData?.path)
            }
        }

    }

    fun setData(data: ZjrLiveJson) {
        mData = data
        Log.d(TAG, "setData: ${mData?.title}")
        mBinding.tvZgjm.text = mData?.title
        adapter.setData(mData?.list)
    }

    inner class Adapter : BaseRVAdapter<ZjrLiveBean>() {
        override fun getItemLayoutIds(viewType: Int): Int {
            return R.layout.item_zjr_live
        }

        override fun onBindItemViewHolder(viewHolder: SparseArrayViewHolder, position: Int, viewtype: Int) {
            // The item is read at bind time, so the click lambda keeps this item and this
            // position.
            val data = getData().get(position) as ZjrLiveBean
            viewHolder.setText(R.id.tvContent, getData().get(position).typestr)
            viewHolder.getView<TextView>(R.id.tvContent).isSelected = true
            viewHolder.itemView.setOnClickListener({
                SmClickAgent.onEvent(it.context, "main_nnyj_modular", "万年历-牛年宜忌-单个模块")
                // Appends the position with an & separator; for example, position 2 adds
                // "&index=2". This reads as an extra query parameter only when the path already
                // has a query.
                ActivityRouter.handleUrl(data?.path + "&index=${position}")
            })
        }

        init {
            // Hides the footer, so the grid shows only the items.
            showFooterView(false)
        }

    }
}
