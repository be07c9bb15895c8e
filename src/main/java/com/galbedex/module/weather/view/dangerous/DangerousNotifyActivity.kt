/*
 * Shows the weather advisories for the city code passed in the "city" extra, along with a paged
 * list of related news items. onSmViewCreated rejects a missing city, sizes the collapsing toolbar
 * to the status bar, observes the view model's advisory LiveData and calls refresh. Each
 * first-page response replaces mList and rebuilds three views: the pager, its dot indicator and
 * the news list. Later pages are appended to the news list. The pager listener, the indicator
 * adapter and onNext all share currentIndex. The content card's setAgainstTv and AgainstTvRunnable
 * share isFirstShowContent and originalTotalLine, and they post work so that line counts are read
 * after layout.
 */
package com.galbedex.module.weather.view.dangerous

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.util.cutout.CutoutManager
import com.galbedex.base.views.base.SmClickAgentListener
import com.galbedex.base.views.utils.CommonUISetUtil
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.Advisory
import com.galbedex.lib.db.entity.AdvisoryDetail
import com.galbedex.lib.db.entity.MainInfoJson
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.weather.data.AdvisoryViewModel
import com.galbedex.weather.R
import com.galbedex.weather.binding.ActivityDangerousNotifyBinding
import com.galbedex.weather.binding.ItemActivityDangerousNewsBinding
import kotlin.math.abs

class DangerousNotifyActivity : BaseVmActivity<ActivityDangerousNotifyBinding, AdvisoryViewModel>() {
    /**
     * The adapters are lazy, and the `adapter == null` checks in the init methods wire each view
     * only once; later responses only replace the data.
     */
    private val mAdapter = lazy { IndicatorItemAdapter() }
    private val mViewPagerAdapter = lazy { ViewPagerAdapter(this) }
    private val mNewsAdapter = lazy { ItemAdapter() }
    private var cityCode: String = ""

    /**
     * Holds the advisories from the latest first-page response. It stays null until a response
     * carries non-null advisories, and it is read by the pager listener, the indicator and onNext.
     */
    private var mList: MutableList<Advisory>? = null

    /**
     * Holds the selected pager position. The indicator adapter compares each row against it to
     * choose the active icon.
     */
    private var currentIndex: Int = 0
    private var onScrollListener: ViewPager.SimpleOnPageChangeListener? = null

    private var refreshAnimation: RotateAnimation? = null

    /**
     * Set to true on every page change and cleared by AgainstTvRunnable, so that a new advisory's
     * text is measured at full length once before its line limit is applied.
     */
    private var isFirstShowContent = true

    private var originalTotalLine = 0
    /**
     * Runs again on every first-page response; only the adapter's data changes after the first
     * call.
     */
    private fun initIndicatorRv() {
        if (mBinding.indicatorRv.adapter == null) {
            mBinding.indicatorRv.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            mBinding.indicatorRv.setHasFixedSize(true)
            mBinding.indicatorRv.isNestedScrollingEnabled = false
            mBinding.indicatorRv.adapter = mAdapter.value
            CommonUISetUtil.closeDefaultAnimator(mBinding.indicatorRv)
        }
        mList?.apply {
            mAdapter.value.setData(this)
        }
    }

    private fun initRecyclerView(list: List<MainInfoJson>?) {
        // This listener is reassigned on each first-page response. Cancelling the old spin first
        // keeps only one spin running. The repeat count keeps it spinning until the observer
        // cancels it when the next response arrives.
        mBinding.refreshBtn.setOnClickListener {
            refreshAnimation?.cancel()
            refreshAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            refreshAnimation?.duration = 500
            refreshAnimation?.fillAfter = true
            refreshAnimation?.repeatMode = Animation.RESTART
            refreshAnimation?.repeatCount = Int.MAX_VALUE
            mBinding.refreshBtn.startAnimation(refreshAnimation)
            mViewModel?.refresh()
        }
        if (mBinding.rv.adapter == null) {
            mBinding.rv.layoutManager = LinearLayoutManager(this)
            mBinding.rv.adapter = mNewsAdapter.value
            CommonUISetUtil.closeDefaultAnimator(mBinding.rv)
            // The footer and the scroll listener from getListAutoLoadMore are added only when the
            // adapter is first attached, so repeated first-page responses do not stack listeners.
            mNewsAdapter.value.showFooterView(true)
            mBinding.rv.addOnScrollListener(getListAutoLoadMore())
        }
        if (!list.isNullOrEmpty()) {
            mNewsAdapter.value.setData(list)
        } else {
            // A null or empty list replaces the loading footer's state with a message instead of
            // showing rows.
            mNewsAdapter.value.notifyLoadingViewItemViewStateChanged("暂无数据",false)
        }
    }

