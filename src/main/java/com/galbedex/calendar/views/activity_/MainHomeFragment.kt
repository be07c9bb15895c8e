/*
 * Builds the home tab from three sources: the local holiday database, the main-view request and
 * one almanac request per shown day. onSmViewCreated connects both calendars and the date picker
 * to setDate. setDate keeps the two calendars in step, redraws the day card through showDay, and
 * calls refreshCalendar only when the month changes. mLocalDate and selectedYiTabItem are the
 * shared state, and async replies compare against them to drop answers for a day or type no longer
 * shown. loadMainView fills weather, menu icon, dream banner and live block, then picks the guide
 * or the special dialog.
 */
package com.galbedex.calendar.views.activity_

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.hubert.guide.core.Controller
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.DateTimePickerDialog
import com.fz.ad.http.adEnabled
import com.fz.ad.http.newGuideSwitch
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.yellowCalendarTabSwitch
import com.fz.ad.internal.FzCalendarPrefUtils
import com.fz.ad.utils.DateUtils
import com.fz.ad.utils.LogUtils
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.model.net.callback.SimpleSubscriber
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.CNCalendar
import com.galbedex.base.util.Solar24Terms
import com.galbedex.base.views.widget.ncalendar.calendar.MonthCalendar
import com.galbedex.calendar.R
import com.galbedex.calendar.databinding.FragmentHomeNewBinding
import com.galbedex.lib.db.entity.BeautyImageJson
import com.galbedex.lib.db.entity.HolidayDay
import com.galbedex.lib.db.entity.MainViewJson
import com.galbedex.lib.db.entity.SmAdvertMainJson
import com.galbedex.lib.db.entity.YellowMainAdJson
import com.galbedex.lib.db.entity.YijiDetailItemJson
import com.galbedex.lib.db.entity.YijiTypeJson
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.view.activity.ZjrMainView
import com.google.android.material.appbar.AppBarLayout
import com.jaldalin.mvvm.BaseViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * The home tab: a month calendar that collapses into a week strip, the chosen day's card (solar and
 * lunar date, 干支, 宜/忌, festivals, weather), the yi/ji type tabs that ring the good days of a type,
 * the coming festivals, the dream-interpretation banner and the year yi/ji block.
 */
class MainHomeFragment : BaseVmFragment<FragmentHomeNewBinding, BaseViewModel>() {

    /**
     * Used as the LogUtils tag in loadMainView's error path.
     */
    @JvmField
    val TAG = "MainHomeFragment"

    var absOffset = 0
    var currOffset = 0
    var llZhanbuVisible = false
    var llZhanbuVisibleCount = 0
    var adContainer1Visible = false
    var isLoadAd1 = false
    var isCanReloadAd1 = false
    /**
     * Read through mBinding on every access instead of being cached.
     */
    val appbarLayout: AppBarLayout
        get() = mBinding.mAppBarLayout
    /**
     * Set in onSmViewCreated to the week calendar. Being lateinit, it throws if read before then.
     */
    lateinit var mToolbarContentLayout: View
    /**
     * Set in onSmViewCreated. setDate and refreshCalendar both use it, so neither may run earlier.
     */
    lateinit var monthCalendar: MonthCalendar
    var isClickFocus = false

    /** The guide overlay once GuideViewTask has shown it. */
    lateinit var controller: Controller

    /** The day the page shows. */
    var mLocalDate: LocalDate? = LocalDate.now()
    var mTimePicker: DateTimePickerDialog? = null

    /** The yi/ji type whose good days the month calendar rings; null for none. */
    var selectedYiTabItem: YijiTypeJson? = null
    /**
     * Starts empty and is replaced by each successful main-view reply. Before that, showWeather
     * shows only the loading view and the special dialog has no advert.
     */
    var mMainViewJson = MainViewJson()
    /**
     * Filled by loadMainView when the reply has a menu icon, and observed in onSmViewCreated by
     * MainHomeFragmentLiveDataObserver.
     */
    val menuIconData = MutableLiveData<ResponseData<BeautyImageJson>>()
    /**
     * Must be set before the first setDate, because showFestivals hands its list to this adapter.
     */
    lateinit var festivalAdapter: FestivalAdapter
    lateinit var zjrMainView: ZjrMainView

