/*
 * Shows the almanac explanation cards of one day with a table of contents beside them. The lunar
 * database is opened first; on success AlmanacListSubscriber builds the cards on an IO thread and
 * delivers them on the main thread, and on failure the cards are loaded from the server in
 * lifecycleScope. Both paths end in showCards, with any error giving an empty list. showCards
 * rebuilds both lists: in the main list each card adds a title row and then a content row, so card
 * i's title sits at position 2i, and a blank row follows. The scroll listener maps the first
 * visible row to the last title at or above it and moves the table of contents selection to match.
 */
package com.galbedex.module.calendar.view.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.helper.DatabaseOpener
import app.db.helper.DbHelper
import app.db.helper.LunarDatabase
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.mvvm.view.BaseVmActivity
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityCalendarModernBinding
import com.galbedex.module.calendar.mode.entity.CalendarModernBean
import com.galbedex.module.calendar.mvp.presenter.AlmanacListSubscriber
import com.jaldalin.mvvm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * 黄历详解: the explanation cards of a day (extra "date" as yyyyMMdd, today without it), each a title
 * with its text, and beside them a table of contents; tapping an entry scrolls to its card and
 * scrolling the cards moves the selected entry. The cards come from the lunar database, or from the
 * server when the database cannot be opened.
 */
class CalendarModernExplainActivity : BaseVmActivity<ActivityCalendarModernBinding, BaseViewModel>() {

    /** The title adapter of each card, in the order of the table of contents. */
    val mTitleAdapterList = mutableListOf<TitleAdapter>()
    /**
     * Kept across showCards calls; its height and titleHeight are read each time the blank row
     * binds.
     */
    val emptyHeightAdapter = EmptyHeightAdapter(this)
    var muLuAdapter: MuLuAdapter? = null
    /**
     * The cards shown last, replaced on each showCards call.
     */
    var cards: List<CalendarModernBean> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_calendar_modern

