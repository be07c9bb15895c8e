/*
 * Exercises birthdays end to end with Robolectric: the edit screen with its date and time pickers,
 * the row it saves, the reminder job it schedules and that job's run, and the list screen with its
 * order, lunar ages and upload after login. Pickers are driven through
 * ShadowDialog.getLatestDialog. Saves and loads that end asynchronously are waited on with until
 * before the session is read.
 */
package com.galbedex.module.calendar

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.PersistableBundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fhs.datapicker.view.CalendarTransform
import com.fhs.datapicker.view.DateTimePickerDialog
import com.galbedex.base.UserDataManager
import com.galbedex.base.util.CalendarScheduleUtil
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.common.util.StringUtil
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.module.calendar.CalendarTestSupport.until
import com.galbedex.module.calendar.mvp.BirthdayEditVM
import com.galbedex.module.calendar.util.BirthdayScheduleJobService
import com.galbedex.module.calendar.view.birthday.BirthdayEditActivity
import com.galbedex.module.calendar.view.birthday.BirthdayListFragment
import com.galbedex.module.calendar.view.birthday.BirthdayTotalActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BirthdayTest {
    private val app = CalendarTestSupport.start()
    /**
     * A getter, so each use fetches the session from the module again after start has run.
     */
    private val db get() = CalendarModule.getInstance().getBirthdaySession(app)!!

    @After
    fun tearDown() {
        UserDataManager.getInstance().logout(null)
    }

    /**
     * Builds a birthday not yet stored, whose uid defaults to null, as for a row saved before
     * login.
     */
    private fun birthday(name: String, date: LocalDate, uid: Long? = null) = BirthdayDetailJson().also {
        it.name = name
        it.birthTime = "${date.year}-${StringUtil.addZero(date.monthOfYear)}-${StringUtil.addZero(date.dayOfMonth)}"
        it.year = date.year
        it.uid = uid
    }

    @Test
    fun lunarBirthdayWithReminderTimeIsSavedAndItsReminderJobScheduled() {
        val activity = Robolectric.buildActivity(BirthdayEditActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.name_et)!!.text = "外婆"
        activity.findViewById<TextView>(R.id.birth_time_tv)!!.performClick()
        (ShadowDialog.getLatestDialog() as DateTimePickerDialog).apply { setSelectedTime(CalendarTransform.Solar(1950, 3, 17)); onSubmitClick() }
        // a solar date is not read as a lunar one: switching asks for the date again
        activity.findViewById<TextView>(R.id.lunar_rb)!!.performClick()
        assertEquals("请选择生日", activity.findViewById<TextView>(R.id.birth_time_tv)!!.text.toString())
        // Picked again with lunar on, so the solar day 1950-03-17 is stored as its lunar
        // equivalent, asserted below.
        activity.findViewById<TextView>(R.id.birth_time_tv)!!.performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DateTimePickerDialog
        datePicker.setSelectedTime(CalendarTransform.Solar(1950, 3, 17))
        datePicker.onSubmitClick()
        activity.findViewById<TextView>(R.id.remind_time_tv)!!.performClick()
        val timePicker = ShadowDialog.getLatestDialog() as DateTimePickerDialog
        // Only the hour and minute of this pick show in the label checked next.
        timePicker.setSelectedTime(CalendarTransform.Solar(2024, 1, 1).also { it.hour = 8; it.mins = 30 })
        timePicker.onSubmitClick()
        assertEquals("当天 08:30", activity.findViewById<TextView>(R.id.remind_time_tv)!!.text.toString())
        // Saving finishes the screen, and the test waits for that before reading the session.
        activity.submit()
        assertTrue(until { activity.isFinishing })

        val saved = db.selectAll().single()
        // kind 1 records the lunar choice made on the screen.
        assertEquals(1, saved.kind)
        assertEquals("1950-01-29", saved.birthTime) // 1950-03-17 is the 29th of the first lunar month
        assertEquals("08:30", saved.remindTime)
        // Exactly one job is pending, for BirthdayScheduleJobService, with kind 3 and the birthday
        // as JSON under "data".
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(BirthdayScheduleJobService::class.java.name, job.service.className)
        assertEquals(3, job.extras.getInt("kind"))
        val data = GsonSingleton.getInstance().fromJson(job.extras.getString("data"), BirthdayDetailJson::class.java)
        assertEquals("外婆", data.name)
        val remind = Calendar.getInstance().apply { timeInMillis = BirthdayEditVM.remindTimeMillis(data) }
        // The reminder is the next birthday plus the chosen 08:30: (8 * 60 + 30) * 60000 =
        // 30,600,000 ms.
        assertEquals(CalendarScheduleUtil.getNextBirthTimeLong(data), remind.timeInMillis - (8 * 60 + 30) * 60_000L)
        // The delay runs from now to the reminder, with a minute of slack for the time between
        // scheduling and this check.
        assertTrue(job.minLatencyMillis in 0..remind.timeInMillis - System.currentTimeMillis() + 60_000L)
        val params = JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)
        // Run with the pending job's own id and extras, onStartJob returns false, which under the
        // JobService contract means no work keeps running after it returns.
        assertFalse(Robolectric.buildService(BirthdayScheduleJobService::class.java).create().get().onStartJob(params))
        // due on its birthday, the reminder is shown and the job set again for the day after
        data.kind = 0
        // Today's date with kind 0 and 00:00 makes the reminder due at once, so the run both
        // notifies and schedules again.
        data.birthTime = LocalDate.now().toString()
        data.remindTime = "00:00"
        val due = PersistableBundle().apply { putString("data", GsonSingleton.getInstance().toJson(data)); putInt("kind", 3) }
        Robolectric.buildService(BirthdayScheduleJobService::class.java).create().get()
            .onStartJob(JobParameters(null, null, job.id, due, null, null, 0, false, false, false, null, null, null))
        // Exactly one notification is posted, and it names the person.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("今天是外婆的生日", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val next = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(LocalDate.now().plusDays(1), LocalDate(System.currentTimeMillis() + next.minLatencyMillis + 60_000L))
    }

    @Test
    fun aLunarBirthdayInTheNextSolarYearCountsItsAgeByTheLunarYear() {
        // 腊月廿九 always falls in January or February of the solar year after its lunar year
        db.insert(BirthdayDetailJson().also { it.name = "阿宝"; it.kind = 1; it.birthTime = "2006-12-29"; it.year = 2006 })
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        val controller = Robolectric.buildActivity(BirthdayTotalActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BirthdayListFragment>().single()
        assertTrue(until { fragment.adapter.data.size == 1 })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // nextBirthdayLog holds the next birthday in epoch milliseconds, read here as a local
        // date.
        val next = LocalDate.fromDateFields(java.util.Date(fragment.adapter.data.single().nextBirthdayLog))
        // The age counts from the lunar year, one below the solar year of the next birthday: a
        // next birthday in February 2025 gives 2025 - 1 - 2006 = 18.
        assertEquals("农历腊月廿九  ${next.year - 1 - 2006}岁", list.getChildAt(0).findViewById<TextView>(R.id.date_tv)!!.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun managerListsBirthdaysByNextBirthdayAndUploadsThoseSavedBeforeLogin() {
        val today = LocalDate.now()
        // Inserted out of order, birthdays 100, 1 and 10 days ahead, all with null uid.
        db.insert(birthday("百天后", today.plusDays(100).minusYears(30)))
        db.insert(birthday("明天", today.plusDays(1).minusYears(20)))
        db.insert(birthday("十天后", today.plusDays(10).minusYears(40)))
        val activity = Robolectric.buildActivity(BirthdayTotalActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BirthdayListFragment>().single()
        assertTrue(until { fragment.adapter.data.size == 3 })
        // Sorted by next birthday, not by insertion or by age.
        assertEquals(listOf("明天", "十天后", "百天后"), fragment.adapter.data.map { it.name })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("1天后", list.getChildAt(0).findViewById<TextView>(R.id.days_tv)!!.text.toString())

        CalendarTestSupport.login(10001L)
        // After login, load(true) uploads the rows that have no uid, and the next check waits
        // until each row has one.
        fragment.load(true)
        assertTrue(until { db.selectAll().none { it.uid == null } })
        assertTrue(StandInServer.REQUESTS.contains("/api.calendar.example/schedule/upload"))
        // The three local rows, picked out by name, take the ids 7301 to 7303 that the upload
        // returns.
        assertEquals(setOf(7301L, 7302L, 7303L), db.selectAll().filter { it.name.endsWith("后") || it.name == "明天" }.map { it.idfromserver }.toSet())
        // Five rows: the three local ones and two more loaded after login.
        assertTrue(until { fragment.adapter.data.size == 5 })
    }
}
