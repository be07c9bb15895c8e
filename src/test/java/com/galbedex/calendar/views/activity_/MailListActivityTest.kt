/*
 * Robolectric tests of the contact picker and the pinyin helper it sorts and filters by. The
 * Contacts provider is registered under the com.android.contacts authority. It answers a
 * raw_contacts query with ids 1 to 5, and any other query with a phone row and a name row for the
 * id in its first argument. It also records the querying thread in queriedOn. The picker test
 * waits for five rows, checks their order, sections and filtering, then clicks a row and reads the
 * activity result. rowName binds a fresh view holder for any position, so names are read without
 * laying the list out.
 */
package com.galbedex.calendar.views.activity_

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbedex.calendar.R
import com.galbedex.module.calendar.CalendarTestSupport.until
import com.galbedex.module.calendar.mode.pinyin.PinyinUtils
import com.galbedex.module.calendar.view.adapter.SortAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MailListActivityTest {

    /** The address book: raw contacts 1..n, each with a name row and a phone row. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true

        /**
         * Recording the thread lets the test check that the activity does not query on the main
         * thread.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            queriedOn = Thread.currentThread()
            if (uri.path == "/raw_contacts") {
                // Ids are one-based: index 0 of NAMES becomes contact "1".
                return MatrixCursor(arrayOf("contact_id")).apply { NAMES.indices.forEach { addRow(arrayOf("${it + 1}")) } }
            }
            // The first selection argument is the contact id. For example, id 3 gives phone
            // 13800000003 and name NAMES[2], 王五.
            val id = args!![0].toInt()
            return MatrixCursor(arrayOf("data1", "mimetype")).apply {
                addRow(arrayOf("1380000000$id", "vnd.android.cursor.item/phone_v2"))
                addRow(arrayOf(NAMES[id - 1], "vnd.android.cursor.item/name"))
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun pinyinGivesInitialsAndFullReadings() {
        assertEquals("zhangsan", PinyinUtils.getFullPinyin("张三"))
        assertEquals("ZS", PinyinUtils.getPinyinHead("张三"))
        assertEquals("Tom", PinyinUtils.getFullPinyin("Tom"))
    }

    @Test
    fun contactNameIsPickedByLetterAndSearch() {
        Robolectric.setupContentProvider(Contacts::class.java, "com.android.contacts")
        val activity = Robolectric.buildActivity(MailListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.welsatec.calfun.R.id.rv)!!
        val adapter = list.adapter as SortAdapter
        val names = { (0 until adapter.itemCount).map { rowName(list, it) } }
        assertTrue(until { adapter.itemCount == 5 })
        // Both references are compared by identity: the thread that ran query must not be the main
        // looper's thread.
        assertNotSame("the contacts are read off the main thread", Looper.getMainLooper().thread, queriedOn)
        // The names are sorted by pinyin head, so A, L, W and Z come in that order, and "123",
        // with no letter, comes last.
        assertEquals(listOf("阿明", "李四", "王五", "张三", "123"), names())
        // 张三 is at position 3, so section Z starts there; no name starts with B, so that section
        // gives -1.
        assertEquals(3, adapter.getPositionForSection('Z'.code))
        assertEquals(-1, adapter.getPositionForSection('B'.code))

        // The filter matches pinyin initials as well as the Chinese characters themselves, and an
        // empty filter restores all five rows.
        activity.findViewById<TextView>(R.id.filter_edit)!!.text = "zs"
        assertEquals(listOf("张三"), names())
        activity.findViewById<TextView>(R.id.filter_edit)!!.text = "王"
        assertEquals(listOf("王五"), names())
        activity.findViewById<TextView>(R.id.filter_edit)!!.text = ""
        assertEquals(5, adapter.itemCount)

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Row 1 is 李四; clicking it finishes with result code 2 and the name as an extra.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, shadowOf(activity).resultCode)
        assertEquals("李四", shadowOf(activity).resultIntent.getStringExtra("name"))
    }

    private fun rowName(list: RecyclerView, position: Int): String {
        // A new holder is created and bound for each call, so rows off screen can be read too.
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        return holder.itemView.findViewById<TextView>(R.id.name_tv)!!.text.toString()
    }

    companion object {
        val NAMES = listOf("张三", "李四", "王五", "阿明", "123")
        /**
         * Volatile because the provider writes it on the query thread and the test thread reads
         * it.
         */
        @Volatile var queriedOn: Thread? = null
    }
}
