/*
 * Serves as an abstract base for data-binding fragments that pairs a layout binding with a
 * ViewModel whose class is read from the subclass's second generic argument. onAttach stores the
 * host, then onCreateView runs the one-time pre-content hook, builds the ViewModel and inflates
 * the binding once. onViewCreated attaches the optional loading view, calls onSmViewCreated and
 * registers with EventBus when eventBus is true. onResume, onHiddenChanged and onPause turn
 * lifecycle events into first-time and repeat visible or invisible callbacks, and also pause or
 * resume image loading and MobclickAgent statistics. The handlerError methods read a ResponseData
 * code, update one shared AutoLoadMoreScrollListener and push a loading state to a list adapter.
 */
package com.galbedex.base.mvvm.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fhs.rvlib.RvComboAdapter
import com.fz.ad.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.galbedex.base.UserDataManager
import com.galbedex.base.util.cutout.CutoutManager
import com.galbedex.base.views.widget.loading.DefaultLoadingViewManager
import com.galbedex.base.views.widget.loading.ILoadingView
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.simplelistener.AutoLoadMoreScrollListener
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.lib.net.error.SmError
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.lib.net.loader.file.file.SmNetProgressDialog
import com.galbedex.lib.net.retrofit.ResponseData
import com.jaldalin.mvvm.BaseViewModel
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * instanceViewModel reads the type arguments of the direct superclass only, so a subclass whose
 * direct superclass is not this type with concrete arguments can be left with a null mViewModel.
 */
