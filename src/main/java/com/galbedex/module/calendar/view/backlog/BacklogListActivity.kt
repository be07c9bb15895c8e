/*
 * Lists the user's to-dos in a single UncompleteAdapter2 section and keeps it in step with the
 * view model. Ticking done and starring both go to update, whose save result shows any error and
 * then reloads; the list observer swaps in the new data and shows the empty message when nothing
 * is left. Loads start from several places: each resume, the empty-state retry, every save result
 * and each change on the shared backlog LiveData, so the list is fetched again on return from the
 * editor.
 */
package com.galbedex.module.calendar.view.backlog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.SmCompat
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityBacklogListBinding
import com.galbedex.module.calendar.mvp.BacklogListVM
import com.galbedex.module.calendar.view.adapter.UncompleteAdapter2

/**
 * 待办提醒: every to-do of the user, unfinished ones first; ticking or starring one saves it, a tap
 * opens the editor, "添加" makes a new one.
 */
class BacklogListActivity : BaseVmActivity<ActivityBacklogListBinding, BacklogListVM>() {
    /**
     * Built lazily on first use, which happens in onSmViewCreated once the activity is set up.
     */
    private val adapter by lazy { UncompleteAdapter2(this) }
    private var mainAdapter: RvComboAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_backlog_list

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("待办提醒")
        // White text span for the toolbar's right action.
        val add = SpannableString("添加").apply { setSpan(ForegroundColorSpan(Color.WHITE), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        mISmToolbar.setToolBarRight(add, false) { ActivityRouter.startActivity(this, "smweather://backlog/edit") }
        mainAdapter = RecyclerViewAdapterFactory.Builder(this)
            .setLayoutManager(LinearLayoutManager(this))
            .setEmptyLoadingAdapter(SmCompat.getSmRvComboEmptyAdapter(this) { mViewModel?.load(this) })
            .closeAllAnim()
            .attachToRecyclerView(mBinding.recyclerView)
            .build()
        mainAdapter?.setMultiItems(listOf(adapter))
        adapter.setItemOnclickListener(object : UncompleteAdapter2.OnItemOnclickListener {
            override fun completeClick(bean: BackLogDetailJson, position: Int) {
                mViewModel?.update(this@BacklogListActivity, bean)
            }

            override fun importantClick(uncompleteBean: BackLogDetailJson, dataPosition: Int) {
                mViewModel?.update(this@BacklogListActivity, uncompleteBean)
            }
        })
        mViewModel?.listResult?.observe(this, Observer {
            adapter.setDataList(it)
            // An empty list switches the list to the no-data message; non-empty data needs no
            // state call here.
            if (it.isEmpty()) mainAdapter?.notifyLoadingStateChanged("还没有待办，点右上角添加", RvComboAdapter.STATE_NO_DATA)
        })
        mViewModel?.saveResult?.observe(this, Observer {
            // Code 1 is success; any other code shows the error, and the list reloads in both
            // cases.
            if (it.code != 1) SmToast.showToast(this, ExceptionHandler.catchTheError(this, it.error))
            mViewModel?.load(this)
        })
        UserDataManager.getInstance().backlogLiveData.observe(this, Observer { mViewModel?.load(this) })
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so changes made in the editor show up.
        mViewModel?.load(this)
    }
}
