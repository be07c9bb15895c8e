package com.galbedex.lib.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.galbedex.lib.db.entity.BackLogDetailJson
import com.galbedex.lib.db.entity.SkyDataJson
import com.galbedex.lib.db.entity.WeatherCityJson
import com.galbedex.lib.db.entity.BirthdayDetailJson
import com.galbedex.lib.db.entity.HolidayJson
import com.galbedex.lib.db.entity.MainRemindBean
import com.galbedex.lib.db.entity.MainSchedulingBean
import com.galbedex.lib.db.entity.ScheduleDetailJson
import com.galbedex.lib.db.entity.SmAdTip
import com.galbedex.lib.db.entity.UserNativeStep
import com.galbedex.lib.db.entity.UserSystem

/**
 * The app's one local database file, [DB_NAME], and its entities. Each session creates the table of
 * its entity class the first time it uses it (see DbRoomSession). Sessions take the
 * database with [acquire] and hand it back with [release]; when the last one hands it back the
 * file is closed, and the next [acquire] opens it again.
 */
class SmRoomDbOpenHelper private constructor(private val appContext: Context) {

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(appContext)
            .name(DB_NAME)
            .callback(object : SupportSQLiteOpenHelper.Callback(DB_VERSION) {
                override fun onCreate(db: SupportSQLiteDatabase) {}

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
    )

    private var users = 0

    /** Tables already checked against their entity while this file exists. */
    private val checkedTables = HashSet<String>()

    @Synchronized
    fun acquire(): SupportSQLiteDatabase {
        val db = helper.writableDatabase
        users++
        return db
    }

    @Synchronized
    fun release() {
        if (users > 0 && --users == 0) {
            helper.close()
        }
    }

    /**
     * Runs [createSql] (a CREATE TABLE IF NOT EXISTS) once per table, then adds each column of
     * [columns] (name to SQL type) that an older table lacks.
     */
    @Synchronized
    fun ensureTable(db: SupportSQLiteDatabase, table: String, createSql: String, columns: Map<String, String>) {
        if (table in checkedTables) return
        db.execSQL(createSql)
        val present = HashSet<String>()
        db.query("PRAGMA table_info(`$table`)").use { c ->
            val nameIndex = c.getColumnIndexOrThrow("name")
            while (c.moveToNext()) present.add(c.getString(nameIndex))
        }
        for ((name, type) in columns) {
            if (name !in present) db.execSQL("ALTER TABLE `$table` ADD COLUMN `$name` $type")
        }
        checkedTables.add(table)
    }

    /**
     * One entity as Room's compiler reads it from the annotations: @Entity tableName (else the
     * simple class name), the @PrimaryKey field and its autoGenerate, and the @Ignore fields.
     */
    class EntityInfo(val tableName: String, val keyField: String?, val autoGenerate: Boolean, vararg val ignoredFields: String)

    companion object {
        const val DB_NAME = "sm_calendar.db"
        const val DB_VERSION = 1

        /**
         * Room's annotations stay in the class files only (CLASS retention), so nothing can read
         * them at run time: every @Entity class of lib.db.entity is written out here.
         */
        private val ENTITIES: Map<Class<*>, EntityInfo> = mapOf(
            BackLogDetailJson::class.java to EntityInfo("backlog_detail", "localId", true, "isDoneNum", "unDoneNum", "subArr"),
            BirthdayDetailJson::class.java to EntityInfo("BirthdayDetailJson", "localId", true, "remind", "birthdaylong", "nextBirthdayLog", "lastDay"),
            HolidayJson::class.java to EntityInfo("holiday_json", "id", true, "isOpen", "showType"),
            MainRemindBean::class.java to EntityInfo("main_remind", "id", true),
            MainSchedulingBean::class.java to EntityInfo("table_main_scheduling", "localId", true, "list"),
            ScheduleDetailJson::class.java to EntityInfo("schedule_detail", "_id", true, "remain", "fromSystemSchedule", "calendar_id"),
            SmAdTip::class.java to EntityInfo("db_sm_ad_tip", "id", true),
            UserNativeStep::class.java to EntityInfo("user_native_step", "localId", true),
            UserSystem::class.java to EntityInfo("user_system", "_id", true, "birthdayopt"),
            WeatherCityJson::class.java to EntityInfo("weather_city", "_id", true, "location", "fullName", "tq", "wd", "img"),
            SkyDataJson::class.java to EntityInfo("sky_data", "id", true),
        )

        /** A class that is no entity here is a table named after the class, with no key. */
        @JvmStatic
        fun entityInfo(clazz: Class<*>): EntityInfo = ENTITIES[clazz] ?: EntityInfo(clazz.simpleName, null, false)

        @Volatile
        private var instance: SmRoomDbOpenHelper? = null

        /** One helper for the application the context belongs to. */
        @JvmStatic
        fun getInstance(context: Context): SmRoomDbOpenHelper {
            val app = context.applicationContext ?: context
            instance?.let { if (it.appContext === app) return it }
            synchronized(this) {
                val current = instance
                if (current != null && current.appContext === app) return current
                return SmRoomDbOpenHelper(app).also { instance = it }
            }
        }
    }
}
