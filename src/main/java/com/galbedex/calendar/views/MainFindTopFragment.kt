/*
 * Builds the discover page as one combo RecyclerView fed by MainFindViewModel. Each result
 * rebuilds the section list from an optional banner block, an optional tool row and the item list;
 * the item list is added even when it is empty. Banner, tool and item taps all go through open,
 * which logs a click event and routes the URL. A null result shows the error state, and its retry
 * shows loading again before refreshing. Subclasses change only the layout, which must still hold
 * a RecyclerView with id rv.
 */
package com.galbedex.calendar.views

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.fhs.rvlib.SmMultiAdaptersEmpty
import com.fz.ad.loadRoundRect
import com.galbedex.base.router.ActivityRouter
import com.galbedex.calendar.R
import com.galbedex.calendar.presenter.MainFindViewModel
import com.galbedex.lib.db.entity.SmAdvert
import com.galbedex.lib.db.entity.Smmaintip
import com.galbedex.lib.net.analyze.SmClickAgent
import com.galbedex.lib.net.loader.ImageLoader
import kotlin.jvm.internal.Ref

/**
 * 发现：banner on top, the tool entries, then the item list; all from MainFindViewModel.
 */
open class MainFindTopFragment : Fragment() {

    var mViewModel: MainFindViewModel? = null
    var mMainAdapter: RvComboAdapter? = null
    /**
     * The adapters are fields, so each result reuses them and only replaces their data.
     */
    private val bannerAdapter = MainBannerItemAdapter(this)
    private val toolAdapter = ToolAdapter(this)
    private val itemAdapter = ItemAdapter(this)

