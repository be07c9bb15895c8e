/*
 * Turns one place's weather answer into a page. loadWeather asks the weather model client, and
 * onGetWeatherResult spreads the answer over the header views and the row adapters. Those adapters
 * are chained in one RvComboAdapter, whose order fixes the order on screen. Nothing is drawn until
 * mSubBinding is set, so the answer is stored first and drawn from there; initRefreshLayout also
 * needs the content binding and returns without it. Ads take a separate path: loadNativeExpressAd
 * asks the ad service, and bindExpressAd fills one of two AdItemAdapter slots inside the same
 * combined list.
 */
package com.galbedex.module.weather.view.weather

import ad.sdk.loader.express.NativeExpressAdLoader
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.api.ServiceLocator
import app.common.api.ad.AdService
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RvComboAdapter
import com.fz.ad.http.AdParam
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.http.toAdConfig
import com.fz.ad.http.toAdParam
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.mvvm.view.BaseVmFragment
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.views.utils.CommonUISetUtil
import com.galbedex.base.views.widget.rv.AutoScrollRecyclerView
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.lib.common.util.SmLogger
import com.galbedex.lib.db.entity.Advisory
import com.galbedex.lib.db.entity.MainWeatherDetailJson
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.db.entity.SmLocationJson
import com.galbedex.lib.db.entity.WeatherAirJson
import com.galbedex.lib.db.entity.WeatherJson
import com.galbedex.lib.db.entity.WeatherWarmJson
import com.galbedex.lib.db.entity.YuZhanJson
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.weather.WeatherModule
import com.galbedex.weather.R
import com.galbedex.weather.binding.ItemWeather24HourBinding
import com.galbedex.weather.binding.ItemWeatherAdBinding
import com.galbedex.weather.binding.ItemWeatherLiveNumBinding
import com.galbedex.weather.binding.ItemWeatherSunRaiseBinding
import com.galbedex.weather.binding.ItemWeatherWeekBinding
import com.galbedex.weather.binding.ItemWeatherYuzhanBinding
import com.galbedex.weather.binding.WeatherDetailBinding
import com.galbedex.weather.binding.WeatherFragmentBinding
import com.jaldalin.mvvm.BaseViewModel
import java.util.Calendar
import kotlin.math.abs

/**
 * One city page of the weather tab: the weather now (temperature, weather, wind, felt
 * temperature, air quality ring), the warnings ticker (tap: the warnings page), today and
 * tomorrow, and the list of the next 24 hours, the week, the live indexes, sunrise and sunset
 * and the forecast picture. The page content is inflated off the main thread
 * ([InitIncludeLayoutInflateListener]); weather that arrives before it is kept in [mMainData] and
 * shown when it is added. The first load may answer from the cache, a pull (or the tab's refresh)
 * asks the server.
 */
class WeatherDetailFragment2 : BaseVmFragment<WeatherFragmentBinding, BaseViewModel>() {

    /** Ad slot after the week forecast. */
    val FIRST_THIRD_AD = 1

    /** Ad slot at the end of the list. */
    val LAST_THIRD_AD = 2

    /** The place this page shows. */
    var location: SmLocationJson? = null
        /**
         * Set only from the fragment's arguments in onSmViewCreated, so other code can read it but
         * not change it.
         */
        private set

    /** The weather shown now. */
    var mWeather: MainWeatherDetailJson? = null

    /** The weather last loaded, also while the page content is still being inflated. */
    var mMainData: MainWeatherDetailJson? = null

    /** The page content, once inflated. */
    var mSubBinding: WeatherDetailBinding? = null

    /** Height of the tab's top bar over the page, the header's top margin. */
    var mToolbarHeight = 0

    /** The header's last offset. */
    var currentScrollY = 0

    /** Where the "now" card is on the screen (x, y). */
    val currentLayoutIntArray = IntArray(2)

    /**
     * Set in onAttach, and null when the parent fragment is not a MainWeatherCallback.
     */
    var mainWeatherCallback: MainWeatherCallback? = null

