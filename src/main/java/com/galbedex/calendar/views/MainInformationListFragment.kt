/*
 * Shows one category's information list in a RecyclerView, with express ad rows mixed in.
 * onSmViewCreated reads id and title back from arguments and observes the view model's pages: the
 * first page replaces ItemAdapter's data and attaches it to the list, and later pages are
 * appended. loadCache runs on first user visibility. An ad row whose ad field is not yet a View
 * asks loadAd for one. loadAd either binds a loaded express ad or queues the row in needBindAdList
 * until mMainExpressAdResult fires. BindAdListener writes the render outcome into the row's ad
 * field and posts a rebind of that row.
 */
package com.galbedex.calendar.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.fhs.rvlib.SmMultiAdaptersEmpty
import com.fz.ad.http.AdParam
import com.fz.ad.http.toAdConfig
import app.common.api.ServiceLocator
import app.common.api.ad.AdService
import com.galbedex.base.databinding.FragmentBaseList2Binding
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.views.impl.IRecyclerViewCallback
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.RecyclerViewItemDecoration
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.calendar.R
import com.galbedex.calendar.views.mvp.MainNewsVM
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.lib.db.entity.MainInfoJson
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.lib.net.retrofit.ResponseData
import android.annotation.SuppressLint
import android.os.Message
import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.http.toAdParam
import com.fz.ad.utils.HelloToast
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.net.analyze.SmClickAgent
import kotlin.jvm.internal.Ref

class MainInformationListFragment : BaseVmFragment<FragmentBaseList2Binding, MainNewsVM>(), IRecyclerViewCallback {

    /**
     * Built with the empty/loading adapter and used for error and loading states until the first
     * page arrives, when ItemAdapter replaces it as the list's adapter.
     */
    private var mMainAdapter: RvComboAdapter? = null
    private val TAG = "MainInformationListFrag"

    /**
     * Created on first access; BindAdListener reaches the same instance through value.
     */
    val itemAdapter = lazy { ItemAdapter() }
    /**
     * -1 means no category was given, and loadCache then shows an error state instead of loading.
     */
    private var mId = -1
    var title: String = ""
    /**
     * Positions of ad rows that asked for an ad before one was loaded; loadAd adds each position
     * at most once.
     */
    private val needBindAdList = arrayListOf<Int>()

    /**
     * Bound to the main looper, so updates posted by the ad listener run on the main thread.
     */
    var mHandler = object : Handler(Looper.getMainLooper()) {}

    override fun getRvView(): RecyclerView? = mBinding.recyclerView

    override fun getLayoutId(): Int = R.layout.fragment_base_list_2


    companion object {
        /**
         * Fields are set directly and also stored in arguments, because onSmViewCreated reads id
         * and title back from arguments.
         */
        fun getInstance(id: Int, title: String): MainInformationListFragment {
            return MainInformationListFragment().apply {
                mId = id
                this.title = title
                arguments = Bundle().also { bundle ->
                    bundle.putInt("id", id)
                    bundle.putString("title", title)
                }
            }
        }

        fun getInstance(id: Int, title: String, list: List<MainInfoJson>): Fragment {
            return MainInformationListFragment().apply {
                mId = id
                this.title = title
                // The list travels in arguments as JSON under "data". mId and title are kept in
                // arguments as well.
                arguments = Bundle().also { bundle ->
                    bundle.putInt("id", id)
                    bundle.putString("title", title)
                    bundle.putString("data", GsonSingleton.getInstance().toJson(list))
                }
            }
        }

    }

