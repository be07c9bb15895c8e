package lib.calendar.db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.db.helper.DatabaseOpener
import app.db.helper.DbHelper
import app.db.helper.LunarDatabase
import app.db.helper.LunarTables
import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.lib.common.util.FileUtil
import com.galbedex.lib.net.impl.RxAsyncHandler
import com.galbedex.lib.net.retrofit.RetrofitManager
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the lunar database current: opens it so its version can be read ([checkVersion]) and puts a
 * newer one, downloaded from the server, in its place ([openDownload]).
 */
class CalendarDbUpdater private constructor(context: Context) {

    private val context: Context = context.applicationContext ?: context
    private val downloading = AtomicBoolean(false)

    /** Result of [checkVersion]; both methods run on the main thread. */
    interface UpdateCallback {
        fun onFail(error: Throwable)
        fun onOpen(lunarDatabase: LunarDatabase)
    }

    /** Opens the lunar database (its `version` table holds `versioncode`) and hands it over. */
    fun checkVersion(callback: UpdateCallback) {
        DbHelper.getInstance(context).query(object : DatabaseOpener.OpenCallback {
            override fun onOpen(helper: LunarDatabase) = callback.onOpen(helper)
            override fun onFail(e: Throwable?) = callback.onFail(e ?: IOException("lunar database not opened"))
        })
    }

    /**
     * Downloads the lunar database at [url] (the database file itself, or a zip holding it) in the
     * background and, when it holds the lunar tables, makes it the app's lunar database. One
     * download at a time; a failed download leaves the current database as it is.
     */
    fun openDownload(url: String?) {
        if (url.isNullOrEmpty() || !downloading.compareAndSet(false, true)) return
        object : RxAsyncHandler<File>() {
            override fun doSomethingBackground(): File = download(url)

            override fun onNext(data: File) {
                downloading.set(false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                downloading.set(false)
            }
        }.execute()
    }

    private fun download(url: String): File {
        val dir = File(context.cacheDir, "lunar-download")
        dir.deleteRecursively()
        dir.mkdirs()
        try {
            val request = Request.Builder().url(RetrofitManager.resolve(url)).build()
            SmHttpClient.getClient().newCall(request).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw IOException("download failed: HTTP ${response.code()}")
                val input = BufferedInputStream(body.byteStream())
                // A zip starts with "PK".
                input.mark(2)
                val zip = input.read() == 'P'.code && input.read() == 'K'.code
                input.reset()
                if (zip) FileUtil.upZipFile(input, dir.path) else FileUtil.copyFile(input, File(dir, DatabaseOpener.DB_NAME).path)
            }
            val file = dir.walkTopDown().firstOrNull { it.isFile && it.name.endsWith(".db") }
                ?: throw IOException("no database in $url")
            checkTables(file)
            DatabaseOpener.getInstance(context).replace(file)
            return File(DatabaseOpener.getInstance(context).dbPath)
        } finally {
            dir.deleteRecursively()
        }
    }

    /** Throws unless [file] is an SQLite database holding the lunar tables. */
    private fun checkTables(file: File) {
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            for (table in arrayOf(LunarTables.TABLE_VERSION, LunarTables.TABLE_YIJI, LunarTables.TABLE_JIXIONG, LunarTables.TABLE_BAIHUA, LunarTables.TABLE_HOUR)) {
                db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use {
                    if (!it.moveToFirst()) throw IOException("downloaded database lacks $table")
                }
            }
        } finally {
            db.close()
        }
    }

    companion object {
        @Volatile
        private var instance: CalendarDbUpdater? = null

        @JvmStatic
        fun getInstance(context: Context): CalendarDbUpdater =
            synchronized(CalendarDbUpdater::class.java) {
                val app = context.applicationContext ?: context
                instance?.takeIf { it.context === app } ?: CalendarDbUpdater(app).also { instance = it }
            }
    }
}
