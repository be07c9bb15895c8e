/*
 * Shows a paged list of images held in BeautyImageViewModel. Rows sit in a combo adapter that
 * first shows an empty/loading adapter. The item adapter is added on the first LiveData emission,
 * and every later emission replaces its data. After each update the list checks whether its rows
 * fill the view and, if not, asks for the next page; scrolling pages the rest. Tapping a row opens
 * BeautyImageDetailActivity with the item passed as JSON.
 */
package com.galbedex.module.calendar.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.fhs.rvlib.SmMultiAdaptersEmpty
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.util.SmCompat
import com.galbedex.base.views.impl.IRecyclerViewCallback
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.BeautyImageItem
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.BeautyImageListBinding
import com.galbedex.module.calendar.mvp.BeautyImageViewModel

class BeautyImageListActivity : BaseVmActivity<BeautyImageListBinding, BeautyImageViewModel>(),
    IRecyclerViewCallback {
    var mEmptyAdapter: SmMultiAdaptersEmpty? = null
    var mMainAdapter: RvComboAdapter? = null
    var mItemAdapter: ItemAdapter? = null

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("美图")
        // The retry action of the empty view sets the loading state to 0, then reloads from the
        // first page.
        mEmptyAdapter = SmCompat.getSmRvComboEmptyAdapter(this) {
            mMainAdapter?.notifyLoadingStateChanged(0)
            mViewModel?.refresh()
        }
        mMainAdapter = RecyclerViewAdapterFactory.Builder(this).setEmptyLoadingAdapter(mEmptyAdapter).attachToRecyclerView(mBinding.rv).build()
        // Scrolling pages the list, but a first page too short to scroll would never fire this,
        // which is why checkNextPage runs after each update.
        mBinding.rv.addOnScrollListener(getListAutoLoadMore())
        mViewModel?.getImageLiveData()?.observe(this, Observer<List<BeautyImageItem>?> { list ->
            if (mItemAdapter == null) {
                mItemAdapter = ItemAdapter()
                mMainAdapter?.addAdapter(mItemAdapter)
            }
            mItemAdapter?.data = list
            mMainAdapter?.notifyDataSetChanged()
            checkNextPage(mBinding.rv)
        })
        mViewModel?.refresh()
    }

    // Loads the next page when the last visible item ends above the list's bottom
    private fun checkNextPage(rv: RecyclerView?) {
        if (rv?.layoutManager is LinearLayoutManager) {
            val manager = rv.layoutManager as LinearLayoutManager
            val lastPosition = manager.findLastVisibleItemPosition()
            // A value of -1 means no row is visible, so no page is requested.
            if (lastPosition >= 0) {
                val lastView = manager.findViewByPosition(lastPosition)
                // For example, with a list 1800 px tall and the last row ending at 1200 px, the
                // space is not filled and loadMore runs.
                if (lastView != null && lastView.bottom < rv.height) {
                    mViewModel?.loadMore()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_beauty_image_list

    override fun getRvView(): RecyclerView? = mBinding.rv

    inner class ItemAdapter : MultilItemAdapter<BeautyImageItem>() {

        /**
         * Wrapped lazily, so the context wrap is obtained on the first bind and then reused for
         * every image load.
         */
        val smContextWrap = lazy { SmContextWrap.obtain(this@BeautyImageListActivity) }

        override fun getItemLayoutIds(itemType: Int): Int = R.layout.item_beauty_image

        /**
         * Every row uses the same view type 11, which maps to item_beauty_image.
         */
        override fun getItemViewType(position: Int): Int = 11

        override fun onBindViewHolder(viewholder: RvComboAdapter.ViewHolder, position: Int) {
            val item = data[position]
            viewholder.setText(R.id.image_num, item.num.toString())
                    .setText(R.id.look_num, item.looknum.toString())
                    .setText(R.id.title, item.title.toString())
            // The vertical placeholder shows until imgurl finishes loading into the row's
            // ImageView.
            ImageLoader.getInstance().load(smContextWrap.value, item.imgurl, R.drawable.icon_default_vertical, viewholder.getView(R.id.iv) as ImageView)
            viewholder.itemView.setOnClickListener {
                // The whole item goes as JSON under "data", so the detail screen must parse it
                // back into a BeautyImageItem.
                startActivity(Intent(this@BeautyImageListActivity, BeautyImageDetailActivity::class.java)
                        .putExtra("data", GsonSingleton.getInstance().toJson(item)))
            }
        }

    }
}
