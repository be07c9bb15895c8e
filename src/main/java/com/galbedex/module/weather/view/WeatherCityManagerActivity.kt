/*
 * Shows the user's saved weather cities in a pull-to-refresh list, optionally led by a
 * current-location row, and lets the user add, delete and drag-reorder them. loadData asks the
 * presenter for the cities, and onGetMyCitiesResult fills the adapter. Rows without weather
 * request it one at a time, and each answer is redrawn in onCityWeatherResult. The toolbar toggles
 * edit mode through the adapter's isInEditMode and isCanItemDrag flags, which binding and the drag
 * callback both read. On finish the tapped city and the needRefresh flag go back to the caller as
 * result extras.
 */
package com.galbedex.module.weather.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.api.location.LocationCallback
import com.galbedex.base.UserDataManager
import com.galbedex.base.bindView
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.HttpStringUtil
import com.galbedex.base.util.annotation.Presenter
import com.galbedex.base.views.base.BaseListActivity
import com.galbedex.base.views.impl.SimpleOnCreateListAdapterListener
import com.galbedex.base.views.widget.rv.BaseRVAdapter
import com.galbedex.base.views.widget.rv.IBaseAdapter
import com.galbedex.base.views.widget.rv.RecyclerViewItemDecoration
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.db.entity.SmLocationJson
import com.galbedex.lib.db.entity.WeatherCityJson
import com.galbedex.lib.net.loader.ImageLoader
import com.galbedex.module.weather.city.CityManagerPresenter
import com.galbedex.module.weather.view.mvp.ICityManagerView
import com.galbedex.weather.R
import `in`.srain.cube.views.ptr.PtrFrameLayout
import java.util.Collections

/**
 * The activity is its own click listener for the add, edit and edit-submit views, and onClick
 * tells them apart by view id.
 */
