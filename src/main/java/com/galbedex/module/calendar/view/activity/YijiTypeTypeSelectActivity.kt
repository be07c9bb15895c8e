/*
 * Shows a four-column grid of yi/ji types under a 宜 or 忌 tab and turns a tapped type into a day
 * search. The tab only sets isYi and the hint text; the type list stays the same, and isYi is read
 * when a type is tapped. A tap reports the type to the server and opens the day list for a result
 * with the type's id, name and tab. When that list returns a day, this activity hands the same
 * result to its own caller and closes, so the pick travels back through both screens.
 */
package com.galbedex.module.calendar.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.mvvm.view.SmToolbar
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.YijiTypeJson
import com.galbedex.lib.db.entity.YijiTypeMainJson
import com.galbedex.module.calendar.CalendarModule
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.mvp.presenter.YijiTypePresenter
import com.galbedex.module.calendar.mvp.view.YijiTypeView

/**
 * 吉日查询 (route smweather://sm.galbedex.com/calendar/yiji/menu): the yi/ji types under 宜 or 忌.
 * A tapped type is submitted to the server and its good (or bad) days are searched; a day picked
 * there goes back to the caller as the result's "date".
 */
class YijiTypeTypeSelectActivity : AppCompatActivity(), YijiTypeView {

    private val presenter = YijiTypePresenter()
    var isYi = true
    private val typeAdapter = TypeAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yiji_search)
        SmToolbar(window.decorView).also {
            it.setToolBarTitle("吉日查询")
            it.setToolBarBack { onBackPressed() }
        }
        findViewById<TextView>(R.id.yiji_yi_tab).setOnClickListener { showTab(true) }
        findViewById<TextView>(R.id.yiji_ji_tab).setOnClickListener { showTab(false) }
        // The 宜 tab is the start state, set before any type arrives.
        showTab(true)
        RecyclerViewAdapterFactory.Builder(this).closeAllAnim()
            .setLayoutManager(GridLayoutManager(this, 4))
            .setOnCreateAdaptersListener { it.add(typeAdapter) }
            .attachToRecyclerView(findViewById<RecyclerView>(R.id.yiji_rv))
            .build()
        presenter.bindView(this)
        // Bound before the load so the answer has a view to reach through onGetRjTitleResult.
        presenter.loadRjTitles()
    }

    private fun showTab(yi: Boolean) {
        isYi = yi
        // The chosen tab takes 0xFFD43C33 and the other 0xFF333333.
        findViewById<TextView>(R.id.yiji_yi_tab).setTextColor(if (yi) 0xFFD43C33.toInt() else 0xFF333333.toInt())
        findViewById<TextView>(R.id.yiji_ji_tab).setTextColor(if (yi) 0xFF333333.toInt() else 0xFFD43C33.toInt())
        findViewById<TextView>(R.id.yiji_range_tv).text = if (yi) "选择要做的事，查看宜做的日子" else "选择要做的事，查看忌做的日子"
    }

    override fun onGetRjTitleResult(json: YijiTypeMainJson, refresh: Boolean) {
        // The refresh flag is not used; each answer replaces the whole list.
        typeAdapter.setDataList(json.list)
    }

    /** Submits the type, then searches its days under the chosen tab. */
    fun select(type: YijiTypeJson) {
        // The report of the chosen type runs with the default result message turned off, and the
        // search opens without waiting for it.
        CalendarModule.getInstance().modelClient.submitYijiType(type.typeid, ResultUICallback<ReturnJson>(this).unShowDefaultMessage())
        // Started for a result, so the day list sees a waiting caller and sends a tapped day back
        // here as "date" instead of opening the almanac.
        startActivityForResult(
            Intent(this, YijiTypeSelectDayListActivity::class.java)
                .putExtra("type", type.typeid.toString())
                .putExtra("name", type.typestr)
                .putExtra("yi", if (isYi) "1" else "0"), REQUEST_DAYS
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled day list leaves this screen open for another choice.
        if (requestCode == REQUEST_DAYS && resultCode == Activity.RESULT_OK) {
            // The day list's intent is passed on unchanged, so the caller reads "date" from it.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        presenter.unBindView()
        super.onDestroy()
    }

    class TypeAdapter(val activity: YijiTypeTypeSelectActivity) : MultilItemAdapter<YijiTypeJson>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_almanac_text

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val type = data[position]
            holder.setText(R.id.almanac_title, type.typestr)
            holder.itemView.setOnClickListener { activity.select(type) }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the day list's answer.
         */
        const val REQUEST_DAYS = 1012
    }
}
