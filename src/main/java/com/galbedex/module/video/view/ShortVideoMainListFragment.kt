/*
 * Shows short videos in a two-column staggered grid, loaded page by page from the video model
 * client, and opens a single-video screen when a tile is tapped. onSmViewCreated reads the owner
 * id and view type from the arguments. loadDataFromCacheAndNet captures the logged-in user and
 * requests the starting page. Each page that arrives is added to one lazily created adapter, and
 * the starting page rebuilds the list first. A tap makes sure the native play library is loaded,
 * then routes to the player with the item serialized as JSON.
 */
package com.galbedex.module.video.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galbedex.base.model.net.callback.ResultListUICallback
import com.galbedex.base.presenter.BaseListPresenter
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.VideoSoFileUtil
import com.galbedex.base.views.base.SimpleListFragment
import com.galbedex.base.views.impl.IBaseListView
import com.galbedex.base.views.impl.OnCreateListAdapterListener
import com.galbedex.base.views.impl.SimpleOnCreateListAdapterListener
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.IBaseAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.base.views.widget.simplelistener.SmAgentOnClickListener
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.video.R
import com.galbedex.module.video.VideoClient
import com.galbedex.module.video.client.VideoModelClient
import com.galbedex.module.video.model.bean.SmVideoJson

class ShortVideoMainListFragment : SimpleListFragment<BaseListPresenter<IBaseListView>>() {

    private var user: UserSystem? = null
    private var userId: Long = 0
    /**
     * Stays -1 only when the fragment has no arguments. Bundle.getInt returns 0 for a missing key,
     * which matches the default type in newInstance.
     */
    private var videoType: Int = -1

    companion object {
        /**
         * The keys "idstr" and "video_view_type" must match the ones onSmViewCreated reads back.
         */
        fun newInstance(uId: Long = 0, type: Int = 0): Fragment {
            val bundle = Bundle()
            bundle.putLong("idstr", uId)
            bundle.putInt("video_view_type", type)
            val fragment = ShortVideoMainListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_main_video_list
    }

    override fun initRecyclerViewOrListView(listener: OnCreateListAdapterListener?) {
        super.initRecyclerViewOrListView(listener)
        // Replaces the layout manager set by super with a vertical grid of two spans, so tiles of
        // different heights can interleave.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun loadData(page: Int) {
        (VideoClient.getClient().getModelClient() as VideoModelClient).getVideoList(user, page, videoType, userId, object : ResultListUICallback<List<SmVideoJson>>(this) {
            override fun onNext(list: List<SmVideoJson>) {
                super.onNext(list)
                // The starting page rebuilds the adapter binding and clears old items, so a reload
                // replaces the list instead of appending to it. Later pages only append.
                if (page == startingPageNum) {
                    initRecyclerViewOrListView(adapterListener)
                    dataAdapter.value.clearData()
                }
                dataAdapter.value.addDataList(list)
                loadingViewManager?.dismiss()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Lets the base list handle the failure after the callback's own processing.
                onLoadDataFailed(e)
            }

            override fun onComplete() {
                super.onComplete()
                // Pull-to-refresh is switched off again after every request, keeping the state set
                // in onSmViewCreated.
                refreshLayout.isEnabled = false
            }
        }.unShowDefaultMessage())
    }

    override fun loadDataFromCacheAndNet() {
        // The user is taken once here and passed on every page request made through loadData.
        user = loginUser
        loadData(startingPageNum)
    }

    override fun onSmViewCreated() {
        userId = arguments?.getLong("idstr") ?: 0
        videoType = arguments?.getInt("video_view_type") ?: -1
        initRecyclerViewOrListView(adapterListener)
        refreshLayout.isEnabled = false
    }

    /**
     * Lazy, so every initRecyclerViewOrListView call gets the same adapter instance. Its data
     * survives until it is cleared explicitly.
     */
    private val dataAdapter: Lazy<VideoListAdapter> = lazy {
        VideoListAdapter()
    }

    /**
     * Each time it is asked, it returns the shared adapter with the loading view on and the footer
     * hidden.
     */
    private val adapterListener = object : SimpleOnCreateListAdapterListener() {
        override fun onCreateRecyclerViewAdapter(): IBaseAdapter<out IBaseAdapter<*, *>, *> {
            dataAdapter.value.setShowLoadingView(true)
            dataAdapter.value.unShowFooterView()
            return dataAdapter.value
        }

    }

    inner class VideoListAdapter : BaseRVAdapter<SmVideoJson>() {

        /**
         * The image loads in this adapter go through this wrapper of the fragment.
         */
        private val smContextWrap: SmContextWrap = SmContextWrap.obtain(this@ShortVideoMainListFragment)

        override fun getItemLayoutIds(position: Int): Int {
            return R.layout.fragment_main_video_list_item
        }

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {

            val json = data[dataPosition]
            holder.setText(R.id.main_video_list_name, json.title)
                    .setText(R.id.main_video_list_zan, json.czcount.toString())
                    .setText(R.id.main_video_list_look, json.lookcount.toString())
            ImageLoader.getInstance().loadCircle(smContextWrap, json.userhead, holder.getView(R.id.main_video_list_savor) as ImageView, R.drawable.icon_head_circle_default)

            val cardView = holder.getView(R.id.main_video_card) as CardView
            val params = cardView.layoutParams as ConstraintLayout.LayoutParams
            // The card's aspect ratio is chosen per item. The second item is always 3:2. Wider
            // images get 5:4. A zero width or zero height gets 9:16, though a nonzero width with
            // zero height matches the wider test first. Otherwise the ratio is 10 to
            // height×10/width with integer division, e.g. 720×1280 gives "10:17".
            if (dataPosition == 1) {
                params.dimensionRatio = "3:2"
            } else {
                if (json.imgwidth > json.imgheight) {
                    params.dimensionRatio = "5:4"
                } else if (json.imgwidth == 0 || json.imgheight == 0) {
                    params.dimensionRatio = "9:16"
                } else {
                    params.dimensionRatio = "10:" + (json.imgheight * 10 / json.imgwidth)
                    cardView.layoutParams = params
                }
            }

            val iv = holder.getView(R.id.main_video_list_image) as ImageView
            ImageLoader.getInstance().load(smContextWrap, json.imgurl, R.drawable.icon_default_vertical, iv)

            val locationTv = holder.getView(R.id.main_video_list_location) as TextView
            // The location label is hidden for every item.
            locationTv.visibility = View.GONE
            holder.itemView.setOnClickListener(object : SmAgentOnClickListener(this@ShortVideoMainListFragment) {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    // The tile is disabled while the play-library check runs and enabled again
                    // once checkAndLoadVideoPlayLibrary returns.
                    holder.itemView.isEnabled = false
                    VideoSoFileUtil.checkAndLoadVideoPlayLibrary(activity, VideoSoFileUtil.LibraryType.PLAY, object : VideoSoFileUtil.LoadLibraryCallback {
                        override fun onSuccess() {
                            val map = mutableMapOf<String, String>()
                            // The whole item goes as Gson JSON under "video_list_data", along with
                            // this fragment's userId as "idstr".
                            map["video_list_data"] = GsonSingleton.getInstance().toJson(json)
                            map["idstr"] = userId.toString()
                            ActivityRouter.startActivity(context, "smweather://video/single/list", map, false, 0)
                        }

                        override fun onError(t: Throwable?) {
                            // ExceptionHandler turns the failure into a message shown as a toast.
                            SmToast.showToast(context, ExceptionHandler.catchTheError(context, t))
                        }
                    })
                    holder.itemView.isEnabled = true
                }
            })
        }


    }


}
