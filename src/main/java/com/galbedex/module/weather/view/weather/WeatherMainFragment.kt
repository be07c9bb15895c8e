package com.galbedex.module.weather.view.weather

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.api.location.LocationCallback
import com.galbedex.base.UserDataManager
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.calendar.R
import com.galbedex.calendar.databinding.FragmentMainTotalWeatherBinding
import com.galbedex.calendar.databinding.FragmentMainTotalWeatherBindingImpl
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.lib.db.entity.SmLocationJson
import com.galbedex.lib.db.entity.WeatherCityJson
import com.galbedex.weather.binding.FragmentWeatherTopContainerBinding

/**
 * The weather tab: a page for the located place (first) and one for each of my cities, side by
 * side in a pager with dots; the top bar names the city shown (tap: the city manager, which may
 * change the list and picks the city to show) and refreshes its page. The loading cover stays
 * until the cities are known.
 */
class WeatherMainFragment : Fragment(), MainWeatherCallback {

    /**
     * Set in onCreateView and read by nearly every later method, so nothing here may run before
     * the view exists.
     */
    lateinit var mBinding: FragmentMainTotalWeatherBinding
    /**
     * Stays null until onViewCreated inflates the pager container; weatherPager and currentPage
     * return null until then.
     */
    private var topContainer: FragmentWeatherTopContainerBinding? = null

    /** The pages: the located place (its fullName set) first, then my cities. */
    val cities = ArrayList<WeatherCityJson>()
    /**
     * Lazy, so childFragmentManager is first touched in onViewCreated, when the fragment is
     * attached.
     */
    private val pagerAdapter by lazy { CityPagerAdapter() }
    private val dotsAdapter = DotsAdapter()
    /**
     * Makes the location lookup happen at most once per fragment instance, so withLocation cannot
     * keep re-entering itself while the location stays null.
     */
    private var locationAsked = false
    /**
     * Name chosen in the city manager before a reload; showCities uses it once and then clears it.
     */
    private var cityToSelect: String? = null

