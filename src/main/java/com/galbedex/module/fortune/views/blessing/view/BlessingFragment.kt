/*
 * Runs the blessing screen. BlessingFragment loads the god list through BuddhaViewModel and builds
 * one BlessingDetailFragment page per god, with a tab strip; each detail page loads its god's
 * merit and current wish and sends offerings, wishes and votive payments. Loading takes two steps:
 * loadInitData runs first, then initData's update triggers loadBuddhaList, whose result builds the
 * pages or shows the error group. A page index asked for before the list arrives waits in
 * pendingType. When a paid votive is confirmed, the detail page posts a HuanYuanEvent with its
 * god's index in the parent's list.
 */
package com.galbedex.module.fortune.views.blessing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galbedex.lib.db.entity.BuddhaJson
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.bless.BlessViewModel
import com.galbedex.module.fortune.bless.BuddhaViewModel
import com.galbedex.lib.common.view.SmToast
import com.galbedex.module.fortune.blessing.BlessingEditDialog
import com.galbedex.module.fortune.blessing.BlessingListener
import com.galbedex.module.fortune.blessing.BlessingTipDialog
import com.galbedex.module.fortune.blessing.HuanYuanDialog
import com.galbedex.module.fortune.blessing.MoneyCallback
import com.galbedex.module.fortune.blessing.ResultCallback
import com.galbedex.module.fortune.databinding.FragmentBlessingBinding
import com.galbedex.module.fortune.databinding.FragmentBlessingDetailBinding
import com.galbedex.base.views.widget.NotifyFragmentPagerAdapter
import com.galbedex.base.views.widget.SmColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.module.bless.event.HuanYuanEvent
import org.greenrobot.eventbus.EventBus

/**
 * The blessing (祈福) tab: one page per god of the god list; the first visit asks which blessing to seek.
 * switchType(index) shows the page of that god.
 */
class BlessingFragment : Fragment() {
    lateinit var binding: FragmentBlessingBinding
    lateinit var buddhaViewModel: BuddhaViewModel
    var gods: List<BuddhaJson> = emptyList()
        /**
         * Set only by showGods and empty until the list arrives, which is how switchType tells
         * that loading isn't done.
         */
        private set
    /**
     * -1 means no page is waiting.
     */
    private var pendingType = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlessingBinding.inflateViewInGroup(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        buddhaViewModel = ViewModelProvider(this).get(BuddhaViewModel::class.java)
        binding.vp.adapter = NotifyFragmentPagerAdapter(childFragmentManager)
        // Retry runs the whole two-step load again.
        binding.btnError.setOnClickListener { load() }
        buddhaViewModel.initData.observe(viewLifecycleOwner, Observer { buddhaViewModel.loadBuddhaList() })
        buddhaViewModel.buddhaResult.observe(viewLifecycleOwner, Observer { result ->
            val list = result?.data
            // A null or empty list shows the error group and keeps the current pages.
            binding.gpError.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!list.isNullOrEmpty()) showGods(list)
        })
        load()
    }

    private fun load() {
        buddhaViewModel.loadInitData()
    }

    private fun showGods(list: List<BuddhaJson>) {
        gods = list
        val navigator = CommonNavigator(context)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = list.size

            override fun getTitleView(context: android.content.Context, index: Int): IPagerTitleView {
                val title = SmColorTransitionPagerTitleView(context)
                title.setNormalColor(0xFF666666.toInt())
                title.setSelectedColor(0xFFE03C31.toInt())
                title.text = list[index].name
                title.setOnClickListener { binding.vp.currentItem = index }
                return title
            }

            override fun getIndicator(context: android.content.Context): IPagerIndicator = LinePagerIndicator(context)
        })
        binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.vp)
        (binding.vp.adapter as NotifyFragmentPagerAdapter).setFragments(list.map { BlessingDetailFragment.newInstance(it.gid) })
        // The pages have just been replaced, one per gid in list order. The stored blessGid is a
        // string, so gids are matched as text below.
        val blessGid = FortuneClient.getInstance().blessGid
        // -1 when no god matches, which falls through to the next case.
        val known = list.indexOfFirst { "${it.gid}" == blessGid }
        when {
            // An index already asked for wins over the stored god, and the tip dialog opens only
            // when neither applies.
            pendingType >= 0 -> switchType(pendingType)
            known >= 0 -> binding.vp.currentItem = known
            else -> BlessingTipDialog(list, object : BlessingListener {
                override fun onConfirm(json: BuddhaJson) {
                    // indexOf gives -1 for a god not in the list, which switchType ignores.
                    switchType(list.indexOf(json))
                }

                override fun onCancel() {}
            }).show(childFragmentManager, "blessing_tip")
        }
    }

    /** Shows the page of the god at index (kept until the gods are loaded). */
    fun switchType(index: Int) {
        pendingType = index
        // Example: switchType(2) before the list loads leaves pendingType at 2. When five gods
        // arrive, showGods calls switchType(2) again, which now moves to page 2 and clears the
        // pending value. With only two gods the index stays pending.
        if (!this::binding.isInitialized || index !in gods.indices) return
        pendingType = -1
        binding.vp.currentItem = index
    }
}