@Presenter(CityManagerPresenter::class)
class WeatherCityManagerActivity : BaseListActivity<CityManagerPresenter>(), ICityManagerView,
    View.OnClickListener {
    private val editSubmitTv: View by bindView(R.id.edit_submit_tv)
    private val addIv: View by bindView(R.id.city_manager_tool_bar_add)
    private val editIv: View by bindView(R.id.city_manager_tool_bar_edit)
    private val refreshPtr: PtrFrameLayout by bindView(R.id.city_manager_ptr)
    private val itemRv: RecyclerView by bindView(R.id.city_manager_rv)
    private val mItemAdapter: ItemAdapter by lazy { ItemAdapter() }
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * 列表第一个城市的名称
     */
    private var firstCity = ""
    /**
     * Set to true after a delete, after any sort result and after a city is added; finish reports
     * it as "1" or "0".
     */
    private var needRefresh = false
    /**
     * Hands mItemAdapter to the base class when onSmViewCreated calls initRecyclerViewOrListView.
     */
    private val onCreateListAdapterListener: SimpleOnCreateListAdapterListener =
        object : SimpleOnCreateListAdapterListener() {
            override fun onCreateRecyclerViewAdapter(): IBaseAdapter<*, *> {
                return mItemAdapter
            }
        }

    /**
     * Both row taps and back presses outside edit mode end here, so every exit returns a result.
     * With no row selected, "city" is an empty string.
     */
    override fun finish() {
        val intent = Intent()
        val selectedItem = mItemAdapter.selectedItem
        // Prefers fullName over name; in this file only the location row gets a fullName, built as
        // district, tab, street.
        val city = selectedItem?.let { if (!TextUtils.isEmpty(it.fullName)) it.fullName else it.name } ?: ""
        intent.putExtra("city",city)
        intent.putExtra("need_refresh", if (needRefresh) "1" else "0")
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_city_manager
    }



    override fun getRecyclerView(): RecyclerView {
        return itemRv
    }

    /**
     * Its flags are shared state: onClick sets them, and both binding and mDragItemTouchHelper
     * read them.
     */
    inner class ItemAdapter() : BaseRVAdapter<WeatherCityJson>() {
        /**
         * 是否在编辑模式
         */
        var isInEditMode = false

        /**
         * 是否可以拖动排序
         */
        var isCanItemDrag = false

        /**
         * 选定的城市，
         */
        var selectedItem: WeatherCityJson? = null

        /**
         * item的位置
         */
        var selectedPosition = 0

        /**
         * 图片加载用的上下文
         */
        private val mContextWrap by lazy { SmContextWrap.obtain(this@WeatherCityManagerActivity) }

        /**
         * No footer because the list never pages; loadData completes every page after the first at
         * once.
         */
        init {
            unShowFooterView()
        }

        override fun getItemLayoutIds(viewType: Int): Int {
            return R.layout.activity_city_manager_item
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onBindItemViewHolder(
            holder: SparseArrayViewHolder,
            position: Int,
            viewType: Int
        ) {
            // Holders are reused, so every visibility, rotation and listener is set again on each
            // bind. The delete listener looks up the row's current position when clicked; the
            // others keep the position from bind time.
            val item = data[position]
            val cityItemLeftLayoutIc = holder.getView<ImageView>(R.id.city_item_left_layout_ic)
            holder.setText(
                R.id.city_item_center_layout_city,
                if (!TextUtils.isEmpty(item.fullName)) item.fullName else item.name
            )?.setText(R.id.city_item_right_layout_temperature, item.tq)
            val tempIcon =
                holder.getView<ImageView>(R.id.city_item_right_layout_temperature_iv)
            ImageLoader.getInstance().load(mContextWrap, HttpStringUtil.getImageRealUrl(item.img), 0, tempIcon)
            val centerAir = holder.getView<TextView>(R.id.city_item_center_layout_air)
            centerAir?.setText(item.tq)
            centerAir?.setBackgroundResource(R.drawable.button_round_green)
            // Hidden first and shown again only for rows with a fullName, so a recycled
            // location-row holder does not leak its pin icon.
            cityItemLeftLayoutIc?.setVisibility(View.GONE)
            if (!TextUtils.isEmpty(item.fullName)) {
                cityItemLeftLayoutIc?.visibility = View.VISIBLE
                cityItemLeftLayoutIc?.setImageResource(R.drawable.ic_location_on_white_24dp)
            }
            val temp =
                holder.getView<TextView>(R.id.city_item_right_layout_temperature)
            val check2 =
                holder.getView<ImageView>(R.id.city_item_right_layout_ic)
            val remove =
                holder.getView<TextView>(R.id.city_item_right_layout_delete)
            val minus = holder.getView<ImageView>(R.id.city_item_delete_ic)
            minus?.setVisibility(if (isInEditMode) View.VISIBLE else View.GONE)
            minus?.setRotation(0f)
            // In edit mode the row's click listener is cleared, so tapping a row neither selects
            // it nor finishes.
            if (isInEditMode) {
                // 编辑模式
                holder.itemView?.setOnClickListener(null)
                temp?.setVisibility(View.INVISIBLE)
                remove?.setVisibility(View.INVISIBLE)
                tempIcon?.setVisibility(View.INVISIBLE)
                //第一个定位城市不显示拖动图标
                check2?.setVisibility(if (position == 0 && !TextUtils.isEmpty(item.fullName)) View.INVISIBLE else View.VISIBLE)
                // Each tap flips between the delete label and the drag handle, rotating the minus
                // icon to 90 degrees while delete is showing.
                minus?.setOnClickListener {
                    // 切换删除按钮与拖动图标
                    if (remove?.visibility == View.VISIBLE) {
                        minus.rotation = 0f
                        remove.visibility = View.INVISIBLE
                        check2?.visibility = View.VISIBLE
                    } else {
                        minus.rotation = 90f
                        remove?.visibility = View.VISIBLE
                        check2?.visibility = View.INVISIBLE
                    }
                }
                // Overrides the visibility set above: a row with a fullName never shows the minus
                // icon, so it can't be deleted from this screen.
                minus?.setVisibility(if (!TextUtils.isEmpty(item.fullName)) View.GONE else View.VISIBLE)
                remove?.setOnClickListener {
                    // The row is found by identity at click time because drags and removals can
                    // leave the bind-time position stale. If the item is gone, nothing is sent.
                    val current = data.indexOfFirst { it === item }
                    if (current >= 0) presenter.deleteMyCity(item, current)
                }
            } else {
                temp?.setVisibility(View.VISIBLE)
                tempIcon?.setVisibility(View.VISIBLE)
                remove?.setVisibility(View.INVISIBLE)
                check2?.setVisibility(View.INVISIBLE)
                // Shows "wd,tq" when both are present, so wd A and tq B display as "A,B".
                // Otherwise the presenter fetches the weather, and onCityWeatherResult rebinds the
                // row.
                if (!TextUtils.isEmpty(item.tq) && !TextUtils.isEmpty(item.wd)) {
                    temp?.setText((item.wd ?: "") + "," + (item.tq ?: ""))
                } else {
                    presenter.loadWeather(item)
                }
                // Records the tapped row so finish can return its name.
                holder.itemView?.setOnClickListener {
                    selectedItem = item
                    selectedPosition = position
                    finish()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Opens the city search screen through the router URI; its result arrives in
        // onActivityResult under REQUEST_CODE_ADD_CITY.
        if (v!=null&&R.id.city_manager_tool_bar_add == v.id) {
            run {
                startActivityForResult(
                    ActivityRouter.getIntent(
                        this,
                        "smweather://sm.galbedex.com/weather/search"
                    ), REQUEST_CODE_ADD_CITY
                )
            }
        } else if (v!=null&&R.id.edit_submit_tv == v.id) {
            // Leaving edit mode turns pull-to-refresh back on, switches off dragging and rebinds
            // every row into normal mode.
            refreshPtr.setEnabled(true)
            mItemAdapter.isInEditMode = false
            mItemAdapter.isCanItemDrag = false
            refreshPtr.setEnabled(true)
            mItemAdapter.notifyDataSetChanged()
            val allActionLayout = findViewById<View>(R.id.all_action_layout)
            allActionLayout?.setVisibility(View.VISIBLE)
            val editSubmitTv = findViewById<View>(R.id.edit_submit_tv)
            editSubmitTv?.setVisibility(View.GONE)
        } else if (v!=null&&R.id.city_manager_tool_bar_edit == v.id) {
            // Entering edit mode swaps the toolbar actions for the submit view, allows long-press
            // drag and turns off pull-to-refresh until editing ends.
            val allActionLayout = findViewById<View>(R.id.all_action_layout)
            allActionLayout?.setVisibility(View.GONE)
            val editSubmitTv = findViewById<View>(R.id.edit_submit_tv)
            editSubmitTv?.setVisibility(View.VISIBLE)
            mItemAdapter.isInEditMode = true
            mItemAdapter.isCanItemDrag = true
            refreshPtr.setEnabled(false)
            mItemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 删除我的城市
     */
    override fun onDeletedMyCitySuccess(msg: String?, position: Int) {
        SmToast.showToastRight(this, msg)
        // Ignores a position past the end of the list. The removal is announced, then the entry is
        // dropped from data.
        if (mItemAdapter.data.size > position) {
            mItemAdapter.notifyItemRemoved(position)
            mItemAdapter.data.removeAt(position)
        }
        needRefresh = true
    }

    /**
     * 天气数据
     */
    override fun onCityWeatherResult(json: WeatherCityJson) {
        // Found with the list's equals-based indexOf; if the object is not in the list, nothing is
        // redrawn.
        val index = mItemAdapter.data.indexOf(json)
        if (index >= 0) {
            mItemAdapter.notifyItemChanged(index)
        }
    }

    /**
     * 删除城市失败
     */
    override fun onDeletedMyCityFailed(e: Throwable) {}
    /**
     * firstCity changes only on a successful sort, taking the new top row's name, while
     * needRefresh is set whatever the result.
     */
    override fun onSortCityResult(b: Boolean) {
        if (b) {
            if (!mItemAdapter.data.isEmpty()) {
                val firstName = mItemAdapter.data[0].name
                if (!TextUtils.equals(firstName, firstCity)) {
                    firstCity = mItemAdapter.data[0].name
                }
            }
        }
        needRefresh = true
    }

    override fun loadData(page: Int) {
        // Only the first page reloads the cities.
        if (page == defaultPageOne) {
            presenter.loadMyCities()
        } else {
            // don't load more data
            onLoadDataCompleted(true)
        }
    }

    /**
     * With no cached location and needLocation true, a location is requested. Its callback runs
     * this method again with needLocation false whether the lookup finds a location or fails, so
     * the second pass cannot request again.
     */
    override fun onGetMyCitiesResult(json: MutableList<WeatherCityJson>?, needLocation: Boolean) {
        val locationLiveData: LiveData<SmLocationJson?> =
            UserDataManager.getInstance().getLocationLiveData()
        val locationJson = locationLiveData.getValue()
        if (locationJson == null && needLocation) {
            UserDataManager.getInstance().findMyLocation(object : LocationCallback {
                override fun onFailed(e: Throwable?) {
                    onGetMyCitiesResult(json, false)
                }

                override fun onFind(location: SmLocationJson?) {
                    onGetMyCitiesResult(json, false)
                }

            })
        }
        // A location row is put at index 0. Its name is the city and its fullName is district,
        // tab, street, the fields that mark it as the location row in binding and finish. When
        // json is null the row is not added.
        if (locationJson != null) {
            val json1 = WeatherCityJson()
            json1.name = (locationJson.city)
            json1.fullName = (locationJson.district + "\t" + locationJson.street)
            json1.location = (locationJson)
            json?.add(0, json1)
        }
        mItemAdapter.setData(json)
        // Records the top row's name, which is the location city when a location row was inserted.
        if (null != json && !json.isEmpty()) {
            val name = json[0].getName()
            firstCity = name
        }
    }

    override fun onSmViewCreated() {
        setStatusBar(Color.WHITE, true)
        setToolBarTitle("城市管理")
        setPtrFrameLayout(refreshPtr)
        editSubmitTv.setOnClickListener(this)
        addIv.setOnClickListener(this)
        editIv.setOnClickListener(this)
        initRecyclerViewOrListView(onCreateListAdapterListener)
        // Both null checks keep the divider and the touch helper from being attached twice if this
        // runs again.
        if (itemDecoration == null) {
            itemDecoration =
                RecyclerViewItemDecoration(this, 0, R.color.line_dd, 1)
            itemRv?.addItemDecoration((itemDecoration)!!)
        }
        if (itemTouchHelper == null) {
            itemTouchHelper = ItemTouchHelper(mDragItemTouchHelper)
            itemTouchHelper?.attachToRecyclerView(recyclerView)
        }
        // Posted so the refresh starts from the message queue instead of during view creation.
        refreshPtr.post(object :Runnable{
            override fun run() {
                refreshPtr.autoRefresh()
            }
        }) // 自动刷新
    }

    /**
     * 拖拽帮助器
     */
    private val mDragItemTouchHelper by lazy {
        object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only vertical drags are allowed. Swipe flags are 0, so onSwiped is never called.
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }

            /**
             * Long-press dragging follows the adapter flag, which is true only between pressing
             * edit and submit.
             */
            override fun isLongPressDragEnabled(): Boolean {
                return mItemAdapter.isCanItemDrag
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Every step swaps neighbours, so dragging a row from 2 to 4 performs swaps 2↔3
                // and then 3↔4, keeping data and the view in the same order.
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                Collections.swap(mItemAdapter.data, from, to)
                mItemAdapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            /**
             * Runs when the drag ends, so the whole new order is sent once and not on every swap;
             * the answer returns in onSortCityResult.
             */
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // 拖动结束后保存排序
                presenter.sortMyCities(mItemAdapter.data)
            }
        }
    }

    /**
     * A new intent for this activity reloads the list.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        refreshPtr.autoRefresh()
    }

    /**
     * In edit mode, back triggers the submit view's click, which leaves edit mode without closing
     * the screen.
     */
    override fun onBackPressed() {
        if (mItemAdapter.isInEditMode) {
            findViewById<View>(R.id.edit_submit_tv)?.performClick()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A successful add reloads the list and flags the caller to refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 主界面需要刷新
        if (requestCode == REQUEST_CODE_ADD_CITY && resultCode == RESULT_OK) {
            needRefresh = true
            refreshPtr.autoRefresh()
        }
    }

    companion object {
        /**
         * 请求添加城市
         */
        private const val REQUEST_CODE_ADD_CITY = 1011
    }
}
