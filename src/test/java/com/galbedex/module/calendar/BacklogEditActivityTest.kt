/*
 * End-to-end tests of BacklogEditActivity against the backlog session from CalendarModule. open
 * passes an entry as Gson JSON in the data extra and settles the main looper. Each test then fills
 * fields, presses the toolbar's right button or back, and waits with until for the activity to
 * finish before reading rows back. The first test follows one entry from creation through
 * finishing to deletion. The second covers the unsaved-changes prompt and a read-only entry owned
 * by another user. tearDown logs out so that a login cannot carry into the next test.
 */
package com.galbedex.module.calendar

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.TextView
import com.galbedex.base.UserDataManager
import com.galbedex.base.views.widget.dialog.SmDefaultDialog
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.module.calendar.CalendarTestSupport.until
import com.galbedex.module.calendar.view.backlog.BacklogEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BacklogEditActivityTest {
    /**
     * Lazy per test instance, so CalendarTestSupport.start runs once per test; setUp touches it so
     * the app is ready before the test body.
     */
    private val app by lazy { CalendarTestSupport.start() }
    /**
     * A getter, so each use asks CalendarModule for the session again; the !! fails the test if no
     * session is returned.
     */
    private val db get() = CalendarModule.getInstance().getBackLogSession(app)!!

    @Before
    fun setUp() {
        app
    }

    @After
    fun tearDown() {
        UserDataManager.getInstance().logout(null)
    }

    private fun open(json: BackLogDetailJson?): BacklogEditActivity {
        val intent = Intent(app, BacklogEditActivity::class.java)
        // A null entry opens an empty screen for a new to-do; otherwise the entry travels as JSON
        // under the data key.
        if (json != null) intent.putExtra("data", GsonSingleton.getInstance().toJson(json))
        val activity = Robolectric.buildActivity(BacklogEditActivity::class.java, intent).setup().get()
        // Runs posted main-thread work so the screen has filled its fields from the extra before
        // the test reads them.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun BacklogEditActivity.view(id: Int): View = findViewById<View>(id)!!

    /**
     * Presses the toolbar's right button, which saves: afterwards the activity finishes and the
     * row is written.
     */
    private fun BacklogEditActivity.done() = getMISmToolbar().getToolbarRightButton()!!.performClick()

    @Test
    fun toDoIsCreatedWithSubtasksTimeAndLunarThenFinishedAndDeleted() {
        val create = open(null)
        (create.view(R.id.main_content_tv) as TextView).text = "买年货"
        val sub = create.view(R.id.sub_content_tv) as TextView
        sub.text = "春联"
        // Enter on the subtask field adds the first subtask and the IME done action adds the
        // second, so both texts end up in subjson.
        sub.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        sub.text = "福字"
        sub.onEditorAction(EditorInfo.IME_ACTION_DONE)
        create.view(R.id.lunar_check).performClick()
        create.done()
        assertTrue(until { create.isFinishing })
        val saved = db.selectAll().single()
        assertEquals("买年货", saved.text)
        assertEquals(1, saved.islunar)
        assertTrue(saved.subjson.contains("春联") && saved.subjson.contains("福字"))
        // The test never sets a time, yet the saved row must carry a positive timelong and a
        // non-empty timestr.
        assertTrue(saved.timelong > 0)
        assertTrue(saved.timestr.contains("年"))

        val finish = open(saved)
        assertEquals(View.VISIBLE, finish.view(R.id.delete_btn).visibility)
        (finish.view(R.id.main_content_tv) as TextView).text = "买年货和鞭炮"
        // tip_iv marks the entry done. After saving, both the entry and the subtasks in subjson
        // carry isDone 1.
        finish.view(R.id.tip_iv).performClick()
        finish.done()
        assertTrue(until { finish.isFinishing })
        val done = db.selectAll().single()
        assertEquals(1, done.isDone)
        assertEquals("买年货和鞭炮", done.text)
        assertTrue(done.subjson.contains("\"isDone\":1"))

        val delete = open(done)
        delete.view(R.id.delete_btn).performClick()
        (ShadowDialog.getLatestDialog() as SmDefaultDialog).findViewById<View>(R.id.sm_default_dialog_positive)!!.performClick()
        assertTrue(until { delete.isFinishing })
        assertTrue(db.selectAll().isEmpty())
    }

    @Test
    fun backWithChangesAsksToSaveAndOnlyTheCreatorEdits() {
        val json = BackLogDetailJson().also {
            it.text = "看牙医"
            it.time = "2030-03-01 10:00"
            it.timestr = "2030-03-01 10:00"
            // timelong is parsed from time with the same pattern, in the default time zone, so the
            // stored fields agree with each other.
            it.timelong = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(it.time)!!.time
            it.subjson = "[]"
        }
        db.insert(json)
        val unchanged = open(json)
        // Back with nothing edited finishes at once, without a prompt.
        unchanged.onBackPressed()
        assertTrue(unchanged.isFinishing)

        val changed = open(json)
        (changed.view(R.id.main_content_tv) as TextView).text = "看牙医和眼科"
        changed.onBackPressed()
        // After an edit, back keeps the activity open and shows the save prompt; its positive
        // button saves the new text and then finishes.
        assertFalse(changed.isFinishing)
        val prompt = ShadowDialog.getLatestDialog() as SmDefaultDialog
        assertEquals("您还没有保存待办事项！", prompt.findViewById<TextView>(R.id.sm_default_dialog_message)!!.text.toString())
        prompt.findViewById<View>(R.id.sm_default_dialog_positive)!!.performClick()
        assertTrue(until { changed.isFinishing })
        assertEquals("看牙医和眼科", db.selectAll().single().text)

        // Logged in as 10001, an entry owned by 10002 shows the not_this_uid_tip and disables the
        // text and done controls. The entry is only opened, never inserted.
        CalendarTestSupport.login(10001L)
        val others = open(BackLogDetailJson().also { it.text = "别人的"; it.uid = 10002L; it.time = "2030-03-01 10:00" })
        assertEquals(View.VISIBLE, others.view(R.id.not_this_uid_tip).visibility)
        assertFalse(others.view(R.id.main_content_tv).isEnabled)
        assertFalse(others.view(R.id.tip_iv).isEnabled)
    }
}
