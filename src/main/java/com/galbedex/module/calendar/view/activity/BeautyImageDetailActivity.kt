/*
 * Shows every picture of one gallery category in a ViewPager. The category is read from the
 * intent, the view model loads all its pictures at once, and each emission of the image live data
 * replaces the adapter's list and refreshes the index text. The adapter inflates one ImageView per
 * page and loads its picture URL, with a default drawable. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged rebuilds every page rather than reusing old ones.
 */
package com.galbedex.module.calendar.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.BeautyImageItem
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityBeautyImageDetailBinding
import com.galbedex.module.calendar.mvp.BeautyImageViewModel

/**
 * The pictures of one gallery category, one a page with "n/total" below. The category comes as the
 * JSON of its [BeautyImageItem] under the "data" extra (BeautyImageListActivity).
 */
class BeautyImageDetailActivity : BaseVmActivity<ActivityBeautyImageDetailBinding, BeautyImageViewModel>() {
    private val pagesAdapter = PagesAdapter()

    override fun getLayoutId(): Int = R.layout.activity_beauty_image_detail

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        // A missing or unreadable extra leaves the category null: the title is null and no load
        // starts, so the pager stays empty.
        val category = GsonSingleton.getInstance().fromJson(intent.getStringExtra("data"), BeautyImageItem::class.java)
        mISmToolbar.setToolBarTitle(category?.title)
        mBinding.vp.adapter = pagesAdapter
        mBinding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndex(position)
        })
        mViewModel?.getImageLiveData()?.observe(this) { list ->
            pagesAdapter.images = list ?: emptyList()
            pagesAdapter.notifyDataSetChanged()
            // A new list does not fire onPageSelected, so the index text is refreshed here for the
            // current page.
            showIndex(mBinding.vp.currentItem)
        }
        category?.let { mViewModel?.loadCategory(it.id) }
    }

    private fun showIndex(position: Int) {
        val count = pagesAdapter.count
        // Shows position plus one over the count, e.g. page 0 of 5 reads "1/5"; an empty list
        // gives empty text.
        mBinding.tvIndex.text = if (count == 0) "" else "${position + 1}/$count"
    }

    inner class PagesAdapter : PagerAdapter() {
        var images: List<BeautyImageItem> = emptyList()
        /**
         * Lazy, so the wrap is obtained when the first page loads, after the activity exists.
         */
        private val contextWrap by lazy { SmContextWrap.obtain(this@BeautyImageDetailActivity) }

        override fun getCount(): Int = images.size

        /**
         * Each page is keyed by its own view, which instantiateItem returns.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutInflater.from(container.context)
                .inflate(R.layout.fragment_beauty_detail_item, container, false) as ImageView
            ImageLoader.getInstance().load(contextWrap, images[position].imgurl, R.drawable.icon_default_vertical, page)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        // pages are made again when the pictures change
        override fun getItemPosition(any: Any): Int = POSITION_NONE
    }
}