abstract class BaseVmFragment<T : ViewDataBinding, M : BaseViewModel> :
    Fragment() {

    private val TAG = javaClass.simpleName

    lateinit var mBinding: T
    /**
     * Stays null until onCreateView runs instanceViewModel, and stays null when the second type
     * argument is not a plain class, so every use here goes through a safe call.
     */
    var mViewModel: M? = null
    /**
     * Kept after onDestroyView, so a later onCreateView returns this same view instead of
     * inflating again, and mBinding keeps the first binding.
     */
    var rootView: View? = null
        protected set

    private var iLoadingView: ILoadingView? = null

    /**
     * Set in onAttach by casting the context, so a host context that is not an Activity throws
     * ClassCastException there.
     */
    lateinit var mActivity: Activity
    lateinit var mContext: Context

    /**
     * 是否进行友盟页面统计
     */
    private var analyze = true
    /**
     * 是否第一次加载
     */
    private var isFragmentFirstTimeIn = true

    /**
     * 是否已经回调过 onFirstUserInvisible
     */
    private var isFragmentFirstTimeInVisible = false

    /**
     * Makes onPreSetContentView run once per fragment instance, even when onCreateView runs again.
     */
    private var isRunBeforeSetContentView = false

    var mAppbarLayout: AppBarLayout? = null

    /**
     * Subclasses that return true are registered with the default EventBus in onViewCreated and
     * unregistered in onDestroyView.
     */
    open val eventBus: Boolean
        get() = false

    /**
     * 是否加载LoadingView
     */
    var showLoadingView: Boolean = false


    /**
     * Wraps the given group in a DefaultLoadingViewManager whose refresh click asks the ViewModel
     * to refresh and puts the loading view back into its loading state; a null group leaves
     * iLoadingView unset.
     */
    private fun initLoadingView(group: ViewGroup?) {
        if (group == null) return
        iLoadingView = DefaultLoadingViewManager(group, false)
        iLoadingView?.setOnRefreshClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mViewModel?.refresh()
                if (loadingViewManager != null) {
                    loadingViewManager!!.loading()
                }
            }
        })
    }

    abstract fun getLayoutId(): Int

    /**
     * Index 1 is the M argument: for A : BaseVmFragment<ABinding, AVm>() it yields AVm. If that
     * argument is itself parameterized, it is not a Class and nothing is assigned.
     * ViewModelProviders scopes the instance to this fragment.
     */
    private fun instanceViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val modelClass = type.actualTypeArguments[1]
            if (modelClass is Class<*>) {
                mViewModel = ViewModelProviders.of(this).get(modelClass as Class<M>)
            }
        }
    }

    /**
     * activity.startActivityForResult(intent)以后，需要重写此方法来获取回调。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 在onCreateView中加载布局之前调用，只调用一次
     */
    open fun onPreSetContentView() {}
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The pre-content hook runs before the ViewModel is built and before the layout is
        // inflated.
        runSmBeforeOnCreateView()
        instanceViewModel()
        // The page start is paired with onPageEnd in onDestroyView. Both are keyed by the concrete
        // class name and skipped after setAnalyze(false).
        if (analyze && context != null) {
            MobclickAgent.onPageStart(this::class.java.name)
        }
        if (rootView == null) {
            // Inflated without attaching to the container. The binding's lifecycle owner is the
            // fragment itself, not its view lifecycle.
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            mBinding.lifecycleOwner = this
            rootView = mBinding.root
        }
        return rootView
    }

    private fun runSmBeforeOnCreateView() {
        if (!isRunBeforeSetContentView) {
            onPreSetContentView()
            isRunBeforeSetContentView = true
        }
    }


    /**
     * 当使用viewpager来嵌套fragment的时候，来监听主界面/父界面是否可见（第一次可见）
     */
    open fun onFirstUserVisible() {}

    /**
     * 当使用viewpager来嵌套fragment的时候，监听主界面/父界面是否可见
     */
    open fun onUserVisible() {}

    /**
     * 当使用viewpager来嵌套fragment的时候，监听主界面/父界面是否不可见（第一次看不见）
     *
     */
    open fun onFirstUserInvisible() {}

    /**
     * 当使用viewpager来嵌套fragment的时候，监听主界面/父界面变成不可见
     */
    open fun onUserInvisible() {}


    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value builds the progress dialog if it was never used, then dismisses it.
        loadingDialog.value.dismiss()
        if (eventBus) EventBus.getDefault().unregister(this)
        if (analyze && context != null) {
            MobclickAgent.onPageEnd(this::class.java.name)
        }
    }

    override fun onPause() {
        super.onPause()
        // The first pause reports onFirstUserInvisible and every later pause reports
        // onUserInvisible; the hidden state is not consulted on this side.
        if (!isFragmentFirstTimeInVisible) {
            isFragmentFirstTimeInVisible = true
            LogUtils.d(TAG, "onPause onFirstUserInvisible: ")
            onFirstUserInvisible()
        } else {
            LogUtils.d(TAG, "onPause onUserInvisible: ")
            onUserInvisible()
        }
        // Image requests tied to this fragment are paused here and resumed in onResume, in each
        // case only while the fragment is added.
        if (isAdded) ImageLoader.getInstance().pause(SmContextWrap.obtain(this))
        if (analyze && context != null) {
            MobclickAgent.onPause(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden gets no visible callback here; onHiddenChanged delivers
        // it when the fragment is shown.
        if (!isHidden) {
            lazyLoad()
        }
        if (isAdded) ImageLoader.getInstance().resume(SmContextWrap.obtain(this))
        if (analyze && context != null) {
            MobclickAgent.onResume(context)
        }
    }

    /**
     * 第一次可见时回调onFirstUserVisible，之后回调onUserVisible
     */
    private fun lazyLoad() {
        // Trace: the first call flips the flag and calls onFirstUserVisible, and the second and
        // later calls go to onUserVisible.
        if (isFragmentFirstTimeIn) {
            isFragmentFirstTimeIn = false
            onFirstUserVisible()
        } else {
            onUserVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires only when the fragment is shown while resumed; a show while paused waits for the
        // next onResume.
        if (!hidden && isResumed) {
            lazyLoad()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showLoadingView) {
            // rootView is cast to ViewGroup, so showLoadingView must be set before this point and
            // the layout root must be a ViewGroup.
            initLoadingView(rootView as ViewGroup)
        }
        onSmViewCreated(view)
        // Registration comes after onSmViewCreated, so events arrive only once the subclass has
        // set up its views.
        if (eventBus) EventBus.getDefault().register(this)
    }

    abstract fun onSmViewCreated(view: View)

    fun loadData(page: Int) {
        mViewModel?.loadData(page)
    }

    fun loadMore() {
        mViewModel?.loadMore()
    }

    /**
     * Built lazily with the fragment's context; setCancelable(false) stops back presses from
     * dismissing it.
     */
    private val loadingDialog = lazy {
        SmNetProgressDialog.Builder(context)
            .setCancelable(false).build()
    }

    fun getLoadingDialog(): Dialog {
        return loadingDialog.value
    }

    /**
     * A null response or null code counts as code 0. The method returns false only when code is 1
     * and data is non-null. Code 0 passes the handled error text with state 3. The no-more code
     * passes state 1 on a page other than the ViewModel's defaultPage and the error text with
     * state 3 on the default page. Any other code passes the error text with state 2.
     */
    protected fun handlerError(
        adapter: RvComboAdapter?,
        data: ResponseData<*>?
    ): Boolean {
        // The listener's loading flag is cleared first, whatever the outcome, so scrolling can
        // trigger another load.
        autoLoadMoreListener.setLoadingData(false)
        val code = if (data?.code == null) 0 else data!!.code
        if (code == 1 && data?.data != null) {
            //恭喜你，没有错误
            autoLoadMoreListener.setDataHasBeanLoadOver(false)
            return false
        }
        if (code == 0) {
            adapter?.notifyLoadingStateChanged(
                ExceptionHandler.catchTheError(context, data?.error),
                3
            )
        } else if (code == SmError.ERROR_NO_MORE.errorCode) {
            val integer = data?.page
            if (integer != mViewModel?.defaultPage) {
                adapter?.notifyLoadingStateChanged(1)
            } else {
                adapter?.notifyLoadingStateChanged(
                    ExceptionHandler.catchTheError(context, data?.error),
                    3
                )
            }
        } else {
            adapter?.notifyLoadingStateChanged(
                ExceptionHandler.catchTheError(context, data?.error),
                2
            )
        }

        return true
    }

    /**
     * Uses the same success test as handlerError but drives BaseRVAdapter states. Code 0 gives 102
     * and marks loading over, the no-more code gives 105 and marks it over, and any other code
     * gives 104 and leaves loading open.
     */
    fun handlerError2(
        adapter: BaseRVAdapter<*>?,
        data: ResponseData<*>?
    ): Boolean {
        autoLoadMoreListener.setLoadingData(false)
        val code = if (data?.code == null) 0 else data!!.code
        if (code == 1 && data?.data != null) return false //恭喜你，没有错误
        val state: Int

        if (code == 0) {
            autoLoadMoreListener.setDataHasBeanLoadOver(true)
            state = 102
        } else if (data != null && data.code == SmError.ERROR_NO_MORE.errorCode) {
            autoLoadMoreListener.setDataHasBeanLoadOver(true)
            state = 105
        } else {
            autoLoadMoreListener.setDataHasBeanLoadOver(false)
            state = 104
        }
        adapter?.notifyLoadingViewItemViewStateChanged(
            state,
            state != SmError.ERROR_NO_MORE.errorCode,
            object : View.OnClickListener {
                // Retry click: sets the item to state 101 and requests the next page through
                // loadMore.
                override fun onClick(v: View) {
                    adapter.notifyLoadingViewItemViewStateChanged(101)
                    loadMore()
                }
            },
            ExceptionHandler.catchTheError(context, data?.error)
        )
        if (adapter != null) {
            val adapterData = adapter.data
            // When the adapter already holds items and the failed response belongs to the default
            // page, the error text is also shown as a toast.
            if (adapterData != null && !adapterData.isEmpty()) {
                if (data?.page == mViewModel?.defaultPage) {
                    SmToast.showToast(context, ExceptionHandler.catchTheError(context, data?.error))
                }
            }
        }
        return true
    }

    /**
     * One listener per fragment, shared by both handlerError methods, getListAutoLoadMore and
     * listAutoLoadMore; its loadMoreData calls the ViewModel's loadMore.
     */
    private val autoLoadMoreListener: AutoLoadMoreScrollListener by lazy {
        object : AutoLoadMoreScrollListener(this) {
            override fun loadMoreData() {
                mViewModel?.loadMore()
            }
        }
    }

    fun getLoginUser(): UserSystem? {
        return UserDataManager.getInstance().userSystem
    }

    /**
     * Each call hands its LiveData, null by default, to the same shared listener and returns that
     * instance.
     */
    protected fun getListAutoLoadMore(liveData: LiveData<*>? = null): AutoLoadMoreScrollListener {
        autoLoadMoreListener.setLiveData(liveData)
        return autoLoadMoreListener
    }

    fun setAnalyze(analyze: Boolean) {
        this.analyze = analyze
    }

    fun setAppbarLayout(appbarLayout: AppBarLayout) {
        mAppbarLayout = appbarLayout
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    protected val listAutoLoadMore: RecyclerView.OnScrollListener
        protected get() = autoLoadMoreListener

    val loadingViewManager: ILoadingView?
        get() = iLoadingView

    /**
     * Requests the next page when the last visible child ends above the RecyclerView's bottom
     * edge. With height 1000, a last child ending at 600 triggers loadMore, but one ending at 1000
     * does not. Layout managers that are not LinearLayoutManager, and an empty list (position -1),
     * do nothing.
     */
    fun checkNextPage(recyclerView: RecyclerView?) {

        val layoutManager = recyclerView?.layoutManager
        if (recyclerView != null && layoutManager is LinearLayoutManager) {
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            if (lastPosition >= 0) {
                val lastChild = layoutManager.findViewByPosition(lastPosition)
                if (lastChild?.bottom != null && lastChild.bottom < recyclerView.height) {
                    mViewModel?.loadMore()
                }
            }
        }
    }

    /**
     * 获取刘海屏/打孔屏与状态栏中最大的区域
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getCutOutAndStatusMaxHeight(): Int {
        return CutoutManager.getCutOutAndStatusMaxHeight(activity)
    }

    /**
     * 视图添加刘海屏/打孔屏与状态栏中最大的区域高度
     */
    fun setCutOutAndStatusMaxHeightToView(view: View?) {
        // Skips a null view or one without layout params. Below API 23 the height is left
        // unchanged, in line with the RequiresApi on getCutOutAndStatusMaxHeight.
        if (view == null || view.layoutParams == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val params = view.layoutParams
            params.height = getCutOutAndStatusMaxHeight()
            view.layoutParams = params
            view.requestLayout()
        }
    }

    /**
     * 是否刘海屏/打孔屏
     */
    fun isCutoutScreen(): Boolean {
        return CutoutManager.isCutoutScreen(activity)
    }
}
