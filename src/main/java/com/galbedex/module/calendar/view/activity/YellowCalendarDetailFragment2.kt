/*
 * Builds the almanac day page as one vertical list made from seven row adapters: date header,
 * yi/ji, 时辰, the "more" block, the tools grid and two ad rows, with a separate tips list and ad
 * container beside it. The shown day lives in currentLocalDate, currentDate and selectedSolar, and
 * each adapter reads them back through its fragment reference at bind time, so those fields must
 * be set before any load. A load through the view model ends in its local result, whose observer
 * calls setupUI to hand the day's record to the four text rows; the tools grid is fed separately
 * through itemFunAdapter. A new day comes either from the page arguments or from the 吉日查询 result,
 * and both paths reset the three fields before reloading.
 */
package com.galbedex.module.calendar.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.DateTimePickerDialog
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.lib.db.entity.SmAdvert
import com.galbedex.lib.db.entity.YellowMainJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.base.views.base.SmClickAgentListener
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.FragmentYellowCalendar2Binding
import com.galbedex.module.calendar.databinding.FragmentYellowCalendar2BindingImpl
import com.galbedex.module.calendar.mvp.presenter.YellowCalendarViewModel
import com.galbedex.module.calendar.view.adapter.YellowChildItemGridAdapter
import com.galbedex.module.calendar.view.adapter.YellowItemAdapter
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 黄历 day page: date header (previous/next/today, date picker), yi/ji with 吉日查询, 时辰宜忌, the
 * gods and directions behind "more", the tools grid, tips and the ad slots.
 */
class YellowCalendarDetailFragment2 : BaseVmFragment<FragmentYellowCalendar2Binding, YellowCalendarViewModel>() {
    val TAG = "YellowCalendarDetail"

    /**
     * Title of the shown day in "yyyy年M月d日", so month and day carry no leading zero; the header
     * and 时辰 rows print it as it is.
     */
    var currentDate: String? = null
    /**
     * The shown day; the header row dereferences it with !! on every bind, so it has to be set
     * before the list gets data.
     */
    var currentLocalDate: LocalDate? = null
    /**
     * The shown day split into solar year, month and day, reset together with currentLocalDate
     * wherever that changes.
     */
    var selectedSolar: CalendarTransform.Solar? = null
    var isMoreClick = false
    /**
     * While true the more row shows only its 查看更多 button; ItemMoreAdapter reads it on each bind,
     * so a change shows once that row is rebound.
     */
    var mHideMore = true
    /** Tool tiles of the nine-grid; the tip row shows when it holds any. */
    var itemFunAdapter: MutableLiveData<ResponseData<List<SmAdvert>>>? = MutableLiveData()

    /**
     * Combined adapter over the main list; rows appear in the order the part adapters are added in
     * onSmViewCreated.
     */
    private var mainAdapter: RvComboAdapter? = null
    private val dateHeaderAdapter = DateHeaderAdapter(this)
    private val yiJiAdapter = YiJiAdapter(this)
    private val shichenAdapter = ShichenAdapter(this)
    private val itemMoreAdapter = ItemMoreAdapter(this)
    private val nineGridAdapter = NineGridAdapter(this)
    private val moreAdAdapter = MoreAdAdapter(this)
    private val nativeAdAdapter = NativeAdAdapter(this)