    open fun getLayoutId(): Int = R.layout.fragment_main_find_new

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        // The empty/loading adapter's retry puts the list back into the loading state before
        // asking the view model again.
        val empty = SmMultiAdaptersEmpty(context)
        empty.setRetryListener(View.OnClickListener {
            mMainAdapter?.notifyLoadingStateChanged(RvComboAdapter.STATE_LOADING)
            mViewModel?.refresh()
        })
        mMainAdapter = RecyclerViewAdapterFactory.Builder(context).attachToRecyclerView(rv)
            .setEmptyLoadingAdapter(empty).build()
        mViewModel = ViewModelProvider(this).get(MainFindViewModel::class.java)
        // The observer is tied to viewLifecycleOwner, so a recreated view does not stack
        // observers.
        mViewModel?.mResult?.observe(viewLifecycleOwner, Observer { result ->
            val data = result?.data
            if (data == null) {
                mMainAdapter?.notifyLoadingStateChanged("哎呀，数据错误了", RvComboAdapter.STATE_ERROR)
                return@Observer
            }
            // After the cached answer the next load asks the server.
            mViewModel?.useCache = false
            val adapters = ArrayList<MultilItemAdapter<*>>()
            // The banner and the tools are each wrapped in a one-element list, so each section
            // binds as a single row holding the whole list.
            if (!data.banner.isNullOrEmpty()) {
                bannerAdapter.data = listOf(data.banner)
                adapters.add(bannerAdapter)
            }
            if (!data.tools.isNullOrEmpty()) {
                toolAdapter.data = listOf(data.tools)
                adapters.add(toolAdapter)
            }
            // A null bottom list becomes empty, which leaves the item section in place with no
            // rows.
            itemAdapter.data = data.bottom?.list ?: emptyList()
            adapters.add(itemAdapter)
            mMainAdapter?.setMultiItems(adapters)
            mMainAdapter?.notifyDataSetChanged()
        })
        // This starts the first load; the observer above handles its answer.
        mViewModel?.refresh()
    }

    /** Opens what a banner, tool or item points at. */
    fun open(url: String?, event: String, name: String?) {
        // The label joins the page name and the entry title. A null title appears as "null" in it.
        SmClickAgent.onEvent(context, event, "发现-$name")
        // A null or empty URL only logs the click.
        if (!url.isNullOrEmpty()) ActivityRouter.handleUrl(url)
    }

    class MainBannerItemAdapter(val fragment: MainFindTopFragment) : MultilItemAdapter<List<SmAdvert>>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_main_find_banner

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val list = data[position]
            val container = holder.getView<FrameLayout>(R.id.container)
            // The container is cleared so that a rebound row holds one banner, not one per bind.
            container.removeAllViews()
            // A new banner view is made on every bind.
            val banner = MainFindTopFragmentMainBannerItemAdapterBanner(this).invoke()
            container.addView(banner)
            val indicatorRv = holder.getView<RecyclerView>(R.id.indicator_rv)
            // The indicator adapter is held in a Ref, so the page change listener and this code
            // share one reference to it.
            val indicatorAdapter = Ref.ObjectRef<IndicatorAdapter?>()
            // There is one dot per banner entry; for example, 3 banners give 3 dots.
            indicatorAdapter.element = IndicatorAdapter(list.size)
            indicatorRv.layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
            indicatorRv.adapter = indicatorAdapter.element
            // A null image becomes an empty string rather than being removed. This keeps image
            // positions aligned with list, which the click handler indexes by the same position.
            banner.setImageLoader(MainFindFragmentBannerLoader())
                .setImages(list.map { it.img ?: "" })
                .setOnPageChangeListener(MainFindTopFragmentMainBannerPageChangeListener(indicatorAdapter))
                .setOnBannerListener { index -> fragment.open(list[index].url, "find_banner_$index", list[index].title) }
                .start()
        }
    }

    class IndicatorAdapter(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var selectedIndex = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Dot height is 6dp in pixels, and the width is twice that, with half-height margins
            // on each side. For example, at density 2 this gives a 24×12 px dot with 6 px margins.
            val size = (6 * parent.resources.displayMetrics.density).toInt()
            val dot = View(parent.context)
            dot.layoutParams = RecyclerView.LayoutParams(size * 2, size).also { it.setMargins(size / 2, 0, size / 2, 0) }
            return object : RecyclerView.ViewHolder(dot) {}
        }

        override fun getItemCount(): Int = count

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val shape = GradientDrawable()
            // A corner radius far above the dot size rounds the short ends into a pill.
            shape.cornerRadius = 100f
            // The dot at selectedIndex is red and the rest are grey. A change to selectedIndex
            // only shows once the rows are bound again.
            shape.setColor(if (position == selectedIndex) 0xFFE03C31.toInt() else 0xFFDDDDDD.toInt())
            holder.itemView.background = shape
        }
    }

    class ToolAdapter(val fragment: MainFindTopFragment) : MultilItemAdapter<List<SmAdvert>>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_main_find_tools

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val layout = holder.getView<LinearLayout>(R.id.tools_layout)
            // The layout is cleared first so a rebind does not append a second copy of the tool
            // views.
            layout.removeAllViews()
            data[position].forEachIndexed { index, tool ->
                val view = LayoutInflater.from(layout.context).inflate(R.layout.item_main_find_tool, layout, false)
                view.findViewById<TextView>(R.id.tvTitle).text = tool.title
                view.findViewById<ImageView>(R.id.ivIcon).loadRoundRect(tool.img ?: "")
                // The event name carries the tool's position; for example, the first tool logs
                // find_tool_0.
                view.setOnClickListener { fragment.open(tool.url, "find_tool_$index", tool.title) }
                layout.addView(view)
            }
        }
    }

    class ItemAdapter(val fragment: MainFindTopFragment) : MultilItemAdapter<Smmaintip>() {
        /**
         * The context wrap is built on the first bind and then reused for every image load.
         */
        private val contextWrap = lazy { MainFindTopFragmentItemAdapterContextWrap(this).invoke() }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_main_find_item

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val item = data[position]
            holder.setText(R.id.tvTitle, item.title).setText(R.id.tvContent, item.content)
            // The item image loads through the shared ImageLoader, with icon_default_vertical as
            // its default image.
            ImageLoader.getInstance().load(contextWrap.value, item.imgurl, R.drawable.icon_default_vertical,
                holder.getView<ImageView>(R.id.iv))
            // A tap opens weburi and logs find_item_ followed by the item's id.
            holder.itemView.setOnClickListener { fragment.open(item.weburi, "find_item_${item.id}", item.title) }
        }
    }
}
