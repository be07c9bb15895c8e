package com.galbedex.module.calendar.util

import android.app.job.JobParameters
import android.app.job.JobService
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.BirthdayDetailJson
import java.util.Calendar

class BirthdayScheduleJobService : JobService() {


    override fun onStartJob(params: JobParameters?): Boolean {
        val data = params?.extras?.getString("data")
        val kind = params?.extras?.getInt("kind")
        if (3 == kind) {
            val bean = GsonSingleton.getInstance().fromJson<BirthdayDetailJson>(data, BirthdayDetailJson::class.java)
            // 下次生日时间
            val nextBirthTimeMillis = CalendarScheduleUtil.getNextBirthTimeLong(bean)
            val bigBirday = bean?.remindTime ?: ""
            computeRemindTimeMillis(nextBirthTimeMillis, bigBirday)
        }
        // False tells the system the work is already done, so nothing is left running.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }

    private fun computeRemindTimeMillis(timeLong: Long, timeStr: String): Long {
        val removePlusReminderClockList = timeStr.split(":")
        var hour = 0
        var minute = 0
        // Only a well-formed "HH:mm" value changes the time; any other shape leaves the reminder
        // at 00:00. An hour above 23 or a minute above 59 falls back to 0, so "25:70" gives 00:00.
        if (removePlusReminderClockList.size == 2) {
            val startHour = StringUtil.integerValueOf(removePlusReminderClockList[0], 0)
            hour = if (startHour > 23) 0 else startHour
            val startMinute = StringUtil.integerValueOf(removePlusReminderClockList[1], 0)
            minute = if (startMinute > 59) 0 else startMinute
        }
        val remind = Calendar.getInstance()
        // The date comes from the next birthday and only hour and minute are replaced; seconds and
        // milliseconds stay as given.
        remind.timeInMillis = timeLong
        remind.set(Calendar.HOUR_OF_DAY, hour)
        remind.set(Calendar.MINUTE, minute)
        return remind.timeInMillis
    }
}
