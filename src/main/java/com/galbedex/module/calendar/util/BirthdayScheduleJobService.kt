/*
 * Runs a scheduled birthday reminder job. For jobs of kind 3 it reads a birthday as JSON from the
 * job extras and gets the next birthday from CalendarScheduleUtil. It then moves that instant to
 * the "hour:minute" held in remindTime. Once the reminder time has passed it posts a notification
 * and books the job again through BirthdayEditVM; before then it only books the job again for the
 * reminder time. All the work runs inside onStartJob, so the job reports that nothing is left
 * running.
 */
package com.galbedex.module.calendar.util

import android.app.job.JobParameters
import android.app.job.JobService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.base.util.SmNotificationManager
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.module.calendar.R
import com.galbedex.module.calendar.mvp.BirthdayEditVM
import java.util.Calendar
import java.util.concurrent.TimeUnit

class BirthdayScheduleJobService : JobService() {


    override fun onStartJob(params: JobParameters?): Boolean {
        val data = params?.extras?.getString("data")
        val kind = params?.extras?.getInt("kind")
        // Only kind 3 is handled. With missing extras, kind is null and the comparison fails, so
        // the job does nothing.
        if (3 == kind) {
            val bean = GsonSingleton.getInstance().fromJson<BirthdayDetailJson>(data, BirthdayDetailJson::class.java)
            // 下次生日时间
            val nextBirthTimeMillis = CalendarScheduleUtil.getNextBirthTimeLong(bean)
            val bigBirday = bean?.remindTime ?: ""
            // A null bean gives an empty remindTime, and that falls back to midnight (00:00) of
            // the next birthday.
            val remindTimeMillis = computeRemindTimeMillis(nextBirthTimeMillis, bigBirday)
            // Due, the reminder is shown and the job set again for the day after the birthday, when
            // it finds the next one; otherwise the job is set for the reminder. A birthday whose date
            // does not read (next birthday 0) has none.
            if (bean != null && nextBirthTimeMillis > 0) {
                if (remindTimeMillis <= System.currentTimeMillis()) {
                    showRemind(bean)
                    BirthdayEditVM.scheduleRemind(this, bean, nextBirthTimeMillis + TimeUnit.DAYS.toMillis(1))
                } else {
                    BirthdayEditVM.scheduleRemind(this, bean, remindTimeMillis)
                }
            }
        }
        // Returning false tells the scheduler that the work ended within this call, so jobFinished
        // is never needed.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }

    private fun showRemind(bean: BirthdayDetailJson) {
        SmNotificationManager.createChannel(this)
        val notification = NotificationCompat.Builder(this, SmNotificationManager.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_hx_shengri)
            .setContentTitle("生日提醒")
            .setContentText("今天是${bean.name}的生日")
            .setAutoCancel(true)
            .build()
        // The id comes from the birthday's localId, so a later reminder for the same birthday
        // replaces the earlier notification instead of stacking.
        NotificationManagerCompat.from(this).notify(BirthdayEditVM.jobId(bean.localId ?: 0L), notification)
    }

    /**
     * Keeps the date, seconds and millis of timeLong and sets only the hour and minute: "8:30"
     * gives 08:30 of that day, while "25:70" or "8" gives 00:00. A part that doesn't parse counts
     * as 0.
     */
    private fun computeRemindTimeMillis(timeLong: Long, timeStr: String): Long {
        val removePlusReminderClockList = timeStr.split(":")
        var hour = 0
        var minute = 0
        if (removePlusReminderClockList.size == 2) {
            val startHour = StringUtil.integerValueOf(removePlusReminderClockList[0], 0)
            hour = if (startHour > 23) 0 else startHour
            val startMinute = StringUtil.integerValueOf(removePlusReminderClockList[1], 0)
            minute = if (startMinute > 59) 0 else startMinute
        }
        val remind = Calendar.getInstance()
        remind.timeInMillis = timeLong
        remind.set(Calendar.HOUR_OF_DAY, hour)
        remind.set(Calendar.MINUTE, minute)
        return remind.timeInMillis
    }
}
