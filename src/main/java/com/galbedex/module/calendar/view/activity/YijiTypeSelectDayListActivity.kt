package com.galbedex.module.calendar.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fhs.rvlib.MultilItemAdapter
import com.fhs.rvlib.RecyclerViewAdapterFactory
import com.fhs.rvlib.RvComboAdapter
import com.galbedex.base.mvvm.view.SmToolbar
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.YijiDetailItemJson
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.mvp.presenter.YijiListPresenter
import com.galbedex.module.calendar.mvp.view.YijiDetailView
import org.joda.time.LocalDate

/**
 * The days of a range that suit (宜) or go against (忌) a yi/ji type (route
 * smweather://sm.galbedex.com/calendar/yiji). Extras: "name" the type's term, searched in the lunar
 * database, or else "type" its id (none for a year's "更多"), asked of the server; "yi" "0" for 忌;
 * the range from "start" and "end" (yyyy-MM-dd), or the whole "year", or else the three months from
 * today. A tapped day goes back to the caller as "date", or opens the almanac of that day.
 */
class YijiTypeSelectDayListActivity : AppCompatActivity(), YijiDetailView {

    private val presenter = YijiListPresenter()
    var typeId: Int? = null
    var typeName: String? = null
    var isYi = true
    var start: LocalDate = LocalDate.now()
    var end: LocalDate = start.plusMonths(3).minusDays(1)
    private val dayAdapter = DayAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yiji_search)
        typeId = intent.getStringExtra("type")?.toIntOrNull()
        typeName = intent.getStringExtra("name")
        isYi = intent.getStringExtra("yi") != "0"
        val year = intent.getStringExtra("year")?.toIntOrNull()
        if (year != null) {
            start = LocalDate(year, 1, 1)
            end = LocalDate(year, 12, 31)
        }
        intent.getStringExtra("start")?.let { start = LocalDate.parse(it.take(10)) }
        intent.getStringExtra("end")?.let { end = LocalDate.parse(it.take(10)) }
        SmToolbar(window.decorView).also {
            it.setToolBarTitle(typeName ?: "吉日查询")
            it.setToolBarBack { onBackPressed() }
        }
        findViewById<TextView>(R.id.yiji_yi_tab).setOnClickListener { isYi = true; load() }
        findViewById<TextView>(R.id.yiji_ji_tab).setOnClickListener { isYi = false; load() }
        RecyclerViewAdapterFactory.Builder(this).closeAllAnim()
            .setLayoutManager(LinearLayoutManager(this))
            .setOnCreateAdaptersListener { it.add(dayAdapter) }
            .attachToRecyclerView(findViewById<RecyclerView>(R.id.yiji_rv))
            .build()
        presenter.bindView(this)
        load()
    }

    /** Searches the range under the chosen tab: locally by the term's name, else on the server by id. */
    fun load() {
        findViewById<TextView>(R.id.yiji_yi_tab).setTextColor(if (isYi) 0xFFD43C33.toInt() else 0xFF333333.toInt())
        findViewById<TextView>(R.id.yiji_ji_tab).setTextColor(if (isYi) 0xFF333333.toInt() else 0xFFD43C33.toInt())
        showRange(null)
        val name = typeName
        if (!name.isNullOrEmpty()) {
            presenter.loadYiListByRange(this, name, isYi, start, end)
        } else {
            presenter.loadYiList(typeId, start.toString(), isYi, end.toString())
        }
    }

    private fun showRange(count: Int?) {
        findViewById<TextView>(R.id.yiji_range_tv).text =
            "$start 至 $end" + (if (count == null) "" else "，${if (isYi) "宜" else "忌"}${typeName ?: ""}共${count}天")
    }

    override fun onGetYiDataListResult(list: List<YijiDetailItemJson>) {
        dayAdapter.setDataList(list)
        showRange(list.size)
    }

    override fun onGetYiInfoResult(json: ReturnJson) {
        findViewById<TextView>(R.id.yiji_range_tv).text = json.msg
    }

    /** The picked day: back to a caller that waits for it, else its almanac. */
    fun pick(day: YijiDetailItemJson) {
        val date = day.time ?: return
        if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("date", date))
            finish()
        } else {
            startActivity(Intent(this, YellowCalendarTwoActivity::class.java).putExtra("date", date))
        }
    }

    override fun onDestroy() {
        presenter.unBindView()
        super.onDestroy()
    }

    class DayAdapter(val activity: YijiTypeSelectDayListActivity) : MultilItemAdapter<YijiDetailItemJson>() {
        override fun getItemLayoutIds(viewType: Int): Int = R.layout.item_almanac_text

        override fun onBindViewHolder(holder: RvComboAdapter.ViewHolder, position: Int) {
            val day = data[position]
            holder.setText(R.id.almanac_title, day.time)
            holder.setText(R.id.almanac_content, listOfNotNull(day.jrsy?.let { "宜 $it" }, day.jrsj?.let { "忌 $it" }).joinToString("\n"))
            holder.itemView.setOnClickListener { activity.pick(day) }
        }
    }
}