    /** The two ad slots of the list; they stay empty until an ad is bound to them. */
    var thirdAdItemMultiAdapter: AdItemAdapter? = null
    /**
     * Both slots are created in initRefreshLayout; until then they are null, and
     * loadNativeExpressAd and bindExpressAd do nothing with them.
     */
    var thirdLstAdItemAdapter: AdItemAdapter? = null

    /**
     * Each row adapter keeps its own data, and onGetWeatherResult replaces all of it together on
     * each answer.
     */
    private val hoursAdapter = HoursItemAdapter()
    private val weekAdapter = WeekItemAdapter()
    private val livesAdapter = LiveItemAdapter()
    private val sunAdapter = SunItemAdapter()
    private val yuzhanAdapter = YuzhanItemAdapter()
    /**
     * Holds the row adapters in the order given to setMultiItems; each one reports its own view
     * type from the companion constants, so their holders are not mixed.
     */
    private val comboAdapter = RvComboAdapter()
    private val topGridAdapter = TopGridAdapter()
    private val dangerousAdapter = DangerousNotifyAdapter(this)
    /**
     * Lazy, so SmContextWrap.obtain(this) is first called when an image is loaded, which only
     * happens once views are bound.
     */
    private val contextWrap by lazy { SmContextWrap.obtain(this) }
    private val adItem1ListenerProvider = AdItem1ListenerProvider(this)
    private val adItem2ListenerProvider = AdItem2ListenerProvider(this)

