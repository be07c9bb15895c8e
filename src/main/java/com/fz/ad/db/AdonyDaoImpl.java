/*
 * Implements AdonyDao on Room's SQLite statements for the Adony table. insert and update share one
 * binding routine that writes the ten columns in table order, and find reads one row back by title
 * and description. insert and update each run in their own transaction, and every method first
 * checks that it is not called from a suspending transaction. The record's AdParam is flattened
 * into five columns that bindAdony writes and find rebuilds, so both must keep the table's column
 * order.
 */
package com.fz.ad.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fz.ad.bean.AdParam;
import com.fz.ad.bean.Adony;

public final class AdonyDaoImpl implements AdonyDao {
  /**
   * The database every statement runs on and whose transactions wrap insert and update.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled INSERT OR IGNORE that is reused for every insert.
   */
  private final EntityInsertionAdapter<Adony> __insertionAdapterOfAdony;

  /**
   * Holds the UPDATE keyed on row_id; its handle call returns how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<Adony> __updateAdapterOfAdony;

  public AdonyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdony = new EntityInsertionAdapter<Adony>(__db) {
      @Override
      public String createQuery() {
        // row_id 0 becomes NULL, so SQLite picks the next id for a record not stored yet.
        return "INSERT OR IGNORE INTO `Adony` (`row_id`,`title`,`description`,`show_count`,`click`,`source`,`adTypeInt`,`typeName`,`adsCode`,`adRemark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Parameter order follows the column list in createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, Adony value) {
        bindAdony(stmt, value);
      }
    };
    this.__updateAdapterOfAdony = new EntityDeletionOrUpdateAdapter<Adony>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw instead of being skipped the way the insert
        // skips it.
        return "UPDATE OR ABORT `Adony` SET `row_id` = ?,`title` = ?,`description` = ?,`show_count` = ?,`click` = ?,`source` = ?,`adTypeInt` = ?,`typeName` = ?,`adsCode` = ?,`adRemark` = ? WHERE `row_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Adony value) {
        bindAdony(stmt, value);
        // Parameter 11 is the WHERE key, and the same id is also written back as row_id in
        // parameter 1, so the row keeps its id.
        stmt.bindLong(11, value.getRowId());
      }
    };
  }

  /** Binds the ten columns in table order, the embedded AdParam's five as NULL when it is absent. */
  private static void bindAdony(SupportSQLiteStatement stmt, Adony value) {
    stmt.bindLong(1, value.getRowId());
    bindString(stmt, 2, value.getTitle());
    bindString(stmt, 3, value.getDescription());
    stmt.bindLong(4, value.getShowCount());
    // SQLite has no boolean type, so click is stored as 1 or 0, and find reads any non-zero value
    // as true.
    final int _tmp = value.isClick() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    final AdParam _tmpAdParam = value.getAdParam();
    if (_tmpAdParam != null) {
      bindLong(stmt, 6, _tmpAdParam.getSource());
      bindLong(stmt, 7, _tmpAdParam.getAdTypeInt());
      bindString(stmt, 8, _tmpAdParam.getTypeName());
      bindString(stmt, 9, _tmpAdParam.getAdsCode());
      bindString(stmt, 10, _tmpAdParam.getAdRemark());
    } else {
      stmt.bindNull(6);
      stmt.bindNull(7);
      stmt.bindNull(8);
      stmt.bindNull(9);
      stmt.bindNull(10);
    }
  }

  /**
   * Sends a null string to bindNull so an absent text is stored as SQL NULL.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * A non-null Integer is unboxed to long; null goes to bindNull, because unboxing it would throw
   * a NullPointerException.
   */
  private static void bindLong(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public long insert(final Adony adony) {
    // Room refuses this blocking call when it is made from inside a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if the insert returns, so endTransaction commits on
    // success and rolls back if insertAndReturnId throws.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdony.insertAndReturnId(adony);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Adony adony) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE and returns the changed-row count, so _total is 1 when a
      // row has this rowId and 0 when none does.
      _total += __updateAdapterOfAdony.handle(adony);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Adony find(final String title, final String description) {
    final String _sql = "SELECT * FROM Adony WHERE title = ? AND description = ? LIMIT 1";
    // acquire borrows a pooled statement sized for two arguments; the release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null title binds NULL, and because title = NULL is never true in SQL, find returns null
    // even when a stored row has a NULL title; the same holds for description.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied first, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order SELECT * returns them in does not matter; a
      // missing column throws.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "show_count");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAdTypeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "adTypeInt");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adsCode");
      final int _cursorIndexOfAdRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "adRemark");
      final Adony _result;
      // LIMIT 1 gives at most one row; with none, moveToFirst is false and find returns null.
      if (_cursor.moveToFirst()) {
        // Room makes the embedded AdParam only when at least one of its columns is not NULL.
        final AdParam _tmpAdParam;
        if (!(_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfAdTypeInt)
            && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfAdsCode)
            && _cursor.isNull(_cursorIndexOfAdRemark))) {
          _tmpAdParam = new AdParam();
          _tmpAdParam.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getInt(_cursorIndexOfSource));
          _tmpAdParam.setAdTypeInt(_cursor.isNull(_cursorIndexOfAdTypeInt) ? null : _cursor.getInt(_cursorIndexOfAdTypeInt));
          _tmpAdParam.setTypeName(_cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName));
          _tmpAdParam.setAdsCode(_cursor.isNull(_cursorIndexOfAdsCode) ? null : _cursor.getString(_cursorIndexOfAdsCode));
          _tmpAdParam.setAdRemark(_cursor.isNull(_cursorIndexOfAdRemark) ? null : _cursor.getString(_cursorIndexOfAdRemark));
        } else {
          _tmpAdParam = null;
        }
        // The AdParam, or null, goes in through the constructor, and the record's own columns are
        // then set one by one.
        _result = new Adony(_tmpAdParam);
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _result.setShowCount(_cursor.getInt(_cursorIndexOfShowCount));
        _result.setClick(_cursor.getInt(_cursorIndexOfIsClick) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether the read succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
