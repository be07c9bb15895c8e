/*
 * Binds one CalendarEvent into a row with an icon, a time text and a content text. onBindView
 * checks appSchedule, birthday, backlog and lunar in that order and uses the first non-null one;
 * if all four are null it uses the event's own title and startTime, where a non-null sky then
 * replaces the icon and the click. Each branch that sets a click either opens data.url or starts
 * an edit page with the item serialized to JSON. getFullDate parses a schedule's dash-separated
 * starttime for the schedule branch.
 */
package com.galbedex.calendar.views.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.base.Mob
import com.galbedex.base.router.ActivityRouter
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.base.views.widget.rv.AutoScrollRecyclerView
import com.galbedex.base.views.widget.rv.SparseArrayViewHolder
import com.galbedex.calendar.R
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.CalendarEvent
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.lib.net.analyze.SmClickAgent

import java.util.Calendar
import java.util.Date

import org.joda.time.LocalDate

/**
 * 描述:日程、待办、生日提醒
 */
class SchedulingItemAdapter(private val mContext: Context)
    : AutoScrollRecyclerView.Adapter<CalendarEvent>() {

    /**
     * One Calendar, created on first use and reused by every bind to turn an epoch-millis
     * startTime into hour and minute; each bind overwrites its time before reading it.
     */
    private val mCalendar: Lazy<Calendar>

    /**
     * Zero leaves the time text colour as the layout or an earlier bind set it; any other value is
     * applied on every bind.
     */
    var timeColor: Int = 0

    init {
        mCalendar = lazy { Calendar.getInstance() }
    }

    /**
     * Every position uses the same layout, whatever i is.
     */
    protected override fun getItemLayoutIds(i: Int): Int {
        return R.layout.fragment_home_item_schduling
    }

    protected override fun onBindView(holder: SparseArrayViewHolder, i: Int, data: CalendarEvent) {
        var content = ""
        var time = ""
        // Holders are recycled, so the arrow and listener are reset first; without the null
        // listener, a row that is not clickable would keep the previous item's click.
        holder.getView<View>(R.id.arrow).visibility = View.VISIBLE
        holder.itemView.setOnClickListener(null)
        val mTime = holder.getView(R.id.item_schduling_time) as TextView
        val mPoint = holder.getView(R.id.item_schduling_point) as ImageView
        if (timeColor != 0)
            mTime.setTextColor(timeColor)
        if (data.appSchedule != null) {
            mPoint.setImageResource(R.drawable.ic_hx_richen)
            if (data.isItemCanClick) {
                // Only the time part of getFullDate is used here; the month/day part is ignored.
                time = (getFullDate(data.appSchedule)[0] ?: "").toString()
                content = data.appSchedule.title
                // A non-empty url takes priority over the edit page in every clickable branch.
                holder.itemView.setOnClickListener {
                    if (!TextUtils.isEmpty(data.url))
                        ActivityRouter.handleUrl(data.url)
                    else {
                        val mParams = LinkedHashMap<String, String>()
                        mParams.put("data", GsonSingleton.getInstance().toJson(data.appSchedule))
                        ActivityRouter.startActivity(it.context, "smweather://schedule/edit", mParams)
                    }
                }
            } else {
                holder.getView<View>(R.id.arrow).visibility = View.GONE
            }
        } else if (data.birthday != null) {
            mPoint.setImageResource(R.drawable.ic_hx_shengri)
            // The age is measured against the year of the next birthday, so a stored year 40 years
            // before that birthday gives 40.
            val date = LocalDate.fromDateFields(Date(CalendarScheduleUtil.getNextBirthTimeLong(data.birthday)))
            var age = 0
            // The age is computed only when the year is not ignored and is known; otherwise it
            // stays 0 and no age suffix is added.
            if (data.birthday.ignoreYear == 0 && data.birthday.year != 0) {
                age = date.year - data.birthday.year
            }
            // The time text is the same fixed word for every birthday row.
            time = "今天"
            content = data.birthday.name + if (age > 0) "\t\t【" + age + "周岁】" else ""
            if (data.isItemCanClick)
                holder.itemView.setOnClickListener {
                    if (!TextUtils.isEmpty(data.url))
                        ActivityRouter.handleUrl(data.url)
                    else {
                        val mParams = LinkedHashMap<String, String>()
                        mParams.put("data", GsonSingleton.getInstance().toJson(data.birthday))
                        ActivityRouter.startActivity(it.context, "smweather://birthday/edit", mParams)
                    }
                }
            else
                holder.getView<View>(R.id.arrow).visibility = View.GONE
        } else if (data.backlog != null) {
            mPoint.setImageResource(R.drawable.ic_hx_richen)
            content = data.backlog.text.toString()
            val mTemp = data.backlog.timestr?.split(" ")
            // Only the part after the first space is shown, so "a b" shows "b". A timestr without
            // a space is shown whole, and a null timestr shows as empty text.
            time = if ((if (mTemp != null) mTemp.size else 0) >= 2)
                mTemp!![1]
            else
                data.backlog.timestr ?: ""
            if (data.isItemCanClick)
                holder.itemView.setOnClickListener {
                    if (!TextUtils.isEmpty(data.url))
                        ActivityRouter.handleUrl(data.url)
                    else {
                        val mParams = LinkedHashMap<String, String>()
                        mParams.put("data", GsonSingleton.getInstance().toJson(data.backlog))
                        ActivityRouter.startActivity(it.context, "smweather://backlog/edit", mParams)
                    }
                }
            else
                holder.getView<View>(R.id.arrow).visibility = View.GONE
        } else if (data.lunar != null) {
            // Lunar rows always show the arrow and always get a click, without checking
            // isItemCanClick; the click logs to two analytics APIs before opening the path.
            holder.getView<View>(R.id.arrow).visibility = View.VISIBLE
            time = if (data.lunar.title == null) "" else data.lunar.title
            content = if (data.lunar.subtitle == null) "" else data.lunar.subtitle
            mPoint.setImageResource(R.drawable.ic_hx_zhengyuewangyun)
            holder.itemView.setOnClickListener {
                SmClickAgent.onEvent(mContext, "main_today_zywy", "万年历-今日-正月旺运")
                Mob.click(mContext, "main_today_zywy")

                ActivityRouter.handleUrl(data.lunar.path)
            }
        } else {
            content = data.title
            // A startTime that does not parse to a nonzero number is shown as it is, and this
            // check comes before allDay, so such text wins even on all-day events.
            if (StringUtil.longValueOf(data.startTime, 0) == 0L) {
                time = data.startTime
            } else if (TextUtils.equals("1", data.allDay)) {
                time = "全天"
            } else {
                // The epoch millis are read in the device's default time zone, and hour and minute
                // each go through StringUtil.addZero.
                mCalendar.value.time = Date(StringUtil.longValueOf(data.startTime, 0))
                val hour = mCalendar.value.get(Calendar.HOUR_OF_DAY)
                val minute = mCalendar.value.get(Calendar.MINUTE)
                time = StringUtil.addZero(hour) + ":" + StringUtil.addZero(minute)
            }
            if (data.isItemCanClick) {
                holder.itemView.setOnClickListener {
                    if (!TextUtils.isEmpty(data.url))
                        ActivityRouter.handleUrl(data.url)
                    else {
                        // Without a url, the event itself is converted to a ScheduleDetailJson for
                        // the same edit page the appSchedule branch uses.
                        val scheduleDetailJson = CalendarScheduleUtil.getScheduleDetailFromCalendarEvent(data)
                        val mParams = LinkedHashMap<String, String>()
                        mParams.put("data", GsonSingleton.getInstance().toJson(scheduleDetailJson))
                        ActivityRouter.startActivity(it.context, "smweather://schedule/edit", mParams)
                    }
                }
            } else {
                holder.getView<View>(R.id.arrow).visibility = View.GONE
            }
            // This runs after the clickable block, so for sky events it replaces any listener set
            // above and shows the arrow even when isItemCanClick is false.
            if (data.sky != null) {
                holder.getView<View>(R.id.arrow).visibility = View.VISIBLE
                mPoint.setImageResource(R.drawable.ic_hx_xingxiang)
                // The row's content text is passed on as the page title.
                holder.itemView.setOnClickListener { v ->
                    SmClickAgent.onEvent(v.context, "main_transit", "万年历-今日-星象")
                    Mob.click(v.context, "main_transit")
                    val mParams = LinkedHashMap<String, String>()
                    mParams.put("title", content)
                    ActivityRouter.startActivity(v.context, "smweather://our/transit", mParams)
                }
            } else {
                mPoint.setImageResource(R.drawable.ic_hx_richen)
            }
        }

        // Every branch ends here; a branch that set nothing leaves both texts empty.
        mTime.text = time
        holder.setText(R.id.item_schduling_content, content)
    }

    /**
     * Returns the time text and the month/day text of a schedule.
     */
    private fun getFullDate(json: ScheduleDetailJson): Array<String?> {
        // starttime is split on "-": field 0 is a flag, fields 1 to 3 are year, month and day, and
        // fields 4 and 5 are hour and minute.
        val date = arrayOfNulls<String>(2)
        var time: String? = null
        val timeSplit: List<String>? = json.starttime?.split("-")
        // allday == 1 wins over any parsed time; with fewer than six fields the time is empty. For
        // "0-Y-3-5-08-30" the result is "08:30".
        time = if (json.allday == 1)
            "全天"
        else if (timeSplit != null && timeSplit.size >= 6)
            timeSplit[4] + ":" + timeSplit[5]
        else
            ""
        date[0] = time

        // With fewer than four fields d is null, and month and day fall back to 0. A non-numeric
        // field here makes Integer.parseInt throw NumberFormatException.
        val d: LocalDate? = if (null != timeSplit && timeSplit.size >= 4) LocalDate(Integer.parseInt(timeSplit[1]), Integer.parseInt(timeSplit[2]), Integer.parseInt(timeSplit[3])) else null
        if (timeSplit != null)
            // Flag "0" gives a solar month/day, so "0-Y-3-5-08-30" yields "3月5日". Any other flag
            // converts the date to lunar month and day names, and the leap-month flag is passed
            // along. A null starttime leaves date[1] null.
            if ("0" == timeSplit[0]) {
                date[1] = (d?.monthOfYear ?: 0).toString() + "\u6708" + (d?.dayOfMonth ?: 0) + "\u65e5"
            } else {
                val solar = CalendarTransform.Solar()
                solar.solarYear = d?.year ?: 0
                solar.solarMonth = d?.monthOfYear ?: 0
                solar.solarDay = d?.dayOfMonth ?: 0
                val tempRay = CalendarTransform.solarToLunar(solar)
                val month = CalendarTransform.getLunarMonthByNumber(tempRay.lunarMonth, tempRay.isleap)
                val day = CalendarTransform.getLunarDayByNumber(tempRay.lunarDay)
                date[1] = month + day
            }
        // Index 0 holds the time text and index 1 the month/day text.
        return date
    }
}