    override fun onSmViewCreated(savedInstanceState: Bundle?) {
        mISmToolbar.setToolBarTitle("黄历详解")
        val date = intent.getStringExtra("date")
        val day = if (date.isNullOrEmpty()) LocalDate.now() else LocalDate.fromDateFields(CalendarModernExplainActivityDateFormat1().parse(date))
        mBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because showCards gives this list a LinearLayoutManager.
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // With three cards the titles start at 0, 2 and 4, so a first visible row of 3
                // selects entry 1 and one of 5 selects entry 2; before any card is shown this
                // gives -1 and nothing changes.
                val index = mTitleAdapterList.indexOfLast { it.startPosition <= first }
                val menu = muLuAdapter ?: return
                // Only a changed selection rebinds rows, and just the old and the new entry.
                if (index >= 0 && index != menu.selectedItem) {
                    val old = menu.selectedItem
                    menu.selectedItem = index
                    menu.notifyItemChanged(old)
                    menu.notifyItemChanged(index)
                    // Keeps the selected entry visible in the table of contents.
                    mBinding.recyclerViewTop.scrollToPosition(index)
                }
            }
        })
        DbHelper.getInstance(this).query(object : DatabaseOpener.OpenCallback {
            override fun onOpen(helper: LunarDatabase) {
                // Errors from the subscriber show an empty list rather than leaving the page
                // unfilled.
                Observable.create(AlmanacListSubscriber(day, helper, this@CalendarModernExplainActivity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showCards(it) }, { showCards(emptyList()) })
            }

            override fun onFail(e: Throwable?) {
                // lifecycleScope runs on the main thread and stops with the activity; a failed
                // server load shows an empty list.
                lifecycleScope.launch {
                    showCards(
                        try {
                            CalendarModule.getInstance().modelClient.loadModernCalendar(day)
                        } catch (e: Exception) {
                            emptyList()
                        }
                    )
                }
            }
        })
    }

    /** Lays out the cards (title, text) with a blank row after them, and their table of contents. */
    fun showCards(list: List<CalendarModernBean>) {
        // Called on the main thread by both load paths; it drops the previous title adapters and
        // builds new adapters for both lists.
        cards = list
        mTitleAdapterList.clear()
        val adapters = ArrayList<MultilItemAdapter<*>>()
        list.forEachIndexed { i, bean ->
            val last = i == list.lastIndex
            // Each card adds two rows, which is why the title start is 2 * i; only the final
            // card's two adapters get last set to true.
            mTitleAdapterList.add(TitleAdapter(this, last).also { it.startPosition = 2 * i; it.setDataList(listOf(bean)) })
            adapters.add(mTitleAdapterList[i])
            adapters.add(ContentAdapter(this, last).also { it.setDataList(listOf(bean)) })
        }
        // The blank row is added only when there are cards, so an empty list leaves no rows at
        // all.
        emptyHeightAdapter.setDataList(if (list.isEmpty()) emptyList() else listOf(Unit))
        adapters.add(emptyHeightAdapter)
        RecyclerViewAdapterFactory.Builder(this).closeAllAnim()
            .setLayoutManager(LinearLayoutManager(this))
            .setOnCreateAdaptersListener { it.addAll(adapters) }
            .attachToRecyclerView(mBinding.rv)
            .build()
        // A null title becomes an empty entry, so the table keeps one entry per card and its index
        // matches mTitleAdapterList; the new adapter starts with entry 0 selected.
        muLuAdapter = MuLuAdapter(this).also { it.setDataList(list.map { bean -> bean.title ?: "" }) }
        RecyclerViewAdapterFactory.Builder(this).closeAllAnim()
            .setLayoutManager(LinearLayoutManager(this))
            .setOnCreateAdaptersListener { it.add(muLuAdapter!!) }
            .attachToRecyclerView(mBinding.recyclerViewTop)
            .build()
    }

    /** A card's title with its subtitle. */
    class TitleAdapter(val activity: CalendarModernExplainActivity, private val last: Boolean) : MultilItemAdapter<CalendarModernBean>() {
        /** Position of this title in the card list. */
        var startPosition = 0

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_almanac_text
        /**
         * Titles, contents and the blank row use view types 1, 2 and 3 so the rows stay apart in
         * the combined list.
         */
        override fun getItemViewType(position: Int): Int = 1

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val bean = data[position]
            holder.setText(R.id.almanac_title, bean.title)
            holder.setText(R.id.almanac_content, bean.stitlte)
            // Only the last card's title row posts its runnable, which runs after this bind
            // returns.
            if (last) holder.itemView.post(TitleAdapterOnBindViewHolder1(this, holder))
        }
    }

    /** A card's tip and its tagged terms with their explanations. */
    class ContentAdapter(val activity: CalendarModernExplainActivity, private val last: Boolean) : MultilItemAdapter<CalendarModernBean>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_almanac_text
        override fun getItemViewType(position: Int): Int = 2

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val bean = data[position]
            // For example tip "A", a group tagged "X" and a child "t" with content "c" give
            // "A\n【X】\nt：c"; the trim drops the leading newline when the tip is empty.
            val text = StringBuilder(bean.tip ?: "")
            for (group in bean.list.orEmpty()) {
                if (!group.tag.isNullOrEmpty()) text.append("\n【").append(group.tag).append("】")
                for (child in group.childlist.orEmpty()) {
                    text.append('\n').append(child.title ?: "").append("：").append(child.content ?: "")
                }
            }
            // The content row shares the item layout that has a title view, so the title is
            // cleared here.
            holder.setText(R.id.almanac_title, "")
            holder.setText(R.id.almanac_content, text.toString().trim())
            // Only the last card's content row posts its runnable, after this bind returns.
            if (last) holder.itemView.post(ContentAdapterOnBindViewHolder1(this, holder))
        }
    }

    /** The blank row after the cards, tall enough for the last card to scroll to the top. */
    class EmptyHeightAdapter(val activity: CalendarModernExplainActivity) : MultilItemAdapter<Unit>() {
        /** Height of the last card's text and of its title. */
        var height = 0
        var titleHeight = 0

        /**
         * No layout id; the row is a bare View made in onCreateViewHolder, used with
         * MATCH_TYPE_HOLDER.
         */
        override fun getItemLayoutIds(viewType: Int): Int = 0
        override fun getItemViewType(position: Int): Int = 3
        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(View(parent.context))

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            // The list height less the last card's text and title heights, floored at 0: a list of
            // 1800 with heights 600 and 100 gives a blank row of 1100, and while both heights are
            // 0 the row is as tall as the list.
            val blank = maxOf(0, activity.mBinding.rv.height - height - titleHeight)
            holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, blank)
        }
    }

    /** The table of contents: the card titles, the selected one marked. */
    class MuLuAdapter(val activity: CalendarModernExplainActivity) : MultilItemAdapter<String>() {
        var selectedItem = 0

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_almanac_text

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            holder.setText(R.id.almanac_title, data[position])
            // Only the selected entry gets the tinted background; every other entry is reset to
            // white because rows are reused.
            holder.itemView.setBackgroundColor(if (position == selectedItem) 0xFFFFF3E0.toInt() else 0xFFFFFFFF.toInt())
            holder.itemView.setOnClickListener(MuLuAdapterOnBindItemViewHolder1(this, position))
        }
    }
}
