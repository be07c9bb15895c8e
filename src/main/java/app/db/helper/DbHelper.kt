package app.db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Base of the app's SQLite helpers: holds one opened database (set by [DbHelperManager] after it
 * opened the file) until [release].
 *
 * [getInstance] gives the opener of the lunar database, the one database the app opens this way.
 */
open class DbHelper {

    @Volatile
    private var database: SQLiteDatabase? = null

    fun setDatabase(database: SQLiteDatabase) {
        this.database = database
    }

    fun getDatabase(): SQLiteDatabase? = database

    /** True before a database was set and after it was closed. */
    fun isRelease(): Boolean = database?.isOpen != true

    /** Closes the database; the next open through [DbHelperManager] opens the file again. */
    open fun release() {
        database?.close()
        database = null
    }

    /** Result of [DatabaseOpener.open]; both methods run on the main thread. */
    interface OnOpenListener {
        fun onOpen(db: LunarDatabase?)
        fun onFail(t: Throwable?)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): DatabaseOpener = DatabaseOpener.getInstance(context)
    }
}
