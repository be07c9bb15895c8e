/*
 * Opens SQLite databases on a background task and keeps one helper per database path. open reports
 * an empty path straight to the callback; otherwise it runs DbOpenTask. Under a lock on the shared
 * map, the task reuses a cached helper that is not released, or opens the file. If the file is
 * missing, it first copies or unzips the named asset. The callback builds the helper, then gets
 * either the helper or the error.
 */
package app.db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.galbedex.lib.common.util.FileUtil
import com.galbedex.lib.net.impl.RxAsyncHandler
import io.reactivex.exceptions.Exceptions
import java.io.File
import java.io.IOException

object DbHelperManager {

	/**
	 * Shared cache keyed by dbPath and locked on its own monitor, so concurrent opens of one path
	 * yield one helper.
	 */
	private val helperMap = linkedMapOf<String, DbHelper>()

	fun <T : DbHelper> open(context: Context, dbPath: String, dbName: String, onDbOpenCallback: DbOpenCallback<T>?) {
		if (TextUtils.isEmpty(dbPath)) {
			onDbOpenCallback?.onFail(IOException("path empty"))
		} else
			DbOpenTask<T>(dbPath, context, dbName, onDbOpenCallback).execute()
	}

	interface DbOpenCallback<T : DbHelper> {
		fun createHelper(): T
		fun onSuccess(helper: T)
		fun onFail(e: Throwable?)
	}

	class DbOpenTask<T : DbHelper>(
			private val dbPath: String,
			private val context: Context,
			private val dbName: String,
			private val callback: DbOpenCallback<T>?) : RxAsyncHandler<T>() {

		override fun doSomethingBackground(): T {
			synchronized(helperMap) {
				// A cached helper is replaced when it is absent or reports it has been released.
				var tHelper = helperMap[dbPath] as T?
				if (tHelper == null || tHelper.isRelease()) {
					var database: SQLiteDatabase?
					val f = File(dbPath)
					if (f.exists() && f.isFile)
						database = SQLiteDatabase.openOrCreateDatabase(dbPath, null)
					else {
						val dbDirName = f.parentFile.path
						val am = context.resources.assets
						val `is` = am.open(dbName)
						try {
							if (dbName.endsWith(".db"))
								FileUtil.copyFile(`is`, dbPath)
							else if (dbName.endsWith(".zip"))
								// Whatever the asset type, dbPath must exist as a file afterwards,
								// or the open fails below.
								FileUtil.upZipFile(`is`, dbDirName)
							val f1 = File(dbPath)
							if (f1.exists() && f1.isFile)
								database = SQLiteDatabase.openOrCreateDatabase(dbPath, null)
							else
								database = null
						} catch (e: IOException) {
							throw Exceptions.propagate(e)
						} finally {
							`is`.close()
						}

					}
					if (database == null) {
						throw Exceptions.propagate(IOException(" no database"))
					}
					tHelper = callback?.createHelper()
					// A callback is required here, because it is the only source of the helper.
					tHelper!!.setDatabase(database)
					helperMap[dbPath] = tHelper
					return tHelper
				} else
					return tHelper
			}
		}

		override fun onNext(data: T) {
			callback?.onSuccess(data)
		}

		override fun onError(e: Throwable) {
			super.onError(e)
			callback?.onFail(e)
		}

	}
}
