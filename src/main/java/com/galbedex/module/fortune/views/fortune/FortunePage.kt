/*
 * Each fortune page sets up its list once its view exists and requests the fortune for
 * currentName(), its kind and the current user id. It then fills rowAdapter from the view model's
 * mResult through the subclass's buildRows. A long press on the list opens a picker over
 * pickerItems(), and the chosen key goes to saveName. The page reloads whenever the
 * fortune_name_change channel of LiveDataBus emits, with whatever name is stored at that moment.
 */
package com.galbedex.module.fortune.views.fortune

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.lib.common.util.LiveDataBus
import com.galbedex.lib.db.entity.MainSm6GpFortune
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.R
import com.galbedex.module.fortune.databinding.FragmentSm6FortuneBinding
import com.galbedex.module.fortune.net.entity.SelectedDialogItem
import com.galbedex.module.fortune.net.entity.Sm6GpFortuneItem
import com.galbedex.module.fortune.net.presenter.MainFortuneViewModel

/**
 * A page of the fortune tab: the day's rows of the chosen sign, loaded through the cache then the server, and
 * reloaded when another sign is picked (event fortune_name_change).
 */
abstract class FortunePage<T : FragmentSm6FortuneBinding, M : MainFortuneViewModel> : BaseVmFragment<T, M>() {
    /** kind sent with the request: 1 zodiac, 2 constellation. */
    abstract val kind: Int
    /**
     * Subclasses supply the adapter, which is wrapped inside comboAdapter, so a lazy adapter is
     * first created in onSmViewCreated.
     */
    abstract val rowAdapter: MultilItemAdapter<Sm6GpFortuneItem>
    abstract fun currentName(): String
    abstract fun pickerItems(): List<SelectedDialogItem>
    abstract fun saveName(name: String)
    /**
     * Null means the result had nothing for this page; the observer then clears the list rather
     * than keeping older rows.
     */
    abstract fun buildRows(data: MainSm6GpFortune): List<Sm6GpFortuneItem>?

    private val comboAdapter = RvComboAdapter()
    /**
     * The event value is ignored: any emission just reruns load() with the name now stored.
     */
    private val nameObserver = Observer<Any> { load() }

    override fun getLayoutId(): Int = R.layout.fragment_sm6_fortune

    override fun onSmViewCreated(view: View) {
        mBinding.smToolbarLayout.visibility = View.GONE
        comboAdapter.addAdapter(rowAdapter)
        mBinding.rv.layoutManager = LinearLayoutManager(mContext)
        mBinding.rv.adapter = comboAdapter
        // Bound to viewLifecycleOwner, so updates stop with the view. A null result or null data
        // is skipped and leaves the current rows in place.
        mViewModel?.mResult?.observe(viewLifecycleOwner, Observer { result ->
            val data = result?.data ?: return@Observer
            rowAdapter.setData(buildRows(data) ?: emptyList())
            // rowAdapter sits inside comboAdapter, so the outer adapter attached to the
            // RecyclerView is the one notified.
            comboAdapter.notifyDataSetChanged()
        })
        // Also bound to the view lifecycle, so a page whose view is gone does not reload on a name
        // change.
        LiveDataBus.get().with("fortune_name_change").observe(viewLifecycleOwner, nameObserver)
        // Returning true consumes the long press.
        mBinding.rv.setOnLongClickListener { pick(); true }
        // The first request is sent here; rows arrive later through the mResult observer.
        load()
    }

    /** Shows the signs; the one tapped is kept and every page reloads. */
    fun pick() {
        val items = pickerItems()
        AlertDialog.Builder(mContext)
            .setItems(items.map { it.title?.replace("\n", " ") }.toTypedArray()) { _, which ->
                saveName(items[which].key ?: return@setItems)
            }
            .show()
    }

    fun load() {
        // currentName() is read at call time, so a load after saveName requests the new sign.
        mViewModel?.loadFortune(UserDataManager.getInstance().getUserId(), currentName(), kind)
    }
}