    /** The city pager. */
    val weatherPager: ViewPager?
        get() = topContainer?.weatherVp

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_main_total_weather, container, false)
        // The calendar module's mapper binds this layout when it is part of the app's mapper.
        mBinding = FragmentMainTotalWeatherBinding.bind(root)
            ?: FragmentMainTotalWeatherBindingImpl(DataBindingUtil.getDefaultComponent(), root)
        // Ties the binding's observers to the view's lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true adds the pager container into mBinding.container straight away.
        val top = FragmentWeatherTopContainerBinding.inflate(layoutInflater, mBinding.container, true)
        topContainer = top
        top.weatherVp.adapter = pagerAdapter
        top.weatherVp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onCitySelected(position)
            }
        })
        val topBar = mBinding.includeWeatherLoading
        topBar.mainWeatherVpToolBarTitle.setOnClickListener { openCityManager() }
        // Acts only on the page now shown, and does nothing while no page exists.
        topBar.weatherRefresh.setOnClickListener { currentPage()?.refresh() }
        topBar.mainWeatherVpToolRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        topBar.mainWeatherVpToolRv.adapter = dotsAdapter
        // The loading cover is shown here and stays until showCities sets it GONE.
        mBinding.weatherTopBar.root.visibility = View.VISIBLE
        loadCities()
    }

    /** Loads my cities and the located place, then shows their pages. */
    fun loadCities() {
        val manager = UserDataManager.getInstance()
        // A failed load is treated like an empty list, so the located page can still be shown.
        manager.getMyCityList(true, object : UserDataManager.OnGetMyCityListCallback {
            override fun onCities(cities: MutableList<WeatherCityJson>?) {
                withLocation(cities ?: emptyList())
            }

            override fun onFailed(e: Throwable?) {
                withLocation(emptyList())
            }
        })
    }

    private fun withLocation(myCities: List<WeatherCityJson>) {
        val manager = UserDataManager.getInstance()
        // Reads the current location value once without observing it; a later change does not
        // rebuild the pages.
        val location = manager.getLocationLiveData().value
        // On the first pass without a location, it asks for one and re-enters from either
        // callback. The second pass sees locationAsked set and builds the pages even if the
        // location is still null.
        if (location == null && !locationAsked) {
            locationAsked = true
            manager.findMyLocation(object : LocationCallback {
                override fun onFind(location: SmLocationJson?) {
                    withLocation(myCities)
                }

                override fun onFailed(e: Throwable?) {
                    withLocation(myCities)
                }
            })
            return
        }
        showCities(pagesOf(location, myCities))
    }

    private fun showCities(pages: List<WeatherCityJson>) {
        // The callbacks can arrive after the fragment is detached; returning early avoids
        // requireContext and binding access then.
        if (!isAdded) return
        cities.clear()
        cities.addAll(pages)
        // Because getItemPosition returns POSITION_NONE, every page fragment is made again for the
        // new list.
        pagerAdapter.notifyDataSetChanged()
        // Hands the dots a copy, so later changes to cities do not reach the dots adapter's list.
        dotsAdapter.setData(ArrayList(pages))
        mBinding.weatherTopBar.root.visibility = View.GONE
        // A page matches by displayName or plain name. For example, a located page with fullName
        // "A\tB" matches the answer "A\tB" or its city name. A null or unmatched name gives -1,
        // and the pager's current item is kept.
        val wanted = cityToSelect?.let { name -> pages.indexOfFirst { displayName(it) == name || it.name == name } } ?: -1
        cityToSelect = null
        val pager = weatherPager ?: return
        if (wanted >= 0) {
            pager.currentItem = wanted
        }
        // Called directly because the pager may not fire onPageSelected when the index stays the
        // same, and the title must still follow the new list.
        onCitySelected(pager.currentItem)
    }

    private fun onCitySelected(position: Int) {
        val title = mBinding.includeWeatherLoading.mainWeatherVpToolBarTitle
        // An out-of-range position, as with an empty list, gives null: the title shows the fixed
        // prompt with no icon, and the dots are left as they are.
        val city = cities.getOrNull(position)
        if (city == null) {
            title.text = "添加城市"
            title.setCompoundDrawables(null, null, null, null)
            return
        }
        title.text = city.name
        // A non-empty fullName, which pagesOf gives the located page, earns the pin icon.
        val pin = if (!TextUtils.isEmpty(city.fullName))
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_location_on_white_24dp) else null
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to 16dp square
        // first.
        pin?.setBounds(0, 0, ScreenUtils.dp2px(requireContext(), 16f), ScreenUtils.dp2px(requireContext(), 16f))
        title.setCompoundDrawables(pin, null, null, null)
        dotsAdapter.selected = position
        dotsAdapter.notifyDataSetChanged()
    }

    /** The page shown now. */
    fun currentPage(): WeatherDetailFragment2? {
        val pager = weatherPager ?: return null
        if (pager.adapter == null || cities.isEmpty()) return null
        // Gives null if the pager has not yet instantiated the page at currentItem.
        return pagerAdapter.shown[pager.currentItem]
    }

    private fun openCityManager() {
        // When the router yields no intent, nothing is opened.
        val intent = ActivityRouter.getIntent(requireContext(), "smweather://sm.galbedex.com/city/manager") ?: return
        startActivityForResult(intent, REQUEST_CITY_MANAGER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CITY_MANAGER || resultCode != Activity.RESULT_OK) return
        val city = data?.getStringExtra("city")
        // When the manager marks the list as changed, the city is remembered and the list
        // reloaded; otherwise the pager only jumps to an existing page.
        if (data?.getStringExtra("need_refresh") == "1") {
            cityToSelect = city
            loadCities()
        } else if (!TextUtils.isEmpty(city)) {
            val index = cities.indexOfFirst { displayName(it) == city || it.name == city }
            if (index >= 0) weatherPager?.currentItem = index
        }
    }

    /** Colours the top bar as the shown page's "now" card goes under it. */
    override fun childViewScroll(fragment: WeatherDetailFragment2, verticalOffset: Int, currentLayoutY: Int) {
        // Scrolls of pages that are not shown are ignored.
        if (fragment !== currentPage()) return
        val bar = mBinding.includeWeatherLoading.rootLayout
        val height = bar.height
        if (height <= 0) return
        // The bar's alpha follows how far the card sits below the bar. With height 100:
        // currentLayoutY 200 or more gives rate 0 (clear), 150 gives 0.5 (alpha 127), and 100 or
        // less gives 1 (opaque).
        val rate = ((height * 2 - currentLayoutY).toFloat() / height).coerceIn(0f, 1f)
        val color = ContextCompat.getColor(requireContext(), R.color.weather_sky_dark)
        bar.setBackgroundColor(Color.argb((rate * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color)))
    }

    private inner class CityPagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = cities.size

        /** The pages the pager holds now, by position. */
        val shown = SparseArray<WeatherDetailFragment2>()

        /**
         * Reached only when the state adapter has no page kept for this position.
         */
        override fun getItem(position: Int): Fragment = WeatherDetailFragment2.newInstance(placeOf(cities[position]))

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The base class may return a page it already holds rather than a new one; either way
            // it is recorded by position.
            val page = super.instantiateItem(container, position)
            if (page is WeatherDetailFragment2) shown.put(position, page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The entry is removed only when it is this very page, so a newer page stored at the
            // same position is kept.
            if (shown[position] === `object`) shown.remove(position)
            super.destroyItem(container, position, `object`)
        }

        /** The city list may change order: pages are made again. */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
    }

    /** One dot a page, the shown one filled. */
    private inner class DotsAdapter : BaseRVAdapter<WeatherCityJson>() {
        /**
         * Index of the filled dot; onCitySelected sets it and rebinds every dot.
         */
        var selected = 0

        init {
            unShowFooterView()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseArrayViewHolder {
            // Each dot cell is 6dp tall and twice as wide, with the image centred inside.
            val size = ScreenUtils.dp2px(parent.context, 6f)
            val dot = ImageView(parent.context)
            dot.layoutParams = RecyclerView.LayoutParams(size * 2, size)
            dot.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return SparseArrayViewHolder(dot)
        }

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
            (holder.itemView as ImageView).setImageResource(
                if (dataPosition == selected) R.drawable.ic_weather_denger_indicator_active
                else R.drawable.ic_weather_denger_indicator_normal)
        }
    }

    companion object {
        /**
         * Tells the city manager's result apart in onActivityResult.
         */
        private const val REQUEST_CITY_MANAGER = 1010

        /** The name a page is known by in the city manager's answer: fullName, else name. */
        private fun displayName(city: WeatherCityJson): String? =
            if (!TextUtils.isEmpty(city.fullName)) city.fullName else city.name

        /** The pages: the located place first (as the city manager shows it), then my cities. */
        @JvmStatic
        fun pagesOf(location: SmLocationJson?, myCities: List<WeatherCityJson>): List<WeatherCityJson> {
            val pages = ArrayList<WeatherCityJson>()
            // A location without a city adds no located page.
            if (location != null && !TextUtils.isEmpty(location.city)) {
                val located = WeatherCityJson()
                located.name = location.city
                // Joins district and street with a tab: district "A" and street "B" give "A\tB",
                // which displayName then returns for this page.
                located.fullName = location.district + "\t" + location.street
                located.location = location
                pages.add(located)
            }
            // Cities with an empty name are dropped, so they get no page and no dot.
            pages.addAll(myCities.filter { !TextUtils.isEmpty(it.name) })
            return pages
        }

        /** The place the weather of a page is asked for. */
        private fun placeOf(city: WeatherCityJson): SmLocationJson =
            city.location ?: SmLocationJson().apply {
                this.city = city.name
                areacode = city.namecode
            }
    }
}