    override fun getLayoutId(): Int = R.layout.fragment_weather_detail

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null, instead of throwing, when there is no parent or it is not a
        // MainWeatherCallback.
        mainWeatherCallback = parentFragment as? MainWeatherCallback
    }

    override fun onSmViewCreated(view: View) {
        // The place arrives as JSON under ARG_LOCATION, written by newInstance; without it
        // location stays null and loadWeather returns at once.
        location = arguments?.getString(ARG_LOCATION)?.let {
            GsonSingleton.getInstance().fromJson(it, SmLocationJson::class.java)
        }
        // The toolbar dimension plus TOP_BAR_EXTRA_DP, passed through ScreenUtils.dp2px.
        mToolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height_size) +
                ScreenUtils.dp2px(mContext, TOP_BAR_EXTRA_DP)
        // The content is inflated only while no content binding is kept, so a view made again for
        // the same fragment does not inflate it twice.
        if (mSubBinding == null) {
            // contentLayout is given as the parent for the inflated view's layout parameters, and
            // the result goes to InitIncludeLayoutInflateListener.
            AsyncLayoutInflater(mContext).inflate(R.layout.include_weather_detail, mBinding.contentLayout,
                InitIncludeLayoutInflateListener(this))
        }
        // This runs at once, alongside the inflation; an answer that lands first is kept in
        // mMainData.
        loadWeather(true)
    }

    /**
     * Asks for the weather of the page's place: [useCache] answers from the kept weather when
     * there is some (the first show), otherwise the server is asked.
     */
    fun loadWeather(useCache: Boolean) {
        val place = location ?: return
        // useCache is passed to getWeatherDetail as its isMain flag.
        WeatherModule.getInstance().getModelClient().getWeatherDetail(place, useCache,
            object : ResultUICallback<MainWeatherDetailJson>(this) {
                override fun onNext(data: MainWeatherDetailJson) {
                    super.onNext(data)
                    onGetWeatherResult(data)
                    // Only a server load goes with a pull-to-refresh, so only that one ends it; a
                    // cached answer leaves the refresh alone.
                    if (!useCache) mSubBinding?.refreshLayout?.finishRefresh()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Any failure, cached or not, ends the refresh marked as failed.
                    mSubBinding?.refreshLayout?.finishRefresh(false)
                }
            }.unShowDefaultMessage())
    }

    /** Asks the server again, showing the pull-to-refresh. */
    fun refresh() {
        val refreshLayout = mSubBinding?.refreshLayout
        // When autoRefresh returns true, the loading is left to the listener set in
        // initRefreshLayout. Without the content, or when autoRefresh returns false, the server is
        // asked directly.
        if (refreshLayout == null || !refreshLayout.autoRefresh()) {
            loadWeather(false)
        }
    }

    /** Pull-to-refresh asks the server; the list is set up with it. Starts a refresh. */
    fun initRefreshLayout() {
        val binding = mSubBinding ?: return
        // Only the pull-down is used, and loading more is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadWeather(false) }
        // Four columns for the four [name, value] cells built in bindNow.
        binding.topGridRv.layoutManager = GridLayoutManager(mContext, 4)
        binding.topGridRv.adapter = topGridAdapter
        binding.dangerousRv.adapter = dangerousAdapter
        // The ticker card and each ticker row use the same kind of click listener on the same
        // adapter.
        binding.topTipCard.setOnClickListener(DangerousNotifyClickListener(dangerousAdapter))
        binding.mainRv.layoutManager = LinearLayoutManager(mContext)
        // The slots are made here, after the content exists, with the TYPE_AD_FIRST and
        // TYPE_AD_LAST view types.
        thirdAdItemMultiAdapter = AdItemAdapter(TYPE_AD_FIRST)
        thirdLstAdItemAdapter = AdItemAdapter(TYPE_AD_LAST)
        // The screen order is: 24 hours, week, first ad slot, live indexes, sun, forecast picture,
        // last ad slot; the !! holds because both slots were assigned just above.
        comboAdapter.setMultiItems(listOf(hoursAdapter, weekAdapter, thirdAdItemMultiAdapter!!, livesAdapter,
            sunAdapter, yuzhanAdapter, thirdLstAdItemAdapter!!))
        binding.mainRv.adapter = comboAdapter
        CommonUISetUtil.closeDefaultAnimator(binding.mainRv)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * The ad slots of the page (ad position "time_wether_page_xxl_code"): the ad service is asked
     * for each slot's native ads, which the slot's listener ([AdItem1Listener], [AdItem2Listener],
     * made by their providers) binds with [bindExpressAd]. With ads off the service loads nothing.
     */
    fun loadNativeExpressAd() {
        // Both slots are emptied and the container hidden before anything is asked, so old ads do
        // not stay through a reload.
        thirdAdItemMultiAdapter?.clearData()
        thirdLstAdItemAdapter?.clearData()
        mSubBinding?.adContainer?.visibility = View.GONE
        // Without an ad service the call ends here, after the slots are cleared.
        val service = ServiceLocator.getInstance().adService ?: return
        AD_CODE.toAdConfig { config ->
            val host = activity
            // The config for AD_CODE comes back to this lambda; a null config, or a fragment no
            // longer in an activity, ends it here.
            if (config == null || host == null) return@toAdConfig
            val param = config.toAdParam()
            // Ads are asked for at the screen's full width, with a height of 0f passed.
            val width = ScreenUtils.getWidth(host).toFloat()
            // There are two separate loads with the same parameters, one for each slot; each
            // SlotLoadListener passes the result to the listener from that slot's provider.
            service.loadExpressAd(host, param, width, 0f, SlotLoadListener(adItem1ListenerProvider()))
            service.loadExpressAd(host, param, width, 0f, SlotLoadListener(adItem2ListenerProvider()))
        }
    }

    /**
     * Renders the loaded [ads] into the slot [slot] ([FIRST_THIRD_AD] or [LAST_THIRD_AD] as text),
     * one a row, in place of what it showed; a disliked ad leaves it. Shows and clicks are reported.
     */
    fun bindExpressAd(slot: String, ads: List<*>?, adParams: AdParam) {
        // The slot arrives as text, so the Int constants are turned into strings to match it: "1"
        // picks the first slot and "2" the last. Any other value, or a slot not yet made, ends the
        // call.
        val adapter = when (slot) {
            FIRST_THIRD_AD.toString() -> thirdAdItemMultiAdapter
            LAST_THIRD_AD.toString() -> thirdLstAdItemAdapter
            else -> null
        } ?: return
        // Without the hosting activity or the ad service, the slot keeps what it had.
        val host = activity ?: return
        val service = ServiceLocator.getInstance().adService ?: return
        // The slot is emptied first so the new ads replace the old ones; rows come back one by one
        // as each ad renders.
        adapter.clearData()
        // Null entries are dropped, and each ad gets its own listener object.
        ads?.filterNotNull()?.forEach { ad ->
            service.bindAdListener(host, ad, object : AdService.ExpressListener {
                // The view this ad rendered into, so a dislike removes exactly that row.
                var shown: View? = null

                override fun onAdClicked(view: View?, type: Int) {
                    reportAdClick(adParams)
                }

                override fun onAdShow(view: View?, type: Int) {
                    reportAdShow(adParams)
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    // A failed render is only logged, and no row is added.
                    SmLogger.d(msg)
                }

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    shown = view
                    // Rows are appended in the order the renders finish, which need not be the
                    // order of the list.
                    adapter.addDataList(listOf(view))
                }

                override fun onDislike() {
                    // Removes this ad's row, redraws the slot and destroys the ad through the
                    // service.
                    adapter.data.remove(shown)
                    adapter.notifyDataSetChanged()
                    service.destroyAd(ad)
                }
            })
        }
    }

    /** Hands what the ad service loads for a slot to the slot's listener. */
    private class SlotLoadListener(private val slot: NativeExpressAdLoader.Listener) : AdService.ExpressLoadListener {
        /**
         * Both calls are forwarded unchanged.
         */
        override fun onError(code: Int, message: String?) = slot.onError(code, message)

        override fun onNativeExpressAdLoad(ads: List<*>?) = slot.onNativeExpressAdLoad(ads)
    }

    /** Shows the weather, or keeps it until the page content is there. */
    fun onGetWeatherResult(data: MainWeatherDetailJson) {
        // Stored before the content check, so an answer that comes before inflation is kept.
        mMainData = data
        val binding = mSubBinding ?: return
        // mWeather is set only once the answer is actually drawn.
        mWeather = data
        // Without its weather part, the answer is stored but nothing is redrawn.
        val weather = data.weather ?: return
        bindNow(binding, weather)
        bindWarnings(binding, data.advisories)
        bindDays(binding, weather)
        // All the hours go in as one item, so the list shows a single row holding them; with no
        // hours there is no row.
        hoursAdapter.setData(if (weather.hours.isNullOrEmpty()) emptyList() else listOf(weather.hours))
        // The airs are set beside the week so each day row can find its air by position.
        weekAdapter.airs = weather.airs ?: emptyList()
        weekAdapter.setData(weather.week)
        livesAdapter.setData(weather.lives)
        // One sun row, only when there is a sunrise text.
        sunAdapter.setData(if (TextUtils.isEmpty(weather.sunrise)) emptyList() else listOf(weather))
        // At most one forecast picture row, and none when yuzhan is null.
        yuzhanAdapter.setData(listOfNotNull(data.yuzhan))
    }

    private fun bindNow(binding: WeatherDetailBinding, weather: WeatherJson) {
        val module = WeatherModule.getInstance()
        // A missing temperature shows as "--°".
        binding.currentTempTv.text = "${weather.wd ?: "--"}°"
        binding.currentWeather.text = weather.tq
        // Wind direction and force are joined by a space, and a missing part is dropped.
        binding.windTv.text = listOfNotNull(weather.fx, weather.fl).joinToString(" ")
        binding.bodyFeelTv.text = "体感 ${weather.tgwd ?: "--"}°"
        binding.currentAirCircle.setAqi(weather.aqi, module)
        binding.currentAirTv.text = "${weather.aqi}\n${module.getAirQualityName(weather.aqi)}"
        // Posted to run after the current pass on the main thread, once the three texts are set.
        binding.windTv.post(WeatherItemSelectRunnable(binding.windTv, binding.bodyFeelTv, binding.currentWeather))
        // Four cells, each [name, value]: humidity, felt temperature, air, update time.
        topGridAdapter.setData(listOf(
            listOf("湿度", weather.sd ?: "--"),
            listOf("体感", "${weather.tgwd ?: "--"}°"),
            listOf("空气", module.getAirQualityName(weather.aqi)),
            listOf("更新", weather.updatetime ?: "--")))
    }

    private fun bindWarnings(binding: WeatherDetailBinding, advisories: List<Advisory>?) {
        // With no warnings, the ticker is hidden and its adapter emptied.
        if (advisories.isNullOrEmpty()) {
            binding.topTipCardLayout.visibility = View.GONE
            dangerousAdapter.setData(null)
            return
        }
        binding.topTipCardLayout.visibility = View.VISIBLE
        binding.topTipTvTip.text = "预警"
        // The count of warnings; three warnings show "3条".
        binding.topTipTv.text = "${advisories.size}条"
        dangerousAdapter.setData(advisories)
    }

    private fun bindDays(binding: WeatherDetailBinding, weather: WeatherJson) {
        // Missing lists become empty, so getOrNull gives null for an absent day.
        val week = weather.week ?: emptyList()
        val airs = weather.airs ?: emptyList()
        // Index 0 is today and index 1 tomorrow, in both the week list and the air list.
        bindDay(week.getOrNull(0), airs.getOrNull(0), binding.todayBetweenTemp, binding.todayWeather,
            binding.todayAirTv, binding.todayAirCard, binding.todayWeatherIv)
        bindDay(week.getOrNull(1), airs.getOrNull(1), binding.tomorrowBetweenTemp, binding.tomorrowWeather,
            binding.tomorrowAirTv, binding.tomorrowAirCard, binding.tomorrowWeatherIv)
        binding.todayWeather.post(TodayWeatherSelectRunnable(binding.todayWeather))
    }

    private fun bindDay(day: WeatherWarmJson?, air: WeatherAirJson?, temp: TextView, weatherTv: TextView,
                        airTv: TextView, airCard: androidx.cardview.widget.CardView, icon: android.widget.ImageView) {
        val module = WeatherModule.getInstance()
        // Shown as "min/max°": minwd 18 and maxwd 26 give "18/26°", and "--" is shown when there
        // is no day.
        temp.text = if (day == null) "--" else "${day.minwd}/${day.maxwd}°"
        weatherTv.text = day?.tq ?: ""
        ImageLoader.getInstance().load(contextWrap, day?.img, R.drawable.ic_weather_icon, icon)
        // A day without an air entry hides its air card.
        if (air == null) {
            airCard.visibility = View.GONE
        } else {
            airCard.visibility = View.VISIBLE
            airTv.text = module.getAirQualityName(air.aqi)
            airCard.setCardBackgroundColor(module.getAirQualityColor(air.aqi))
        }
    }

    /** Fades the header out as it scrolls away: fully shown open, gone when collapsed. */
    fun handleBackgroundImageScroll(verticalOffset: Int, totalScrollRange: Int) {
        // The rate is the offset over the range: an offset of -150 with a range of 300 gives 0.5,
        // so alpha 0.5. A range of 0 or less gives a rate of 0 and full alpha.
        val rate = if (totalScrollRange <= 0) 0f else abs(verticalOffset).toFloat() / totalScrollRange
        // Clamped, so an offset beyond the range cannot make the alpha negative.
        mSubBinding?.topGridLayout?.alpha = 1f - rate.coerceIn(0f, 1f)
    }

    /** The warnings of the page, one after the other; a tap opens the warnings page. */
    class DangerousNotifyAdapter(val fragment: WeatherDetailFragment2) : AutoScrollRecyclerView.Adapter<Advisory>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_dangerous

        override fun onBindView(holder: SparseArrayViewHolder, position: Int, data: Advisory) {
            holder.setText(R.id.dangerous_item_tv, data.title)
            // Every row gets a listener on this same adapter.
            holder.itemView.setOnClickListener(DangerousNotifyClickListener(this))
        }
    }

    /** Values of the weather now in the header: [name, value]. */
    private inner class TopGridAdapter : BaseRVAdapter<List<String>>() {
        init {
            unShowFooterView()
        }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_top_grid

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
            val item = data[dataPosition]
            // Index 0 is the name and index 1 the value.
            holder.setText(R.id.grid_name_tv, item[0])?.setText(R.id.grid_value_tv, item[1])
        }
    }

    /** One row: the next 24 hours, side by side. */
    private inner class HoursItemAdapter : MultilItemAdapter<List<WeatherWarmJson>>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_24_hour
        override fun getItemViewType(position: Int): Int = TYPE_HOURS
        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(ItemWeather24HourBinding.inflateView(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val binding = holder.binding as ItemWeather24HourBinding
            // The inner horizontal list is set up once per holder; a reused holder keeps its
            // adapter and only gets new data.
            val adapter = (binding.recyclerView.adapter as? HourAdapter) ?: HourAdapter().also {
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                binding.recyclerView.adapter = it
            }
            // data[position] is the whole list of hours.
            adapter.setData(data[position])
        }
    }

    private inner class HourAdapter : BaseRVAdapter<WeatherWarmJson>() {
        init {
            unShowFooterView()
        }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_hour

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
            val hour = data[dataPosition]
            // The first hour shows "现在" in place of its time.
            holder.setText(R.id.hour_time_tv, if (dataPosition == 0) "现在" else hour.time)
                ?.setText(R.id.hour_weather_tv, hour.tq)
                ?.setText(R.id.hour_temp_tv, "${hour.wd}°")
            ImageLoader.getInstance().load(contextWrap, hour.img, R.drawable.ic_weather_icon, holder.getView(R.id.hour_iv))
        }
    }

    /** The days of the week forecast, each with its air quality. */
    private inner class WeekItemAdapter : MultilItemAdapter<WeatherWarmJson>() {
        var airs: List<WeatherAirJson> = emptyList()

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_week
        override fun getItemViewType(position: Int): Int = TYPE_WEEK
        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(ItemWeatherWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val binding = holder.binding as ItemWeatherWeekBinding
            val day = data[position]
            val module = WeatherModule.getInstance()
            // The first two days are named "今天" and "明天", and the rest use their own week text.
            binding.weekDayTv.text = when (position) {
                0 -> "今天"
                1 -> "明天"
                else -> day.week
            }
            // A value of ten or more characters shows only characters 5 to 9; a shorter one is
            // shown whole.
            binding.weekDateTv.text = day.time?.let { if (it.length >= 10) it.substring(5, 10) else it }
            binding.weekWeatherTv.text = day.tq
            binding.weekWindTv.text = listOfNotNull(day.fx, day.fl).joinToString(" ")
            binding.weekTempTv.text = "${day.minwd}/${day.maxwd}°"
            // The air is matched to the day by position, and a day with no air entry hides its air
            // label.
            val air = airs.getOrNull(position)
            if (air == null) {
                binding.weekAirTv.visibility = View.GONE
            } else {
                binding.weekAirTv.visibility = View.VISIBLE
                binding.weekAirTv.text = module.getAirQualityName(air.aqi)
                binding.weekAirTv.setBackgroundColor(module.getAirQualityColor(air.aqi))
            }
            ImageLoader.getInstance().load(contextWrap, day.img, R.drawable.ic_weather_icon, binding.weekWeatherIv)
            // The wind text goes first and the second view is null, unlike the header's call in
            // bindNow.
            binding.weekWeatherTv.post(WeatherItemSelectRunnable(binding.weekWindTv, null, binding.weekWeatherTv))
        }
    }

    /** The live indexes, each [name, level, advice]. */
    private inner class LiveItemAdapter : MultilItemAdapter<List<String>>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_live_num
        override fun getItemViewType(position: Int): Int = TYPE_LIVE
        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(ItemWeatherLiveNumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val binding = holder.binding as ItemWeatherLiveNumBinding
            val live = data[position]
            // getOrNull leaves a field empty when the entry has fewer than three parts.
            binding.liveNameTv.text = live.getOrNull(0)
            binding.liveLevelTv.text = live.getOrNull(1)
            binding.liveTipTv.text = live.getOrNull(2)
        }
    }

    /** Sunrise and sunset, and the share of the daylight passed now. */
    private inner class SunItemAdapter : MultilItemAdapter<WeatherJson>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_sun_raise
        override fun getItemViewType(position: Int): Int = TYPE_SUN
        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(ItemWeatherSunRaiseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val binding = holder.binding as ItemWeatherSunRaiseBinding
            val weather = data[position]
            binding.sunRaiseTv.text = "日出 ${weather.sunrise}"
            binding.sunSetTv.text = "日落 ${weather.sunset}"
            val now = Calendar.getInstance()
            // The current minute of the day; 14:30 is 870.
            binding.sunDayPb.progress = daylightPercent(weather.sunrise, weather.sunset,
                now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE))
        }
    }

    /** The forecast picture; a tap opens its page. */
    private inner class YuzhanItemAdapter : MultilItemAdapter<YuZhanJson>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_yuzhan
        override fun getItemViewType(position: Int): Int = TYPE_YUZHAN
        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(ItemWeatherYuzhanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val binding = holder.binding as ItemWeatherYuzhanBinding
            val yuzhan = data[position]
            binding.yuzhanItemTitleTv.text = yuzhan.title
            ImageLoader.getInstance().load(contextWrap, yuzhan.img, 0, binding.yuzhanItemIv)
            binding.root.setOnClickListener {
                val params = LinkedHashMap<String, String>()
                // The picture goes to its page as JSON under "data", the extra that
                // YuzhanDetailActivity reads.
                params["data"] = GsonSingleton.getInstance().toJson(yuzhan)
                ActivityRouter.startActivity(it.context, "smweather://sm.galbedex.com/weather/yuzhan", params)
            }
        }
    }

    /** An ad slot: the ad views bound to it, one a row. */
    class AdItemAdapter(private val type: Int) : MultilItemAdapter<View>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_weather_ad
        /**
         * The view type comes from the constructor, which keeps the two slots apart in the
         * combined list.
         */
        override fun getItemViewType(position: Int): Int = type
        override fun getItemMatchType(): Int = MATCH_TYPE_HOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvComboAdapter.ViewHolder =
            RvComboAdapter.ViewHolder(ItemWeatherAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val container = (holder.binding as ItemWeatherAdBinding).adItemContainer
            val adView = data[position]
            // Clears whatever view this reused holder showed before.
            container.removeAllViews()
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.addView(adView)
        }
    }

    companion object {
        private const val ARG_LOCATION = "location"
        private const val AD_CODE = "time_wether_page_xxl_code"
        private const val TOP_BAR_EXTRA_DP = 36f
        /**
         * One view type per row adapter, all different, so RvComboAdapter never mixes their
         * holders.
         */
        private const val TYPE_HOURS = 1
        private const val TYPE_WEEK = 2
        private const val TYPE_AD_FIRST = 3
        private const val TYPE_LIVE = 4
        private const val TYPE_SUN = 5
        private const val TYPE_YUZHAN = 6
        private const val TYPE_AD_LAST = 7

        @JvmStatic
        fun newInstance(location: SmLocationJson): WeatherDetailFragment2 {
            return WeatherDetailFragment2().apply {
                // The place is put in the arguments as JSON so the fragment can be rebuilt from
                // its Bundle.
                arguments = Bundle().apply { putString(ARG_LOCATION, GsonSingleton.getInstance().toJson(location)) }
            }
        }

        /**
         * How much of the daylight has passed at [minuteOfDay], in percent: 0 before sunrise, 100
         * after sunset; 0 when a time is not "HH:mm".
         */
        @JvmStatic
        fun daylightPercent(sunrise: String?, sunset: String?, minuteOfDay: Int): Int {
            val rise = minutes(sunrise) ?: return 0
            val set = minutes(sunset) ?: return 0
            // A sunset equal to or before sunrise gives 0, which also avoids dividing by zero.
            if (set <= rise) return 0
            // Sunrise "06:00" is 360 and sunset "18:00" is 1080, so at 12:00 (720) this gives
            // (720-360)*100/720 = 50. Before sunrise the value is negative and is clamped to 0;
            // the integer division drops any fraction.
            return ((minuteOfDay - rise) * 100 / (set - rise)).coerceIn(0, 100)
        }

        private fun minutes(time: String?): Int? {
            val parts = time?.split(":") ?: return null
            // Exactly one ":" is allowed; "06:30:00" splits into three parts and gives null.
            if (parts.size != 2) return null
            val h = parts[0].trim().toIntOrNull() ?: return null
            val m = parts[1].trim().toIntOrNull() ?: return null
            // "6:30" gives 390.
            return h * 60 + m
        }
    }
}
