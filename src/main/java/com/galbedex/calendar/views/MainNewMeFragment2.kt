/*
 * Builds the Me tab as one grid RecyclerView whose combo adapter joins four sections in order:
 * tools, today's reminders, the to-do header and the unfinished to-dos. NewMeViewModel supplies
 * the data through LiveData. reload asks it for the calendar data and the unfinished to-dos; it
 * runs at start, after each to-do save result, and after each later schedule or to-do change in
 * UserDataManager. The tool list starts with the view model's built-in tools and becomes built-in
 * plus server tools when MainMePresenter answers.
 */
package com.galbedex.calendar.views

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.UserDataManager
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.views.widget.rv.AutoScrollRecyclerView
import com.galbedex.calendar.R
import com.galbedex.calendar.databinding.FragmentMeNew2Binding
import com.galbedex.calendar.presenter.MainMePresenter
import com.galbedex.calendar.presenter.NewMeViewModel
import com.galbedex.calendar.presenter.RemindEvents
import com.galbedex.calendar.views.adapter.SchedulingItemAdapter
import com.galbedex.calendar.views.mvp.IMainMeView
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.CalendarEvent
import com.galbedex.lib.db.entity.MainRemindBean
import com.galbedex.lib.db.entity.SmMainMeJson
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.module.calendar.view.adapter.UncompleteAdapter2
import org.joda.time.LocalDate

/**
 * The Me tab: the tools (built in, then the server's), today's schedules, holidays, birthdays and
 * to-dos as a scrolling list with a link to the whole-reminder page, and the unfinished to-dos,
 * which are ticked off here.
 */
class MainNewMeFragment2 : BaseVmFragment<FragmentMeNew2Binding, NewMeViewModel>(), IMainMeView {
    /**
     * Bound to this view in onSmViewCreated and unbound in onDestroyView.
     */
    private val presenter = MainMePresenter()
    lateinit var toolAdapter: ItemAdapter
    private val todayAdapter = TodayAdapter()
    private val backlogHeader = HeaderAdapter("待办提醒", "更多", "smweather://backlog/list")
    private lateinit var backlogAdapter: UncompleteAdapter2
    /**
     * Only the server's part of the tool list is kept here, so the list can be rebuilt as the
     * built-in tools followed by these.
     */
    private var serverTools: List<com.galbedex.lib.db.entity.SmToolJson> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_me_new_2

    override fun onSmViewCreated(view: View) {
        val context = requireContext().applicationContext
        mViewModel?.apply {
            // Each session is created only if the view model has none yet, so a recreated view
            // keeps the sessions already set.
            if (mDBCommonSession == null) mDBCommonSession = SessionFactory.getRoomSession(context, MainRemindBean::class.java)
            if (currentBacklogSession == null) currentBacklogSession = SessionFactory.getRoomSession(context, BackLogDetailJson::class.java)
            if (currentBirthSession == null) currentBirthSession = SessionFactory.getRoomSession(context, BirthdayDetailJson::class.java)
        }
        mBinding.meInfoUserTitleToolbar.title = "我的"
        // The header's ad slot is hidden on this tab.
        mBinding.includedHeader.adLayout.visibility = View.GONE
        toolAdapter = ItemAdapter(this)
        backlogAdapter = UncompleteAdapter2(requireActivity())
        backlogAdapter.setItemOnclickListener(object : UncompleteAdapter2.OnItemOnclickListener {
            // Both callbacks hand the bean to submitBacklog. Its save result, observed below, then
            // triggers a reload.
            override fun completeClick(bean: BackLogDetailJson, position: Int) {
                mViewModel?.submitBacklog(bean)
            }

            override fun importantClick(uncompleteBean: BackLogDetailJson, dataPosition: Int) {
                mViewModel?.submitBacklog(uncompleteBean)
            }
        })
        val grid = GridLayoutManager(context, SPAN)
        val main = RecyclerViewAdapterFactory.Builder(mContext)
            .setLayoutManager(grid)
            .closeAllAnim()
            .attachToRecyclerView(mBinding.userListRv)
            .build()
        main.setMultiItems(listOf(toolAdapter, todayAdapter, backlogHeader, backlogAdapter))
        // Tool rows take 1 of the 4 spans, so tools sit four to a row. Every other section's row
        // takes the full width.
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (main.getItemViewType(position) == ItemAdapter.TYPE_TOOL) 1 else SPAN
        }
        // The built-in tools show until the server's tools arrive.
        toolAdapter.setDataList(mViewModel?.getToolList())
        // A one-element list makes the header bind exactly one row.
        backlogHeader.setDataList(listOf("待办提醒"))

