/*
 * Runs the screen through CityHotPresenter, which answers by the ICityHotView callbacks. onCreate
 * asks for the hot cities, search() asks for matches, and a tap in either list asks for an add. A
 * successful add makes the presenter load my cities, and that answer closes the screen. The hot
 * grid and the search list swap places through showSearch, with a third view that shows errors.
 */
package com.galbedex.module.weather.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.base.mvvm.view.SmToolbar
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.WeatherCityJson
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.weather.city.CityHotPresenter
import com.galbedex.module.weather.view.mvp.ICityHotView
import com.galbedex.weather.R
import com.umeng.analytics.MobclickAgent

/**
 * Adding a city: the hot cities, and a search by name over them. Tapping a city adds it to my
 * cities (the server's list when logged in, else the local one); once my list is read again the
 * screen closes with RESULT_OK and the city's name as "city".
 */
class CityHotListAndSearchActivity : AppCompatActivity(), ICityHotView {
    /**
     * Bound to this view in onCreate and unbound in onDestroy.
     */
    private val presenter = CityHotPresenter()
    /**
     * Both lists use the same adapter type, so a tap adds a city the same way in each.
     */
    private val hotAdapter = CityAdapter()
    private val searchAdapter = CityAdapter()
    private lateinit var searchEt: EditText
    private lateinit var searchRv: RecyclerView
    private lateinit var hotLayout: View
    private lateinit var emptyTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_hot_search)
        presenter.bindView(this)
        val toolbar = SmToolbar(window.decorView)
        toolbar.setToolBarTitle("添加城市")
        toolbar.setToolBarBack { finish() }
        // The !! asserts throw at once if the layout lacks one of these ids.
        searchEt = findViewById<EditText>(R.id.city_search_et)!!
        searchRv = findViewById<RecyclerView>(R.id.city_search_rv)!!
        hotLayout = findViewById<View>(R.id.city_hot_layout)!!
        emptyTv = findViewById<TextView>(R.id.city_search_empty_tv)!!
        findViewById<RecyclerView>(R.id.city_hot_rv)!!.apply {
            // The hot cities are laid out three to a row, and the search results are laid out one
            // to a row.
            layoutManager = GridLayoutManager(this@CityHotListAndSearchActivity, 3)
            adapter = hotAdapter
        }
        searchRv.layoutManager = LinearLayoutManager(this)
        searchRv.adapter = searchAdapter
        findViewById<View>(R.id.city_search_tv)!!.setOnClickListener { search() }
        // Only the keyboard's search action is consumed, by returning true; any other action is
        // left to the EditText.
        searchEt.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        // The hot cities are asked for each time the screen is created.
        presenter.loadHotCities()
    }

    /** Searches the name typed; an empty box shows the hot cities again. */
    fun search() {
        // The text is trimmed, so a box of spaces counts as empty.
        val key = searchEt.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(key)) {
            showSearch(false)
            return
        }
        // Matches come back through onSearchCitiesResult or onSearchCitiesFailed.
        presenter.searchCities2(key)
    }

    private fun showSearch(show: Boolean) {
        searchRv.visibility = if (show) View.VISIBLE else View.GONE
        hotLayout.visibility = if (show) View.GONE else View.VISIBLE
        // Either way the error text is hidden again.
        emptyTv.visibility = View.GONE
    }

    private fun addCity(city: WeatherCityJson) {
        // The uid is -1 when nobody is logged in, which sends the add to the local list.
        presenter.addCity(myCitiesUid(), city)
    }

    override fun onSearchCitiesResult(cityJsons: MutableList<WeatherCityJson>?) {
        // The result list is shown even when it is empty.
        showSearch(true)
        searchAdapter.setData(cityJsons)
    }

    override fun onSearchCitiesFailed(throwable: Throwable?) {
        // On failure both lists are hidden and only the error text from ExceptionHandler stays
        // visible.
        searchAdapter.setData(null)
        searchRv.visibility = View.GONE
        hotLayout.visibility = View.GONE
        emptyTv.visibility = View.VISIBLE
        emptyTv.text = ExceptionHandler.catchTheError(this, throwable)
    }

    override fun onGetHotCitiesResult(cityJsons: MutableList<WeatherCityJson>?) {
        hotAdapter.setData(cityJsons)
    }

    override fun onAddCitySuccess(weatherCityJson: WeatherCityJson?, msg: String) {
        SmToast.showToastRight(this, msg)
        // The added city is passed along, or an empty WeatherCityJson when it is null;
        // ongetMyCitiesResult then receives an addedCity.
        presenter.loadMyCities(weatherCityJson ?: WeatherCityJson())
    }

    override fun onAddCityFailed(e: Throwable?) {
        SmToast.showToast(this, ExceptionHandler.catchTheError(this, e))
    }

    /** My cities were read again after the add: the screen closes with the city added. */
    override fun ongetMyCitiesResult(addedCity: WeatherCityJson?, cityJsons: MutableList<WeatherCityJson>?) {
        // A null city gives an empty name.
        setResult(RESULT_OK, Intent().putExtra("city", addedCity?.name ?: ""))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The analytics agent's onResume and onPause calls are kept in pairs with the activity's
        // own.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
    }

    /** Cities to tap: a tap adds the city. */
    private inner class CityAdapter : BaseRVAdapter<WeatherCityJson>() {
        init {
            // The footer row is hidden, so every row is a city.
            unShowFooterView()
        }

        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_city_hot

        override fun onBindItemViewHolder(holder: SparseArrayViewHolder, dataPosition: Int, viewType: Int) {
            val city = data[dataPosition]
            holder.setText(R.id.city_hot_name_tv, city.name)
            // The listener is set again on each bind and captures this row's city.
            holder.itemView.setOnClickListener { addCity(city) }
        }
    }
}