    private fun initViewPager() {
        if (onScrollListener == null) {
            onScrollListener = object : ViewPager.SimpleOnPageChangeListener() {
                // Updates currentIndex before notifying, so every indicator dot rebinds against
                // the new selection. It also resets isFirstShowContent so the new text gets
                // re-measured.
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    mAdapter.value.notifyDataSetChanged()
                    isFirstShowContent = true;
                    setAgainstTv((mList?.get(position)?.content ?: "").toString(), false)
                }
            }
            mBinding.topVp.addOnPageChangeListener(onScrollListener!!)
        }
        if (mBinding.topVp.adapter == null) {
            mBinding.topVp.adapter = mViewPagerAdapter.value
        } else {
            mViewPagerAdapter.value.notifyDataSetChanged()
        }
        // After binding the pager, the card shows the first advisory's content. An absent advisory
        // yields an empty string, which hides the card.
        setAgainstTv((mList?.getOrNull(0)?.content ?: "").toString(), false)
    }

    /**
     * This overload only sets the text; it does not touch card visibility or line limits.
     */
    private fun setAgainstTv(advisory: Advisory?) {
        mBinding.againstContentTv.text = advisory?.content
    }


    override fun getLayoutId(): Int = R.layout.activity_dangerous_notify

    /**
     * Advances only when there is a following advisory. With 3 advisories, index 1 becomes 2, and
     * index 2 stays at 2. Setting currentItem then fires onPageSelected with the same index.
     */
    fun onNext() {
        if (currentIndex < (mList?.size ?: 0) - 1 && currentIndex >= 0) {
            currentIndex++
            mBinding.topVp.currentItem = currentIndex
        }
    }

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        setStatusBar(true, false)
        cityCode = intent?.getStringExtra("city") ?: ""
        // Without a city code no request can be made, so the screen shows a toast and closes.
        if (TextUtils.isEmpty(cityCode)) {
            SmToast.showToast(this,"预警信息获取异常")
            finish()
            return
        }

        mBinding.titleTv.text = ""
        mBinding.notifyLoadingV.visibility = View.VISIBLE
        // The status spacer, the empty layout, the toolbar and its background all end up with the
        // same height: statusHeight plus toolbar_height_size. The offset listener below relies on
        // that single height.
        val statusHeight = CutoutManager.getCutOutAndStatusMaxHeight(this)

        mBinding.toolStatusV.layoutParams.height = statusHeight
        mBinding.toolStatusV.requestLayout()

        mBinding.emptyLayout.layoutParams.height =
            statusHeight + resources.getDimension(R.dimen.toolbar_height_size).toInt()
        mBinding.emptyLayout.requestLayout()

        mBinding.toolBarLayout.layoutParams.height = mBinding.emptyLayout.layoutParams.height
        mBinding.toolBarLayout.requestLayout()

        mBinding.toolStatusBg.layoutParams.height = mBinding.emptyLayout.layoutParams.height
        mBinding.toolStatusBg.requestLayout()

        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val height = mBinding.emptyLayout.layoutParams.height
                // Fades the toolbar background in as the app bar collapses. With a height of 200:
                // an offset of 0 gives 0, an offset of -50 gives 1 - 150/200 = 0.25, and an offset
                // of -200 gives 1.
                val rate = 1f - (height - abs(verticalOffset)).toFloat() / height
                mBinding.toolStatusBg.alpha = rate
            }
        })


        mBinding.backBtn.setOnClickListener {
            finish()
        }

        mBinding.toTopBtn.setOnClickListener {
            mBinding.rv.smoothScrollToPosition(0)
        }
        mViewModel?.setCityCode(cityCode)

        mViewModel?.advisoryLiveData()
            ?.observe(this, Observer<ResponseData<AdvisoryDetail>> {
                // The spin is cancelled before the error check, so it also stops when the screen
                // is about to close on an error.
                refreshAnimation?.cancel()
                if (handlerError2(mNewsAdapter.value, it)) {
                    SmToast.showToast(this,ExceptionHandler.catchTheError(this,it.error))
                    finish()
                    return@Observer
                }
                mBinding.notifyLoadingV.visibility = View.GONE
                val page = it.page
                // A response whose page equals defaultPage rebuilds the header and replaces the
                // list. Any other page only appends rows.
                if (page == mViewModel?.defaultPage) {
                    // When advisories are null, the previous mList and title are kept, but the
                    // news list is still replaced.
                    if (it.data.advisories != null) {
                        mList = it.data.advisories
                        mBinding.titleTv.text = "天气预警"
                        initIndicatorRv()
                        initViewPager()
                    }

                    initRecyclerView(it.data.list)
                } else {
                    mNewsAdapter.value.addDataList(it.data.list)
                }
            })
        mViewModel?.refresh()
    }




    /**
     * Resizes the pager to a height reported by a caller.
     */
    fun onSubFragmentHeightResult(height: Int) {
        mBinding.topVp.getLayoutParams().height = height;
        mBinding.topVp.requestLayout();
    }

    /**
     * An empty string hides the card. On first show the full text is set at once, so the TextView
     * lays it out unrestricted. The posted runnable then runs after that layout and reads the real
     * line count.
     */
    private fun setAgainstTv(content: String,pauseAnimator:Boolean) {
        if (TextUtils.isEmpty(content)) {
            mBinding.againstCard.visibility = View.GONE
        } else {
            mBinding.againstCard.visibility = View.VISIBLE
            if (isFirstShowContent) {
                mBinding.againstContentTv.setText(content)
            }
            mBinding.againstContentTv.post(AgainstTvRunnable(this,pauseAnimator, content))
        }
    }


    /**
     * Reads and writes the activity's binding and flags through the activity passed in, so it must
     * run on the UI thread, which post ensures.
     */
    private inner class AgainstTvRunnable constructor(private val activity:DangerousNotifyActivity, private val pauseAnimator: Boolean,private val content: String) :
        Runnable {
        override fun run() {
            val tv = activity.mBinding.againstContentTv;
            if (TextUtils.isEmpty(content)) {
                activity.mBinding.againstCard.visibility = View.GONE
                return
            }
            // On first show, this count comes from the full, unrestricted text. Otherwise it
            // reflects whatever line limit was applied before.
            val lineCount = tv.lineCount
            if (activity.isFirstShowContent) {
                activity.originalTotalLine = lineCount
                //第一次显示最多两行
                val displayLine = if (activity.originalTotalLine > 1) {
                    2
                } else {
                    1
                }
                // setLines fixes the height to exactly the chosen number of lines. The flag is
                // cleared below, before this inner post runs.
                tv.post {
                    tv.setLines(displayLine)
                    tv.setText(content)
                    if (pauseAnimator) {
                        tv.pauseAnimator()
                    }
                }
                activity.isFirstShowContent = false
            } else {
                // Later displays use maxLines, so shorter text can take fewer lines; startAnimator
                // then runs on the card text.
                var displayLines = 1
                if (lineCount > 1) {
                    displayLines = 2
                }
                val finalDisplayLines = displayLines
                tv.post {
                    tv.maxLines = finalDisplayLines
                    tv.text = content
                    tv.startAnimator()
                }
            }
        }

    }


    /**
     * Draws one 8dp dot per advisory. Holders are recycled, so each bind resets the icon to normal
     * before marking the dot at currentIndex as active.
     */
    inner class IndicatorItemAdapter : BaseRVAdapter<Advisory>() {
        override fun onBindItemViewHolder(
            holder: SparseArrayViewHolder,
            dataPosition: Int,
            viewType: Int
        ) {
            val iv = holder.getView(R.id.zhishu_item_icon) as ImageView
            iv.setImageResource(R.drawable.ic_weather_denger_indicator_normal)
            if (dataPosition == currentIndex) {
                iv.setImageResource(R.drawable.ic_weather_denger_indicator_active)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseArrayViewHolder {
            val iv = ImageView(parent.context)
            val dimension = ScreenUtils.dip2px(parent.context, 8f)
            iv.layoutParams = RecyclerView.LayoutParams(dimension, dimension)
            iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
            iv.id = R.id.zhishu_item_icon
            return SparseArrayViewHolder(iv)
        }
    }


    val layoutInflater = lazy { LayoutInflater.from(this) }
    /**
     * Binds the news rows. Each bind builds a click listener with the row's url, a key made from
     * its id and a tag made from its title.
     */
    inner class ItemAdapter : BaseRVAdapter<MainInfoJson>() {

        override fun onBindItemViewHolder(
            holder: SparseArrayViewHolder,
            dataPosition: Int,
            viewType: Int,
        ) {
            val binding = holder.binding as ItemActivityDangerousNewsBinding
            val data = this.data[dataPosition]
            binding.titleTv.text = data.title
            binding.tipTv.text = data.type
            ImageLoader.getInstance().load(smContextWrap.value, data.img_one, 0, binding.iv)

            val clickEvent = SmClickAgentListener(data.url)
            clickEvent.key = "weather_warming_info_${data.id}"
            clickEvent.tagTitle = "预警-天气资讯-${data.title}"
            holder.itemView.setOnClickListener(clickEvent)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseArrayViewHolder {
            val holder: SparseArrayViewHolder
            // The two listed view types are created by the base adapter. Any other type inflates a
            // news row without attaching it to the parent.
            if (viewType == 1001 ||
                viewType == 10002
            ) {
                holder = super.onCreateViewHolder(parent, viewType)
            } else {
                val binding = ItemActivityDangerousNewsBinding.inflate(
                    layoutInflater.value,
                    parent,
                    false
                )
                holder = SparseArrayViewHolder(binding)
            }
            return holder
        }
    }


    /**
     * Obtained once and passed to the image loader for every news row.
     */
    val smContextWrap = lazy {
        SmContextWrap.obtain(this)
    }
}