        mViewModel?.mResultLiveData?.observe(viewLifecycleOwner, Observer { result ->
            val today = LocalDate.now()
            // Because the range is today to today, byDay yields at most one pair. A day with no
            // events gives an empty list, which the today block shows as its empty text.
            val events = RemindEvents.byDay(result.data, today, today).firstOrNull()?.second ?: emptyList()
            // The events are wrapped in a one-element list, so the today block is one row holding
            // all of them.
            todayAdapter.setDataList(listOf(events))
        })
        mViewModel?.mBacklogLiveData?.observe(viewLifecycleOwner, Observer { list ->
            // the to-do rows read the subtasks from subjson: one without any has an empty list
            list.forEach { if (it.subjson == null) it.subjson = "[]" }
            backlogAdapter.setDataList(list)
        })
        // Any save result, whatever its value, reloads both lists.
        mViewModel?.mBacklogSaveResult?.observe(viewLifecycleOwner, Observer { reload() })
        // a change made before this view was there is in the first load already: only later ones reload
        listOf(UserDataManager.getInstance().appScheduleLiveData, UserDataManager.getInstance().backlogLiveData).forEach { live ->
            var before = live.value != null
            // When the LiveData already held a value at subscribe time, it delivers that value at
            // once. before being true swallows exactly that first call.
            live.observe(viewLifecycleOwner, Observer { if (before) before = false else reload() })
        }
        // Each new-login value calls mergeLogin with the application context.
        UserDataManager.getInstance().newLoginLiveData.observe(viewLifecycleOwner, Observer { mViewModel?.mergeLogin(context) })
        presenter.bindView(this)
        presenter.loadToolList()
        // This starts the first load of both lists.
        reload()
    }

    /** Loads the year of reminders and the unfinished to-dos again. */
    fun reload() {
        // Returns without loading when the fragment has no context, since both loads need one.
        val context = context ?: return
        mViewModel?.getCalendarData(context)
        mViewModel?.getUnCompleteData(context)
    }

    override fun onGetToolListResult(json: SmMainMeJson) {
        serverTools = json.tools ?: emptyList()
        // Built-in tools come first, then the server's. If the view model gives none, only the
        // server tools show.
        toolAdapter.setDataList((mViewModel?.getToolList() ?: emptyList()) + serverTools)
    }

    override fun onDestroyView() {
        presenter.unBindView()
        super.onDestroyView()
    }

    /** Today's reminders in one auto-scrolling block, with the link to all of them. */
    inner class TodayAdapter : MultilItemAdapter<List<CalendarEvent>>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_me_today

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val events = data[position]
            val list = holder.getView<AutoScrollRecyclerView>(R.id.today_rv)
            // The inner list's adapter is created once per row view and reused on later binds. The
            // three visible rows are therefore set only once.
            val adapter = (list.adapter as? SchedulingItemAdapter) ?: SchedulingItemAdapter(holder.itemView.context).also {
                list.adapter = it
                list.setVisibleRows(3)
            }
            adapter.setData(events)
            // The empty text shows only when today has no events.
            holder.getView<TextView>(R.id.today_empty_tv).visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
            holder.getView<TextView>(R.id.today_more_tv).setOnClickListener {
                ActivityRouter.startActivity(it.context, REMIND_WHOLE)
            }
            // start is called on every bind, after the new events are set.
            list.start()
        }

        /**
         * 32, like 33 below, must differ from ItemAdapter.TYPE_TOOL (31), since the span lookup
         * gives one span only to 31.
         */
        override fun getItemViewType(position: Int): Int = 32
    }

    /** A section title with a link. */
    class HeaderAdapter(private val title: String, private val link: String, private val url: String) :
        MultilItemAdapter<String>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_me_header

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            holder.getView<TextView>(R.id.header_title_tv).text = title
            holder.getView<TextView>(R.id.header_link_tv).apply {
                text = link
                // The link opens its url through the router; for the to-do header, this is the
                // to-do list.
                setOnClickListener { ActivityRouter.startActivity(it.context, url) }
            }
        }

        override fun getItemViewType(position: Int): Int = 33
    }

    companion object {
        /**
         * The grid has four columns: each tool cell uses one, and every other section uses all
         * four.
         */
        const val SPAN = 4
        const val REMIND_WHOLE = "smweather://sm.galbedex.com/remind/whole"
    }
}
