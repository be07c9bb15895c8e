package com.galbedex.module.calendar.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fhs.datapicker.view.CalendarTransform
import com.galbedex.apis.calendar.OldCalendarUtil
import com.galbedex.base.util.SmCompat
import com.galbedex.base.views.widget.DragCloseLayout
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.databinding.ActivityCalendarLockBinding
import java.util.Calendar

/**
 * The calendar lock page: clock, date with the lunar date, the pointer of the time compass on the
 * current two-hour period, the steps the phone has counted (where it counts them); dragged up it
 * closes.
 */
class CalendarLockActivity : AppCompatActivity(), SensorEventListener {

    private lateinit var mBinding: ActivityCalendarLockBinding

    private val tickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = bindTime()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_lock)
        mBinding.rootLayout.setOnDragCloseListener(DragCloseLayout.OnDragCloseListener { finish() })
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        registerReceiver(tickReceiver, filter)
        bindTime()
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (counter == null) {
            mBinding.stepMainLayout.visibility = View.GONE
        } else {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private fun bindTime() {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        mBinding.timeTv.text = StringUtil.addZero(hour) + ":" + StringUtil.addZero(calendar[Calendar.MINUTE])
        val solar = CalendarTransform.Solar()
        solar.solarYear = calendar[Calendar.YEAR]
        solar.solarMonth = calendar[Calendar.MONTH] + 1
        solar.solarDay = calendar[Calendar.DAY_OF_MONTH]
        val lunar = CalendarTransform.solarToLunar(solar)
        mBinding.dateTv.text = solar.solarMonth.toString() + "月" + solar.solarDay + "日 " +
                SmCompat.getWeek(true, calendar[Calendar.DAY_OF_WEEK])
        mBinding.oldMonthTv.text = CalendarTransform.getLunarMonthByNumber(lunar.lunarMonth, lunar.isleap) +
                CalendarTransform.getLunarDayByNumber(lunar.lunarDay)
        // 子时 points up; each of the twelve periods turns the pointer by 30 degrees.
        val hourIndex = OldCalendarUtil.getHourIndex(hour)
        mBinding.zhizhen.rotation = hourIndex * 30f
        mBinding.messageTv.text = OldCalendarUtil.getHourName(hourIndex)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val steps = event.values[0].toInt()
        mBinding.stepTv.text = steps.toString()
        mBinding.stepCircleView.setProgress(steps / STEP_GOAL)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(tickReceiver)
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
    }

    companion object {
        /** The day's step goal the ring fills toward. */
        private const val STEP_GOAL = 10000f
    }
}