    /**
     * The cached load waits until the fragment is first shown to the user.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        loadCache()
    }


    override fun onSmViewCreated(view: View) {
        mBinding.recyclerView.addItemDecoration(RecyclerViewItemDecoration(context, 0, R.color.line_dd, 1))

        // Argument values take priority; without arguments the current field values stay.
        mId = arguments?.getInt("id", mId) ?: mId
        title = arguments?.getString("title") ?: title
        // The view model needs the id before loadCacheFirst or refresh run.
        mViewModel?.mId = mId

        mViewModel?.mDataResult?.observe(this, Observer<ResponseData<List<MainInfoJson>>> { data ->
            if (!handlerError(mMainAdapter, data)) {
                // A page equal to defaultPage is a first load or refresh, so it replaces the rows;
                // any other page is appended.
                if (data.page == mViewModel?.defaultPage) {
                    itemAdapter.value.setData(data.data)
                    mBinding.recyclerView.adapter = itemAdapter.value
                } else {
                    itemAdapter.value.addDataList(data.data)
                }
            }
        })

        val empty = SmMultiAdaptersEmpty(context)
        // Retry from the empty view reloads from the first page through the view model.
        empty.setRetryListener(View.OnClickListener { mViewModel?.refresh() })
        mMainAdapter = RecyclerViewAdapterFactory.Builder(context).attachToRecyclerView(mBinding.recyclerView)
            .setEmptyLoadingAdapter(empty).build()

        mBinding.recyclerView.addOnScrollListener(getListAutoLoadMore())
        // The rows that waited for an express ad get the ones just loaded.
        mViewModel?.mMainExpressAdResult?.observe(this, Observer {
            // The queue is copied and cleared first because loadAd may put a position back when
            // there is still no ad; the copy keeps that from changing the list being walked.
            val waiting = needBindAdList.toList()
            needBindAdList.clear()
            waiting.forEach { loadAd(it) }
        })
    }


    private fun loadCache() {
        if (mId == -1) {
            mMainAdapter?.notifyLoadingStateChanged("哎呀，数据错误了", 1)
        } else {
            mViewModel?.loadCacheFirst()
        }
    }


    fun refreshData() {
        mViewModel?.refresh()
    }


    inner class ItemAdapter : BaseRVAdapter<MainInfoJson>() {
        val TYPE_1 = 1
        val TYPE_2 = 2
        val TYPE_3 = 3
        val TYPE_AD = 4
        val fragment get() = this@MainInformationListFragment
        override fun getItemLayoutIds(viewType: Int): Int {
            return when (viewType) {
                TYPE_1 -> R.layout.fragmen_main_information_item_1
                TYPE_3 -> R.layout.fragmen_main_information_item_3
                TYPE_AD -> R.layout.fragment_home_info_item_ttad
                else -> R.layout.fragmen_main_information_item_2
            }
        }

        /**
         * The ad check comes first, so an ad row ignores its images. For example, with img_one set
         * and img_two empty the row is TYPE_2, even if img_three is set. With all three images
         * empty it is TYPE_3, and with img_one and img_two set it is TYPE_1.
         */
        override fun getRealItemType(position: Int): Int {
            val data = getData()[position]
            return when {
                data.ad != null -> TYPE_AD
                TextUtils.isEmpty(data.img_one) && TextUtils.isEmpty(data.img_two) && TextUtils.isEmpty(
                    data.img_three
                ) -> TYPE_3
                TextUtils.isEmpty(data.img_two) -> TYPE_2
                else -> TYPE_1
            }
        }

