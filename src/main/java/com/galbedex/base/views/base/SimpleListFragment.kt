package com.galbedex.base.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.base.R
import com.galbedex.base.UserDataManager
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.base.views.impl.IBaseListView
import com.galbedex.base.views.impl.OnCreateListAdapterListener
import com.galbedex.base.views.widget.loading.DefaultLoadingViewManager
import com.galbedex.base.views.widget.loading.ILoadingView
import com.galbedex.base.views.widget.simplelistener.AutoLoadMoreScrollListener
import com.galbedex.lib.db.entity.UserSystem
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * A paged list page. Its layout ([getLayoutID]) holds a PtrFrameLayout `refresh_layout` around a
 * RecyclerView `recycler_view`; a loading view covers the page until the subclass dismisses it.
 * The first page is asked for once the view is made ([loadDataFromCacheAndNet]); pulling down asks
 * for it again, and scrolling to the end asks for the next page, one request at a time: a request
 * ends when the adapter's items change or when the page reports its load failed; a failed page is
 * asked for again.
 */
abstract class SimpleListFragment<P : BasePresenter<*>> : Fragment(), IBaseListView {

    lateinit var recyclerView: RecyclerView
        private set
    lateinit var refreshLayout: PtrFrameLayout
        private set
    var loadingViewManager: ILoadingView? = null
        private set
    open val startingPageNum: Int = 1
    private var currentPage = 1
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    val loginUser: UserSystem?
        get() = UserDataManager.getInstance().userSystem

    abstract fun getLayoutID(): Int

    abstract fun onSmViewCreated()

    abstract fun loadData(page: Int)

    /** Asks for the first page; a subclass may show its cache first. */
    open fun loadDataFromCacheAndNet() {
        loadData(startingPageNum)
    }

    private val loadMoreListener by lazy {
        object : AutoLoadMoreScrollListener(this) {
            override fun loadMoreData() {
                currentPage++
                loadData(currentPage)
            }
        }
    }

    private val requestEnded = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = ended()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = ended()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = ended()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = ended()
    }

    private fun ended() {
        loadMoreListener.setLoadingData(false)
        if (refreshLayout.isRefreshing) {
            refreshLayout.refreshComplete()
        }
    }

    /** A failed page is asked for again by the next scroll to the end. */
    override fun onLoadDataFailed(e: Throwable?) {
        if (currentPage > startingPageNum) currentPage--
        ended()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutID(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = ViewCompat.requireViewById(view, R.id.recycler_view)
        refreshLayout = ViewCompat.requireViewById(view, R.id.refresh_layout)
        loadingViewManager = DefaultLoadingViewManager(view as ViewGroup, true).apply {
            setOnRefreshClickListener {
                loading()
                refresh()
            }
        }
        refreshLayout.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout?) = refresh()
        })
        recyclerView.addOnScrollListener(loadMoreListener)
        onSmViewCreated()
        currentPage = startingPageNum
        loadDataFromCacheAndNet()
    }

    private fun refresh() {
        currentPage = startingPageNum
        loadMoreListener.setLoadingData(false)
        loadData(startingPageNum)
    }

    /**
     * Puts the listener's adapter, and its layout manager if it gives one, on the list (a vertical
     * list unless a layout manager is set).
     */
    open fun initRecyclerViewOrListView(listener: OnCreateListAdapterListener?) {
        val adapter = listener?.onCreateRecyclerViewAdapter() as? RecyclerView.Adapter<*> ?: return
        listener.onCreateLayoutManager()?.let { recyclerView.layoutManager = it }
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        if (observedAdapter !== adapter) {
            observedAdapter?.unregisterAdapterDataObserver(requestEnded)
            adapter.registerAdapterDataObserver(requestEnded)
            observedAdapter = adapter
        }
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        observedAdapter?.unregisterAdapterDataObserver(requestEnded)
        observedAdapter = null
        super.onDestroyView()
    }
}