/**
 * A god's altar: its name, merit bar and wishes; offering fruit or incense adds merit, the action button makes a
 * wish, and full merit opens the votive dialog, whose offering is paid with gold.
 */
class BlessingDetailFragment : Fragment() {
    lateinit var binding: FragmentBlessingDetailBinding
    lateinit var buddhaViewModel: BuddhaViewModel
    lateinit var blessViewModel: BlessViewModel
    /**
     * 0 when the fragment was made without newInstance's argument.
     */
    val gid: Int get() = arguments?.getInt("gid") ?: 0

    companion object {
        fun newInstance(gid: Int) = BlessingDetailFragment().apply { arguments = Bundle().apply { putInt("gid", gid) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlessingDetailBinding.inflateView(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        buddhaViewModel = ViewModelProvider(this).get(BuddhaViewModel::class.java)
        // Both view models are scoped to this page, so each god's page has its own, separate from
        // the parent's BuddhaViewModel.
        blessViewModel = ViewModelProvider(this).get(BlessViewModel::class.java)
        buddhaViewModel.buddhaDetail.observe(viewLifecycleOwner, Observer { result ->
            val detail = result?.data ?: return@Observer
            binding.textItem1.text = detail.name
            binding.blessSplitView.progress = detail.llnum
        })
        val merit = Observer<com.galbedex.lib.net.retrofit.ResponseData<com.galbedex.lib.db.entity.ShangGongJson>> { result ->
            result?.data?.let {
                binding.blessSplitView.progress = it.llnum
                // 60 merit fulfils the wish (the view model keeps this god as the vow to redeem): time for the votive
                if (it.llnum >= 60 && childFragmentManager.findFragmentByTag("huan_yuan") == null) showVotive()
            }
        }
        // Both offering results share one observer, so either one can bring merit to 60 and open
        // the votive.
        buddhaViewModel.firutData.observe(viewLifecycleOwner, merit)
        buddhaViewModel.thusData.observe(viewLifecycleOwner, merit)
        blessViewModel.blessData.observe(viewLifecycleOwner, Observer { result ->
            binding.textItem2.text = result?.data?.content ?: ""
        })
        // A sent wish reloads the wish list so textItem2 shows it; a failure toasts the error's
        // message or a fixed fallback.
        blessViewModel.blessResult.observe(viewLifecycleOwner, Observer { result ->
            if (result?.data != null) blessViewModel.loadBlessList(gid)
            else SmToast.showToast(context, result?.error?.message ?: "祈福失败")
        })
        binding.btnAction.setOnClickListener {
            // Offers the current wish for editing when there is one, or an empty list otherwise.
            val wishes = listOfNotNull(blessViewModel.blessData.value?.data?.content?.takeIf { it.isNotEmpty() })
            BlessingEditDialog(wishes, object : ResultCallback {
                override fun onResult(result: String) {
                    // Before the detail has loaded, the type is an empty string.
                    sendWish(result, buddhaViewModel.buddhaDetail.value?.data?.typename ?: "", null)
                }
            }).show(childFragmentManager, "blessing_edit")
        }
        // Offering types 1 and 2 go to the same call, and the merit observer above handles both
        // results.
        binding.ivItem1.setOnClickListener { buddhaViewModel.loadShangGong(gid, 1) }
        binding.ivItem2.setOnClickListener { buddhaViewModel.loadShangGong(gid, 2) }
        buddhaViewModel.loadBuddhaDetail(gid)
        blessViewModel.loadBlessList(gid)
    }

    /** Makes a wish to this god. */
    fun sendWish(content: String, qftype: String, username: String?) {
        // A missing or non-numeric user guid is sent as 0.
        val guid = FortuneClient.getInstance().userGuid?.toLongOrNull() ?: 0L
        blessViewModel.sendBless(guid, content, qftype, gid, username, null)
    }

    /** The votive for this god's wish: an offering's gold goes through payVotive; paid, the vow is fulfilled. */
    private fun showVotive() {
        // Declared first so the callback can write into the dialog it belongs to.
        lateinit var dialog: HuanYuanDialog
        dialog = HuanYuanDialog(object : MoneyCallback {
            override fun onMoney(money: String) {
                val client = FortuneClient.getInstance().getModelClient()
                // The wish's id comes from the loaded wish, or is 0 before the wish has loaded.
                val id = blessViewModel.blessData.value?.data?.id ?: 0
                client.payVotive(id, money).observe(viewLifecycleOwner, Observer { pay ->
                    if (pay?.data?.paid != true) {
                        dialog.binding?.tvSecond?.text = pay?.error?.message ?: "未支付"
                        return@Observer
                    }
                    client.getVotiveQf(id).observe(viewLifecycleOwner, Observer { done ->
                        dialog.binding?.tvSecond?.text = done?.data ?: done?.error?.message
                    })
                    // The index is 0 when the parent isn't a BlessingFragment, and -1 when this
                    // gid is missing from its list.
                    EventBus.getDefault().post(HuanYuanEvent((parentFragment as? BlessingFragment)?.gods?.indexOfFirst { it.gid == gid } ?: 0))
                })
            }
        })
        // The merit observer checks this tag so it doesn't open a second votive.
        dialog.show(childFragmentManager, "huan_yuan")
    }
}