        /**
         * One context wrap per adapter, shared by every image load.
         */
        val mContextWrap = lazy { SmContextWrap.obtain(this@MainInformationListFragment) }

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, position: Int, type: Int) {
            val data = getData()[position]
            // The ad field doubles as row state: a View is a rendered ad, -1 means dismissed, and
            // any other non-null value (including "" after a failed render) makes this bind
            // request an ad.
            if (data.ad != null) {
                val container = holder.getView<FrameLayout>(R.id.container)
                when {
                    data.ad is View -> {

                        val ad = data.ad as View
                        // A view can have only one parent, so a rendered ad still attached to a
                        // recycled container is detached before being added here. The cast expects
                        // that old parent to be a FrameLayout.
                        if (ad.parent != null) {
                            val parent = ad.parent as FrameLayout
                            parent.removeAllViews()
                            container.removeAllViews()
                            container.addView(ad)
                        } else {
                            container.removeAllViews()
                            container.addView(data.ad as View)
                        }
                    }
                    data.ad == -1 -> {
                        container.removeAllViews()
                    }
                    else -> {
                        loadAd(position)
                    }

                }
                // Ad rows skip the title, image and click setup below.
                return
            }

            // Spaces are stripped from the title; a null title stays null.
            val title = data.title?.run { replace(" ", "") }
            holder.setText(R.id.main_item_information_title, title)
                .setText(R.id.main_item_information_name, data.mintype)
            if (type == TYPE_1) {
                val img1 = holder.getView<ImageView>(R.id.main_item_information_iv_1)
                val img2 = holder.getView<ImageView>(R.id.main_item_information_iv_2)
                val img3 = holder.getView<ImageView>(R.id.main_item_information_iv_3)

                // Empty slots use INVISIBLE rather than GONE, so the three-image layout keeps its
                // spacing.
                if (!TextUtils.isEmpty(data.img_one)) {
                    ImageLoader.getInstance().load(mContextWrap.value, com.galbedex.base.util.HttpStringUtil.getImageRealUrl(data.img_one), R.drawable.icon_default_vertical, img1)
                    img1.visibility = View.VISIBLE
                } else {
                    img1.visibility = View.INVISIBLE
                }
                if (!TextUtils.isEmpty(data.img_two)) {

                    ImageLoader.getInstance().load(mContextWrap.value, com.galbedex.base.util.HttpStringUtil.getImageRealUrl(data.img_two), R.drawable.icon_default_vertical, img2)
                    img2.visibility = View.VISIBLE
                } else {
                    img2.visibility = View.INVISIBLE
                }
                if (!TextUtils.isEmpty(data.img_three)) {
                    ImageLoader.getInstance().load(mContextWrap.value, com.galbedex.base.util.HttpStringUtil.getImageRealUrl(data.img_three), R.drawable.icon_default_vertical, img3)
                    img3.visibility = View.VISIBLE
                } else {
                    img3.visibility = View.INVISIBLE
                }
            } else if (type == TYPE_3) {
                holder.setText(R.id.main_item_information_content, data.cont)
            } else {
                val img = holder.getView<ImageView>(R.id.main_item_information_iv_1)
                if (!TextUtils.isEmpty(data.img_one)) {
                    // The placeholder depends on the category: ids 11 and 1 get their own
                    // drawables, and all others share the vertical default.
                    val def = when (mId) {
                        11 -> {
                            R.drawable.ic_lishi_default
                        }
                        1 -> {
                            R.drawable.ic_ys_morentu
                        }
                        else -> {
                            R.drawable.icon_default_vertical
                        }
                    }

                    ImageLoader.getInstance().load(mContextWrap.value, com.galbedex.base.util.HttpStringUtil.getImageRealUrl(data.img_one), def, img)
                    img.visibility = View.VISIBLE
                } else {
                    img.visibility = View.INVISIBLE
                }
            }
            // Rows whose title equals the literal checked below do nothing on click. Category 10
            // and category 11 open by title, and every other category opens the article by id and
            // iswz.
            holder.itemView.setOnClickListener {
                val itemTitle = data.title
                if (itemTitle == "广告") {
                    return@setOnClickListener
                }

                if (mId == 10) {
                    GlobalAction.openReadTao(activity, itemTitle)
                } else if (mId == 11) {
                    GlobalAction.openReadHistory(activity, itemTitle)
                } else {
                    GlobalAction.openReadArticle(
                        activity, data.id?.toString(),
                        data.iswz?.toString()
                    )
                }
            }

        }


    }


    /**
     * Runs the ad request inside the config callback, so nothing happens for a position until the
     * config for this code arrives.
     */
    private fun loadAd(position: Int) {

        // The config comes later, on the main thread: the ad is requested or bound in its callback,
        // and a position without a config gets none.
        "time_wether_public_ys_code".toAdConfig { config ->
            val adParam: AdParam = config?.toAdParam() ?: return@toAdConfig
            // Null means no express ad is ready yet.
            val expressAd = mViewModel?.getExpressAd()

            if (expressAd == null) {
                // No express ad loaded yet: remember the position and request one
                if (!needBindAdList.contains(position)) {
                    needBindAdList.add(position)
                }
                context?.let { ctx ->
                    mViewModel?.loadExpressAd(ctx, ScreenUtils.getWidth(context), adParam)
                }
                return@toAdConfig
            }
            bindAd(expressAd, position, adParam)
        }
    }


    /**
     * Renders the ad for the row at dataPosition; BindAdListener keeps the rendered view on the row.
     */
    private fun bindAd(ad: Any, dataPosition: Int, adParam: AdParam) {
        // The listener keeps the fragment and row position so that render results can be written
        // back to that row.
        val adHolder = ServiceLocator.getInstance().getApi(context, AdService::class.java)
        adHolder.bindAdListener(activity, ad, BindAdListener(this, dataPosition, adParam))
    }

    class ItemClickListener(private val adapter: ItemAdapter, private val json: MainInfoJson) :
        View.OnClickListener {
        override fun onClick(v: View) {
            SmClickAgent.onEvent(v.context, "info_detail_${json.id}", "资讯-${adapter.fragment.title}-${json.title}")
            if (json.url?.startsWith("smweather://") == true) {
                ActivityRouter.startActivity(v.context, json.url)
            }
            val map = mutableMapOf<String, Any>()
            map["url"] = json.url ?: ""
            map["title"] = json.title ?: ""
            ActivityRouter.startWebViewActivity(adapter.fragment.context, map, 0)
        }
    }

    /**
     * Each call obtains a fresh context wrap for the adapter's fragment.
     */
    class ItemAdapterContextWrap(private val adapter: ItemAdapter) : (() -> SmContextWrap) {
        override fun invoke(): SmContextWrap {
            return SmContextWrap.obtain(adapter.fragment)
        }
    }

    class BindAdListener(
        private val fragment: MainInformationListFragment,
        private val dataPosition: Int,
        private val adParam: AdParam
    ) : AdService.ExpressAdListener {
        override fun onAdClicked(view: View?, type: Int) {
            HelloToast.debugShowToast(fragment.mContext, adParam, 1)
            reportAdClick(adParam)
        }

        override fun onDislike() {
            // Positions past the current list are ignored. For example, after a refresh leaves 5
            // rows, a result for position 7 is dropped.
            if (fragment.itemAdapter.value.data.size > dataPosition) {
                val json = fragment.itemAdapter.value.data[dataPosition] as MainInfoJson
                // -1 makes the next bind clear the ad container.
                json.ad = -1
                fragment.mHandler.post {
                    fragment.itemAdapter.value.notifyItemChanged(dataPosition)
                }
            }
        }

        override fun onAdShow(view: View?, type: Int) {
            HelloToast.debugShowToast(fragment.mContext, adParam, 0)
            reportAdShow(adParam)
        }

        override fun onRenderFail(view: View, msg: String, code: Int) {
            if (fragment.itemAdapter.value.data.size > dataPosition) {
                val json = fragment.itemAdapter.value.data[dataPosition] as MainInfoJson
                // "" is neither a View nor -1, so the next bind of this row calls loadAd again.
                json.ad = ""
                fragment.mHandler.post {
                    fragment.itemAdapter.value.notifyItemChanged(dataPosition)
                }
            }
        }

        override fun onRenderSuccess(view: View, w: Float, h: Float) {
            if (fragment.itemAdapter.value.data.size > dataPosition) {
                val json = fragment.itemAdapter.value.data[dataPosition] as MainInfoJson
                // The rendered view is kept on the row and moved into whichever container binds it
                // next.
                json.ad = view
                fragment.mHandler.post {
                    fragment.itemAdapter.value.notifyItemChanged(dataPosition)
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    class MainHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
        }
    }

    /**
     * Stores the converted AdParam in the shared reference, or null when the result is null.
     */
    class LoadAdCallback(private val adParam: Ref.ObjectRef<AdParam?>) : (AdsSwitchResult?) -> Unit {
        override fun invoke(result: AdsSwitchResult?) {
            adParam.element = result?.toAdParam()
        }
    }
}