    /** A festival or solar term in the coming-festivals list. */
    class FestivalDay(@JvmField val isJieqi: Int, @JvmField val festivalName: String?, @JvmField val holidayItem: HolidayDay.HolidayItem?) {
        /**
         * Set in showFestivals right after construction from the day's time string;
         * FestivalAdapter reads it for the date and the countdown.
         */
        var date: LocalDate? = null
    }

    inner class FestivalAdapter : BaseQuickAdapter<FestivalDay, BaseViewHolder>(R.layout.festival_list_item) {
        override fun convert(helper: BaseViewHolder, item: FestivalDay) {
            helper.setText(R.id.title_tv, item.festivalName)
            helper.setText(R.id.content_tv, item.date.toString())
            // Counts from the shown day, not from today. A festival nine days after mLocalDate
            // reads 9天后, and an entry on the shown day gives 0 and reads 今天.
            val days = Days.daysBetween(mLocalDate ?: LocalDate.now(), item.date).days
            helper.setText(R.id.days_tv, if (days <= 0) "今天" else "${days}天后")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_new

    /**
     * Wiring comes first and setDate last, since setDate reaches monthCalendar, mWeekCalendar and
     * festivalAdapter, which must be assigned by then.
     */
    override fun onSmViewCreated(view: View) {
        setAppbarLayout(mBinding.mAppBarLayout)
        mToolbarContentLayout = mBinding.mWeekCalendar
        monthCalendar = mBinding.monthCalendarView
        // Both calendars report picks to setDate, which pushes the day back into both, so they
        // stay in step.
        monthCalendar.setOnDateSelectedListener { setDate(it) }
        mBinding.mWeekCalendar.setOnDateSelectedListener { setDate(it) }
        mBinding.homeTopInclude.dateLayout.setOnClickListener(MainHomeFragmentInitEventsClickListener(this))
        // Posted to the week calendar's message queue, so MainHomeFragmentInitEventsRunnable runs
        // after this method has returned.
        mToolbarContentLayout.post(MainHomeFragmentInitEventsRunnable(this))
        // The day's 宜/忌 opens the almanac of that day.
        val openAlmanac = View.OnClickListener {
            // The extra is the LocalDate toString form, yyyy-MM-dd.
            startActivity(android.content.Intent(mContext, YellowCalendarActivity::class.java).putExtra("date", mLocalDate.toString()))
        }
        mBinding.homeTopInclude.dateItemYiLayout.setOnClickListener(openAlmanac)
        mBinding.homeTopInclude.dateItemJiLayout.setOnClickListener(openAlmanac)

        festivalAdapter = FestivalAdapter()
        festivalAdapter.setOnItemClickListener(MainHomeFragmentFestivalClickListener)
        mBinding.topLayout2.festivalRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.topLayout2.festivalRv.adapter = festivalAdapter
        zjrMainView = ZjrMainView(mBinding.topLayout2.includeZjrLive)

        // jiri_cancel clears the chosen yi/ji type
        mBinding.jiriCancel.setOnClickListener {
            // With no type, refreshCalendar clears the rings instead of fetching.
            selectedYiTabItem = null
            refreshCalendar()
        }
        // The result is observed with the view's lifecycle. setJiriTabs ignores a null or empty
        // list and leaves the tab row as it is.
        HttpManager.getGetModeImpl().getMainRecommendedYijiList(true).observe(viewLifecycleOwner) { setJiriTabs(it.data) }
        menuIconData.observe(viewLifecycleOwner, MainHomeFragmentLiveDataObserver<Any>(this))
        loadMainView()
        setDate(mLocalDate ?: LocalDate.now())
    }

    private fun setJiriTabs(list: List<YijiTypeJson>?) {
        // Returning early leaves the navigator and jiriLayout visibility untouched.
        if (list.isNullOrEmpty()) return
        val navigator = CommonNavigator(mContext)
        navigator.setAdapter(MainHomeFragmentJiriTabAdapter(this, list))
        mBinding.tabIndicator.setNavigator(navigator)
        mBinding.jiriLayout.visibility = View.VISIBLE
    }

    private fun loadMainView() {
        HttpManager.getGetModeImpl().getMainViewData("", false, object : SimpleSubscriber<MainViewJson>() {
            override fun onNext(json: MainViewJson) {
                mMainViewJson = json
                // Success hides the title, and onError shows it again.
                mBinding.title.visibility = View.GONE
                showWeather()
                json.menuicon?.let {
                    // Wrapped in a ResponseData so the observer registered in onSmViewCreated
                    // receives it.
                    menuIconData.value = ResponseData<BeautyImageJson>().apply { data = it }
                    mBinding.menuIcon.setOnClickListener { _ -> ActivityRouter.handleUrl(it.url) }
                }
                // Only a non-empty zgadvert list shows the banner, and a tap routes to the first
                // entry's url.
                json.advert?.zgadvert?.takeIf { it.isNotEmpty() }?.let {
                    mBinding.topLayout2.ivZgjm.visibility = View.VISIBLE
                    mBinding.topLayout2.ivZgjm.setOnClickListener { _ -> ActivityRouter.handleUrl(it[0].url) }
                    mBinding.topLayout2.ivZgjm.post(ZhouGongJieMengItemTask(this@MainHomeFragment, it))
                }
                json.xdjy?.let { zjrMainView.setData(it) }
                // Runs only on success, so the special-dialog branch can read
                // mMainViewJson.advert. An error offers neither dialog.
                showGuideOrSpecialDialog()
            }

            override fun onError(e: Throwable) {
                LogUtils.d(TAG, "main view: $e")
                mBinding.title.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Until the guide has been shown: the guide overlay on the almanac entry when the new-guide and
     * almanac-tab switches are on (with the almanac page's interstitial preloaded), else the guide
     * dialog, which hands on to the special dialog. After that, the special dialog.
     */
    private fun showGuideOrSpecialDialog() {
        // Once the guide has been shown, only the special dialog is left, and only when the reply
        // carried an advert.
        if (FzCalendarPrefUtils.isShowGuideDialog) {
            mMainViewJson.advert?.let { showSpecialDialog(it) }
        } else if (newGuideSwitch == 1 && yellowCalendarTabSwitch == 1) {
            // The interstitial's config is requested before the overlay is posted, and only when
            // ads are enabled.
            if (adEnabled) "time_almanac_cp_code".toAdConfig("新人引导-插屏广告", GuideAdPreloader)
            mBinding.homeTopInclude.calendarGuideView.post(GuideViewTask(this))
        } else {
            // run() is called directly here rather than posted.
            GuideDialogDelayTask(this).run()
        }
    }

    /** The advert's pop-up, at most once a day. */
    fun showSpecialDialog(advert: SmAdvertMainJson) {
        // Returns before the saved date is touched, so a later reply that does carry an alert can
        // still show on the same day.
        if (advert.alertadvert == null) return
        val today = DateUtils.getYearMonthDay()
        if (FzCalendarPrefUtils.showSpecialDate == today) return
        // The day is saved before the dialog is posted. A second call on the same day stops at the
        // check above even if the dialog never appeared.
        FzCalendarPrefUtils.showSpecialDate = today
        mBinding.root.post(SpecialDialogTask(this, advert))
    }

    private fun showWeather() {
        val top = mBinding.homeTopInclude
        val weather = mMainViewJson.weather
        // The loading view stays until a reply carries weather.
        top.weatherLoading.visibility = if (weather == null) View.VISIBLE else View.GONE
        weather ?: return
        top.templeture.text = "${weather.temp}°"
        top.tempBetween.text = "${weather.weather} ${weather.low}~${weather.high}°"
        top.tempCity.text = weather.cityname
    }

    /** Moves the page to [date]: both calendars, the day card and, with a chosen type, its good days. */
    fun setDate(date: LocalDate) {
        // True on the first call, or when mLocalDate is null, and whenever the year or month
        // differs. Moving within a month keeps the rings without refetching.
        val monthChanged = mLocalDate?.let { it.year != date.year || it.monthOfYear != date.monthOfYear } ?: true
        // Set before showDay, so its almanac callback compares against the new day.
        mLocalDate = date
        monthCalendar.setSelectedDate(date)
        mBinding.mWeekCalendar.setSelectedDate(date)
        showDay(date)
        if (monthChanged) refreshCalendar()
    }

    private fun showDay(date: LocalDate) {
        val top = mBinding.homeTopInclude
        val lunar = CalendarTransform.solarToLunar(CalendarTransform.Solar(date.year, date.monthOfYear, date.dayOfMonth))
        top.dateItemGongli.text = "${date.year}年${date.monthOfYear}月${date.dayOfMonth}日"
        // Joda-Time's dayOfWeek runs from 1 for Monday to 7 for Sunday. % 7 turns Sunday into 0,
        // the 日 at the front of the string, and Monday stays 1, giving 一.
        top.dateItemWeekDay.text = "星期" + "日一二三四五六"[date.dayOfWeek % 7]
        top.dateItemWeekNum.text = "第${date.weekOfWeekyear}周"
        top.jieqiTv.text = "农历" + CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap) +
                CalendarTransform.getLunarDayByNumber(lunar.lunarDay)
        val ganZhi = CNCalendar(date.toDate().let { d -> java.util.Calendar.getInstance().apply { time = d } }).getYearGanZhiArray(-1)
        top.dateItemBazi.text = "${ganZhi[0]}年 ${ganZhi[1]}月 ${ganZhi[2]}日"

        val calendarModel = CalendarModule.getInstance().modelClient
        // Reads just this one day. With no entry the list is empty and the holiday row ends up
        // blank.
        val holidays = calendarModel.getHolidayFromDb(mContext, date, date, false).firstOrNull()?.holidays.orEmpty()
        // Cleared first, so the previous day's tags don't remain.
        top.holidayFlex.removeAllViews()
        for (item in holidays) {
            top.holidayFlex.addView(TextView(mContext).apply { text = item.name; setPadding(0, 0, 16, 0) })
        }
        showFestivals(date)

        // Cleared before the request, so the previous day's 宜/忌 don't show while waiting.
        top.dateItemYi.text = ""
        top.dateItemJi.text = ""
        HttpManager.getGetModeImpl().getYellowCalendarData(date.toString(), object : ResultUICallback<YellowMainAdJson>() {
            override fun onNext(json: YellowMainAdJson) {
                // Quick day changes can leave several requests open, so a reply for a day no
                // longer shown is dropped.
                if (date != mLocalDate) return
                top.dateItemYi.text = json.hl?.jrsy
                top.dateItemJi.text = json.hl?.jrsj
            }
        })
    }

    /** Festivals and solar terms of the 60 days from [date]. */
    private fun showFestivals(date: LocalDate) {
        // This window is what fills the coming-festivals list, starting at the shown day.
        val days = CalendarModule.getInstance().modelClient.getHolidayFromDb(mContext, date, date.plusDays(60), true)
        val list = ArrayList<FestivalDay>()
        for (day in days) {
            for (item in day.holidays.orEmpty()) {
                val isJieqi = if (Solar24Terms.NAMES.contains(item.name)) 1 else 0
                // day.time is parsed as an ISO date, and LocalDate.parse throws on a value in
                // another form.
                list.add(FestivalDay(isJieqi, item.name, item).apply { this.date = LocalDate.parse(day.time) })
            }
        }
        // The section hides when the window holds no holiday or term.
        mBinding.topLayout2.llFestival.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        festivalAdapter.setNewData(list)
    }

    /** Rings, in the shown month, the good days of the chosen yi/ji type, or clears them. */
    fun refreshCalendar() {
        val type = selectedYiTabItem
        // Without a day there is no month to ring.
        val date = mLocalDate ?: return
        if (type == null) {
            monthCalendar.setMarkedDates(null)
            return
        }
        // The whole shown month: for a day in February of a leap year, start is the 1st and end is
        // the 29th (the first of the next month minus one day).
        val start = date.withDayOfMonth(1)
        val end = start.plusMonths(1).minusDays(1)
        CalendarModule.getInstance().modelClient.loadYijiDetails(type.typeid, true, start.toString(), end.toString(),
            object : ResultUICallback<List<YijiDetailItemJson>>() {
                override fun onNext(list: List<YijiDetailItemJson>) {
                    // Identity check: if the type changed or was cleared while the request ran,
                    // the reply is dropped.
                    if (selectedYiTabItem !== type) return
                    // Only the first ten characters of time, the yyyy-MM-dd part, are parsed.
                    // Entries without a time are skipped.
                    monthCalendar.setMarkedDates(list.mapNotNull { it.time?.let { t -> LocalDate.parse(t.take(10)) } })
                }
            })
    }

    fun loadAd1() {
        isLoadAd1 = true
        isCanReloadAd1 = false
    }
}