    override fun getLayoutId(): Int = R.layout.fragment_yellow_calendar_2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view and binding are kept in rootView, so a view asked for again by the
        // same fragment instance reuses them instead of inflating anew.
        if (rootView == null) {
            mViewModel = ViewModelProviders.of(this).get(YellowCalendarViewModel::class.java)
            val view = inflater.inflate(getLayoutId(), container, false)
            mBinding = FragmentYellowCalendar2BindingImpl(null, view)
            mBinding.lifecycleOwner = this
            rootView = view
        }
        return rootView
    }

    override fun onSmViewCreated(view: View) {
        val date = arguments?.getString("date")
        // An absent or empty "date" argument means today; anything else must parse as an ISO day,
        // which host ensures by cutting the extra to ten characters.
        currentLocalDate = if (date.isNullOrEmpty()) LocalDate.now() else LocalDate.parse(date)
        selectedSolar = CalendarTransform.Solar().also {
            it.solarYear = currentLocalDate!!.year
            it.solarMonth = currentLocalDate!!.monthOfYear
            it.solarDay = currentLocalDate!!.dayOfMonth
        }
        currentDate = getTimeString(currentLocalDate!!.toDate().time, "yyyy年M月d日")
        // Adapter order decides row order on screen: header first, native ad last.
        mainAdapter = RecyclerViewAdapterFactory.Builder(mContext)
            .closeAllAnim()
            .setLayoutManager(LinearLayoutManager(mContext))
            .setOnCreateAdaptersListener {
                it.add(dateHeaderAdapter)
                it.add(yiJiAdapter)
                it.add(shichenAdapter)
                it.add(itemMoreAdapter)
                it.add(nineGridAdapter)
                it.add(moreAdAdapter)
                it.add(nativeAdAdapter)
            }.attachToRecyclerView(mBinding.yellowActivityRv)
            .build()
        mBinding.explainRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.explainRv.adapter = TipItemAdapter(this, mContext)
        // Posted so the ad loader runs from the main thread's queue after the container is
        // attached, not during view setup.
        mBinding.adContainer.post(LoadNativeExpressAdRunnable(this, mBinding.adContainer))
        // Each new local result redraws the text rows through setupUI; the observer follows the
        // view's lifecycle, so it stops with the view.
        mViewModel?.getLocalResult()?.observe(viewLifecycleOwner, Observer { setupUI() })
        // The whole tile list becomes one item, so the grid is a single row holding every tile,
        // and a null or empty list removes that row; the tips list is refreshed with it.
        itemFunAdapter?.observe(viewLifecycleOwner, Observer {
            nineGridAdapter.setDataList(if (it?.data.isNullOrEmpty()) emptyList() else listOf(it.data))
            mBinding.explainRv.adapter?.notifyDataSetChanged()
        })
        // Seeds an empty list so the grid row starts hidden; the observer is registered first, so
        // this value reaches it.
        itemFunAdapter?.value = ResponseData<List<SmAdvert>>().also { it.data = emptyList() }
        // Started after the observers exist; its result reaches setupUI through getLocalResult.
        mViewModel?.loadLocalCalendar(mContext, currentLocalDate!!)
    }

    /** A day picked in the yi/ji search (吉日查询, request 1011) becomes the shown day. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val date = data?.getStringExtra("date")
        // Only the 吉日查询 request with an OK result and a non-empty date changes the day; any other
        // result leaves the page as it was.
        if (requestCode != 1011 || resultCode != Activity.RESULT_OK || date.isNullOrEmpty()) return
        // Only the first ten characters are parsed, so a value with a time after its yyyy-MM-dd
        // part still reads as that day.
        currentLocalDate = LocalDate.parse(date.take(10))
        selectedSolar = CalendarTransform.Solar(currentLocalDate!!.year, currentLocalDate!!.monthOfYear, currentLocalDate!!.dayOfMonth)
        currentDate = getTimeString(currentLocalDate!!.toDate().time, "yyyy年M月d日")
        // Reloads once the three day fields agree; the new record redraws the rows through the
        // local result observer.
        mViewModel?.loadLocalCalendar(mContext, currentLocalDate!!)
    }

    /** Formats [time] (millis) with [pattern]. */
    fun getTimeString(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    /** Redraws the rows from the loaded day; "more" rows show once [isMoreClick]. */
    fun setupUI() {
        val json = mViewModel?.getLocalResult()?.value?.data
        val one = if (json == null) emptyList() else listOf(json)
        // Without loaded data the header still gets one empty record, so the date title and day
        // buttons stay on screen, while the yi/ji, 时辰 and more rows get an empty list and vanish.
        dateHeaderAdapter.setDataList(listOf(json ?: YellowMainJson()))
        yiJiAdapter.setDataList(one)
        shichenAdapter.setDataList(one)
        itemMoreAdapter.setDataList(one)
    }

    companion object {
        /**
         * Makes the page of the [activity]'s extra "date" (yyyy-MM-dd, today without it) its
         * content; a restored activity keeps the page it had.
         */
        @JvmStatic
        fun host(activity: androidx.fragment.app.FragmentActivity, savedInstanceState: Bundle?) {
            // A restored activity gets its fragment back from the fragment manager, so adding
            // another here would stack two pages.
            if (savedInstanceState != null) return
            val page = YellowCalendarDetailFragment2()
            // The extra is cut to ten characters so onSmViewCreated can parse it as an ISO day; a
            // missing extra stays null and means today.
            page.arguments = Bundle().also { it.putString("date", activity.intent.getStringExtra("date")?.take(10)) }
            // The page replaces the activity's content view, so the host activity needs no layout
            // of its own.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commit()
        }
    }

    /** Shared text row: title, content, a row of buttons and a free frame. */
    abstract class TextItemAdapter<T>(val fragment: YellowCalendarDetailFragment2) : MultilItemAdapter<T>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_almanac_text
        /**
         * Appends a new button to the row's button strip on each call, so a bind that adds buttons
         * clears the strip first or they pile up when the row is reused.
         */
        fun button(holder: RvComboAdapter.ViewHolder, text: String, l: View.OnClickListener): Button {
            val b = Button(holder.itemView.context)
            b.text = text
            b.setOnClickListener(l)
            holder.getView<LinearLayout>(R.id.almanac_buttons).addView(b)
            return b
        }
    }

    /** Date header: the day, its lunar date and the day moves. */
    class DateHeaderAdapter(fragment: YellowCalendarDetailFragment2) : TextItemAdapter<YellowMainJson>(fragment) {
        val calendar: Calendar = Calendar.getInstance()
        var timePicker: DateTimePickerDialog? = null

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val json = data[position]
            holder.setText(R.id.almanac_title, fragment.currentDate)
            // Lunar date and the second text joined by a space; null parts are left out, so an
            // empty record shows an empty line.
            holder.setText(R.id.almanac_content, listOfNotNull(json.nongli, json.bznf).joinToString(" "))
            holder.getView<LinearLayout>(R.id.almanac_buttons).removeAllViews()
            // The shown day at midnight in the default zone, as millis, given to the previous and
            // next buttons as their base.
            val time = fragment.currentLocalDate!!.toDate().time
            button(holder, "前一天", PrevDayClickListener(this, time))
            button(holder, "选择日期", TimePickerClickListener(this))
            val today = LocalDate.now()
            // Today is worked out at bind time, and the 今天 listener gets both the day and its
            // title text ready-made.
            button(holder, "今天", TodayClickListener(this, today, fragment.getTimeString(today.toDate().time, "yyyy年M月d日")))
            button(holder, "后一天", NextDayClickListener(this, time))
        }
    }

    /** 宜 / 忌 with 吉日查询. */
    class YiJiAdapter(fragment: YellowCalendarDetailFragment2) : TextItemAdapter<YellowMainJson>(fragment) {
        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val json = data[position]
            // A missing term list prints as nothing after 宜 or 忌, never as null.
            holder.setText(R.id.almanac_title, "宜 ${json.jrsy ?: ""}")
            holder.setText(R.id.almanac_content, "忌 ${json.jrsj ?: ""}")
            holder.getView<LinearLayout>(R.id.almanac_buttons).removeAllViews()
            // The yi/ji text opens the explanation cards of the day.
            holder.itemView.setOnClickListener {
                it.context.startActivity(Intent(it.context, CalendarModernExplainActivity::class.java)
                    .putExtra("date", CalendarModernExplainActivityDateFormat1().format(fragment.currentLocalDate!!.toDate())))
            }
            button(holder, "吉日查询", GuideClickListener(this))
            // Click agent tagged for the 喜神方位 event; it is reached only through the lambda set on
            // the button below.
            val xdwAgent = SmClickAgentListener(null).also { it.key = "hl_xdw"; it.tagTitle = "黄历-喜神方位" }
            // button() installs the agent as listener, then that listener is replaced by one that
            // first passes the click to the agent and then runs the 喜神 action, so one tap does
            // both.
            button(holder, "喜神 ${json.xishen ?: ""}", xdwAgent)
                .setOnClickListener { xdwAgent.onClick(it); XdwClickListener(this).onItemClick() }
        }
    }

    /** 时辰宜忌 row. */
    class ShichenAdapter(fragment: YellowCalendarDetailFragment2) : TextItemAdapter<YellowMainJson>(fragment) {
        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            holder.setText(R.id.almanac_title, "时辰宜忌")
            holder.setText(R.id.almanac_content, fragment.currentDate)
            // The day's 宜 terms, or an empty string, go to the click listener together with this
            // adapter.
            holder.itemView.setOnClickListener(ShichenClickListener(this, data[position].jrsy ?: ""))
        }
    }

    /** Gods, directions and the rest, behind "查看更多". */
    class ItemMoreAdapter(fragment: YellowCalendarDetailFragment2) : TextItemAdapter<YellowMainJson>(fragment) {
        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val json = data[position]
            holder.getView<LinearLayout>(R.id.almanac_buttons).removeAllViews()
            val frame = holder.getView<FrameLayout>(R.id.almanac_frame)
            frame.removeAllViews()
            // Collapsed state: empty title and a single 查看更多 button; the early return keeps the
            // god rows out.
            if (fragment.mHideMore) {
                holder.setText(R.id.almanac_title, "")
                button(holder, "查看更多", ItemMoreClickListener(this))
                return
            }
            holder.setText(R.id.almanac_title, "冲煞 ${json.chongsha ?: ""}")
            // A fresh nested list is built on each bind and put in the frame cleared above, so a
            // reused row never holds two.
            val rv = RecyclerView(holder.itemView.context)
            rv.layoutManager = LinearLayoutManager(holder.itemView.context)
            rv.adapter = YellowItemAdapter().also {
                // Five fixed lines, each with labelled values joined by "-"; a missing value
                // prints empty.
                it.setData(
                    listOf(
                        "喜神-${json.xishen ?: ""}-财神 ${json.caishen ?: ""}",
                        "福神-${json.fushen ?: ""}-五行 ${json.wuxing ?: ""}",
                        "值神-${json.zhishen ?: ""}-建除 ${json.jianchu ?: ""}",
                        "星宿-${json.xingxiu ?: ""}-胎神 ${json.taishen ?: ""}",
                        "彭祖-${json.pengzu ?: ""}"
                    ).toMutableList()
                )
            }
            frame.addView(rv)
        }
    }

    /** Tools grid (one row holding all tiles). */
    class NineGridAdapter(fragment: YellowCalendarDetailFragment2) : TextItemAdapter<List<SmAdvert>>(fragment) {
        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val frame = holder.getView<FrameLayout>(R.id.almanac_frame)
            frame.removeAllViews()
            val rv = RecyclerView(holder.itemView.context)
            // Four tiles per grid row.
            rv.layoutManager = GridLayoutManager(holder.itemView.context, 4)
            rv.adapter = YellowChildItemGridAdapter().also {
                // The row's item is the whole tile list, so this one grid shows every tile.
                it.setData(data[position].toMutableList())
                // Tile taps go to a listener given both this adapter and the row's holder.
                it.setStartOnclickListener(NineGridStartClickListener(this, holder))
            }
            frame.addView(rv)
        }
    }

    /** Banner adverts; empty until ads are on. */
    class MoreAdAdapter(fragment: YellowCalendarDetailFragment2) : TextItemAdapter<SmAdvert>(fragment) {
        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val item = data[position]
            holder.setText(R.id.almanac_title, item.title)
            // A new listener object is made per tap, built with the ad item bound to this row.
            holder.itemView.setOnClickListener { MoreAdClickListener(this, item).onItemClick() }
        }
    }

    /** Native ad slot; empty until ads are on. */
    class NativeAdAdapter(fragment: YellowCalendarDetailFragment2) : TextItemAdapter<Any>(fragment) {
        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val frame = holder.getView<FrameLayout>(R.id.almanac_frame)
            // Posted so the ad work runs after the frame is attached and laid out, not inside the
            // bind call.
            frame.post(NativeAdRunnable(this, frame, holder))
        }
    }
}
