/*
 * Builds the SQLite open helper behind the Adony table, supplying the schema to create, a check
 * that an existing table still matches it, and hooks that pass open, create and
 * destructive-migration events on to registered callbacks. It also sets up invalidation tracking
 * for that one table, empties it on request, and hands out a single lazily created AdonyDao. The
 * delegate below is handed to RoomOpenHelper, which calls its methods while the database is
 * created, opened or migrated.
 */
package com.fz.ad.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AdonyDatabase_Impl extends AdonyDatabase {
    /**
     * volatile makes the double-checked lazy creation in getAdonyDao publish a fully built DAO to
     * other threads.
     */
    private volatile AdonyDao adonyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The number given to the Delegate is the schema version; the two strings passed after the
        // delegate are what the helper compares against the master table to decide whether the
        // stored schema matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The first five columns map to Adony's own persisted fields; source, adTypeInt,
                // typeName, adsCode and adRemark come from the embedded AdParam. The NOT NULL
                // columns are the ones backed by primitives.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Adony` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `show_count` INTEGER NOT NULL, `click` INTEGER NOT NULL, `source` INTEGER, `adTypeInt` INTEGER, `typeName` TEXT, `adsCode` TEXT, `adRemark` TEXT)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Adony_title_description` ON `Adony` (`title`, `description`)");
                // The master table row records the same identity string that is passed as the
                // first string after the delegate, so a later open can tell whether the stored
                // schema matches this one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3db38603345e902fafca2a6717cb51e2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, each registered callback is told a destructive
                // migration happened, so it can react to the lost data.
                _db.execSQL("DROP TABLE IF EXISTS `Adony`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // callbacks run, so both see the database that was just opened.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes the name, SQL type, whether NOT NULL, primary-key position and
                // default value. For example, row_id is INTEGER, NOT NULL and key position 1,
                // while title is nullable with position 0, meaning it is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsAdony = new HashMap<String, TableInfo.Column>(10);
                _columnsAdony.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("show_count", new TableInfo.Column("show_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("click", new TableInfo.Column("click", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("source", new TableInfo.Column("source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("adTypeInt", new TableInfo.Column("adTypeInt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("adsCode", new TableInfo.Column("adsCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdony.put("adRemark", new TableInfo.Column("adRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdony = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdony = new HashSet<TableInfo.Index>(1);
                _indicesAdony.add(new TableInfo.Index("index_Adony_title_description", true, Arrays.asList("title", "description")));
                final TableInfo _infoAdony = new TableInfo("Adony", _columnsAdony, _foreignKeysAdony, _indicesAdony);
                // The expected table is compared with what TableInfo.read finds in the file. On a
                // mismatch the result carries both descriptions, so the message shows exactly
                // which column or index differs.
                final TableInfo _existingAdony = TableInfo.read(_db, "Adony");
                if (!_infoAdony.equals(_existingAdony)) {
                    return new RoomOpenHelper.ValidationResult(false, "Adony(com.fz.ad.bean.Adony).\n"
                            + " Expected:\n" + _infoAdony + "\n"
                            + " Found:\n" + _existingAdony);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3db38603345e902fafca2a6717cb51e2", "9e89528e775beaa37c51d6713114c82a");
        // The helper is created through the configured factory, using the configured database name
        // and the callback above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so invalidation tracking covers only the Adony
        // table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Adony");
    }

    @Override
    public void clearAllTables() {
        // Emptying the table must not run on the main thread, and the DELETE happens inside a
        // transaction that is always ended in the finally block, even if the statement throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Adony`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint runs first, and VACUUM follows only when no outer transaction is
            // still open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AdonyDao getAdonyDao() {
        if (adonyDao != null) {
            return adonyDao;
        } else {
            synchronized(this) {
                if(adonyDao == null) {
                    adonyDao = new AdonyDaoImpl(this);
                }
                return adonyDao;
            }
        }
    }
}
