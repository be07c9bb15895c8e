/*
 * Loads the goods of one activity id and shows them in one RvComboAdapter built from alternating
 * title and goods adapters, with a tab strip over it. showCategories stores in each title adapter
 * the list position where its category begins. The scroll listener turns those positions into the
 * selected tab, and the tabs get the same order from the category list. load also serves as the
 * empty view's retry, and each goods row's tap goes through openGoods.
 */
package com.galbedex.calendar.views.activity_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.fz.ad.http.adEnabled
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.zeroBuySwitch
import com.galbedex.base.mvvm.view.SmToolbar
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.SmCompat
import com.galbedex.calendar.R
import com.galbedex.calendar.databinding.ActivityShoppingListBinding
import com.galbedex.calendar.databinding.ShopType2ItemBinding
import com.galbedex.lib.db.entity.ShopListJson
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.calendar.CalendarModule
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The zero-buy goods list (route smweather://sm.galbedex.com/shop/list, extra "acid" names the
 * activity, 0 by default): the goods by category, each category a tab above the list. With ads on,
 * a goods page opens after a video, the full-screen one or the reward one as the zero-buy switch
 * says (0 full-screen, 1 reward).
 */
class ShoppingListActivity : AppCompatActivity() {
    /**
     * Set in onCreate.
     */
    var mBinding: ActivityShoppingListBinding? = null

    /** The title row adapter of each category, in the order of the tabs. */
    val mTitleAdapters = ArrayList<MultilItemAdapter<*>>()

    private var mMainAdapter: RvComboAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityShoppingListBinding>(this, R.layout.activity_shopping_list)
        mBinding = binding
        val toolbar = SmToolbar(binding.root)
        toolbar.setToolBarTitle(getString(R.string.shop_title))
        toolbar.setToolBarBack { finish() }
        // The empty/loading adapter calls load() again for a retry.
        val empty = SmCompat.getSmRvComboEmptyAdapter(this) { load() }
        mMainAdapter = RecyclerViewAdapterFactory.Builder(this).setEmptyLoadingAdapter(empty)
            .attachToRecyclerView(binding.rv).build()
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // the tab follows the category at the top of the list
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Picks the last category starting at or before the first visible row. With starts
                // 0, 4 and 9 and row 5 at the top, index is 1.
                val index = mTitleAdapters.indexOfLast { (it as TitleItemAdapter).startPosition <= first }
                // The index is -1 only before any categories are shown.
                if (index >= 0) binding.magicIndicator.onPageSelected(index)
            }
        })
        load()
    }

    private fun load() {
        mMainAdapter?.notifyLoadingStateChanged(RvComboAdapter.STATE_LOADING)
        // A missing or non-numeric acid falls back to 0.
        val acid = intent.getStringExtra("acid")?.toIntOrNull() ?: 0
        CalendarModule.getInstance().modelClient.loadShoppingList(acid).observe(this) { response ->
            val categories = response.data?.list
            // An empty or null list with code 1 shows the no-data state; any other code shows the
            // error state.
            if (categories.isNullOrEmpty()) {
                mMainAdapter?.notifyLoadingStateChanged(
                    if (response.code == 1) RvComboAdapter.STATE_NO_DATA else RvComboAdapter.STATE_ERROR
                )
            } else {
                showCategories(categories)
            }
        }
    }

    private fun showCategories(categories: List<ShopListJson.Category>) {
        // Cleared so the start positions from an earlier load don't linger after a retry.
        mTitleAdapters.clear()
        val adapters = ArrayList<MultilItemAdapter<*>>()
        // Running row count. With a title itemCount of 1 and goods itemCount of 3, the next
        // category starts at 4.
        var position = 0
        for (category in categories) {
            val titleAdapter = TitleItemAdapter()
            // Null titles become empty strings, here and in the tab list, so titles and tabs stay
            // equal in number.
            titleAdapter.data = listOf(category.title ?: "")
            titleAdapter.startPosition = position
            val goodsAdapter = GoodsAdapter()
            goodsAdapter.data = category.goods ?: emptyList()
            position += titleAdapter.itemCount + goodsAdapter.itemCount
            mTitleAdapters.add(titleAdapter)
            adapters.add(titleAdapter)
            adapters.add(goodsAdapter)
        }
        mMainAdapter?.setMultiItems(adapters)
        val navigator = CommonNavigator(this)
        navigator.setAdapter(ShoppingTitleNavigatorAdapter(this, categories.map { it.title ?: "" }))
        mBinding?.magicIndicator?.setNavigator(navigator)
    }

    /** Opens the goods' address, after the video when ads are on. */
    fun openGoods(path: String?) {
        // A null or empty path does nothing.
        if (path.isNullOrEmpty()) return
        if (!adEnabled) {
            ActivityRouter.handleUrl(path)
        } else if (zeroBuySwitch == 0) {
            "time_zero_buy_qpsp_code".toAdConfig(block = FullVideoAdLauncher(this, path))
        } else {
            "time_zero_buy_jlsp_code".toAdConfig(block = RewardVideoAdLauncher(this, path))
        }
    }

    /** The title row of a category; [startPosition] is its position in the list. */
    class TitleItemAdapter : MultilItemAdapter<String>() {
        /**
         * Set by showCategories and read by the scroll listener.
         */
        var startPosition = 0

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.shop_list_title_item

        /**
         * Two fixed view types, 21 here and 22 in GoodsAdapter, keep the two row kinds apart in
         * the combined list.
         */
        override fun getItemViewType(position: Int): Int = 21

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            holder.setText(R.id.shop_title, data[position])
        }
    }

    inner class GoodsAdapter : MultilItemAdapter<ShopListJson.Goods>() {
        /**
         * Obtained on first bind and then reused for every image load of this adapter.
         */
        private val contextWrap by lazy { SmContextWrap.obtain(this@ShoppingListActivity) }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.fragment_home_shop_type2_item

        override fun getItemViewType(position: Int): Int = 22

        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(ShopType2ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val goods = data[position]
            val binding = holder.binding as ShopType2ItemBinding
            binding.tvTitle.text = goods.title
            binding.tvSubtitle.text = goods.subtitle
            binding.tvValue.text = goods.value
            ImageLoader.getInstance().load(contextWrap, goods.imgurl, R.drawable.icon_default_vertical, binding.ivIcon)
            // Each bound row captures its own goods path.
            holder.itemView.setOnClickListener { openGoods(goods.path) }
        }
    }
}
